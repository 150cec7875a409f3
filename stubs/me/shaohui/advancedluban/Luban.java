/*
 * Stand-in for me.shaohui.advancedluban.Luban (Advanced-Luban image compression), with asObservable()
 * giving an RxJava 2 Observable. It compresses for real: the image is decoded and written as JPEG into
 * the app's cache dir (cache/luban/), lowering the quality and then the size until the file is at most
 * setMaxSize kilobytes. An image already within the limit is handed back as it is. The stand-in knows
 * one way to compress, the size-limited one that gear 4 (custom) asks for; putGear only records the gear.
 * The work runs on the thread that subscribes.
 */
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class Luban {

    private static final int MAX_QUALITY = 90;
    private static final int MIN_QUALITY = 10;
    private static final int QUALITY_STEP = 10;
    private static final float SCALE_STEP = 0.75f;

    private final File cacheDir;
    private final File file;
    /** 压缩后文件大小上限，单位 KB，0 为不限 */
    private int maxSize;
    private int gear;

    private Luban(Context context, File file) {
        this.cacheDir = new File(context.getCacheDir(), "luban");
        this.file = file;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, file);
    }

    public Luban setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public Observable<File> asObservable() {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return compressFile();
            }
        });
    }

    private File compressFile() throws IOException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        long limit = maxSize * 1024L;
        if (limit > 0 && file.length() <= limit) {
            return file;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("not a decodable image: " + file);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (true) {
            for (int quality = MAX_QUALITY; quality >= MIN_QUALITY; quality -= QUALITY_STEP) {
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                if (limit <= 0 || out.size() <= limit) {
                    return write(out);
                }
            }
            int width = (int) (bitmap.getWidth() * SCALE_STEP);
            int height = (int) (bitmap.getHeight() * SCALE_STEP);
            if (width < 1 || height < 1) {
                // Cannot get any smaller: hand back the smallest result made.
                return write(out);
            }
            Bitmap smaller = Bitmap.createScaledBitmap(bitmap, width, height, true);
            if (smaller != bitmap) {
                bitmap.recycle();
            }
            bitmap = smaller;
        }
    }

    private File write(ByteArrayOutputStream out) throws IOException {
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            throw new IOException("cannot create " + cacheDir);
        }
        File target = new File(cacheDir, System.currentTimeMillis() + "_" + Math.abs(file.getName().hashCode()) + ".jpg");
        FileOutputStream fos = new FileOutputStream(target);
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
        return target;
    }
}
