/*
 * Copies one asset out of the APK into a directory on disk by streaming it through a 4 KB buffer,
 * and reports success as a boolean instead of throwing. cleanFolder simply forwards to AppUtil.
 */
package com.ixrotro.smell.shop.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作
 */
public class FileUtil {

    /**
     * 清空文件夹，但不删除文件夹（同 AppUtil.cleanFolder）
     */
    public static void cleanFolder(String path) {
        AppUtil.cleanFolder(path);
    }

    /**
     * 复制 assets 中的一个文件到 savePath 目录下，文件名不变。
     *
     * @param assetsFileName assets 中的文件名
     * @param savePath       保存目录，不存在时创建
     * @return 复制成功返回 true
     */
    public static boolean copyAssetsSingleFile(Context context, String assetsFileName, String savePath) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            File folder = new File(savePath);
            if (!folder.exists()) {
                // Missing parent directories are created so that the target file can be opened
                // inside them.
                folder.mkdirs();
            }
            // The asset name is reused as the target file name; FileOutputStream truncates and
            // overwrites any existing file with that name.
            File file = new File(folder, assetsFileName);
            inputStream = context.getAssets().open(assetsFileName);
            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int len;
            // read returns -1 at end of stream; only the len bytes actually filled are written,
            // since the last chunk is usually shorter than the buffer.
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
            // The finally block still runs before this value is returned, closing both streams.
            return true;
        } catch (Exception e) {
            // Any failure, such as a missing asset or a directory that cannot be written, is
            // logged and reported as false.
            Clog.e(e);
            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                Clog.e(e);
            }
        }
    }
}
