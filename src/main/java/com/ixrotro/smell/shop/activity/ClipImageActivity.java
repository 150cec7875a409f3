/*
 * Crops an image whose path arrives in the launching Intent, writes the crop as a PNG and returns
 * that file's absolute path to the caller. onCreate reads the source path, save folder, box type
 * and box size extras, sets up the ClipImageView with a circle or square box, and loads the source
 * image into it. Pressing the finish button runs clip() on an IO thread and stores the bitmap in
 * clipBitmap. Back on the main thread, saveBitmap writes it to a new file and records that file in
 * saveFile. The result code and path are set only when that file exists afterwards.
 */
package com.ixrotro.smell.shop.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.ui.ClipImageView;
import com.ixrotro.smell.shop.util.AppStatusUtil;
import com.ixrotro.smell.shop.util.Clog;
import com.ixrotro.smell.shop.util.FileUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.RxJava.OnIoThreadCode;
import com.ixrotro.smell.shop.util.RxJava.OnMainThreadCode;
import com.ixrotro.smell.shop.util.RxJava.RxJavaThread;
import com.ixrotro.smell.shop.util.UiUtil;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

/**
 * 拍照或者相册选择照片后裁剪图片
 * 拍照或相册选择照片成功后将照片路径传递过来
 */

public class ClipImageActivity extends BaseActivity {
    /**
     * 裁剪框为圆形
     */
    public static final int CLIP_TYPE_CIRCLE_CLIP_BOX = 1;
    /**
     * 裁剪框为矩形
     */
    public static final int CLIP_TYPE_RECT_CLIP_BOX = 2;
    /**
     * 裁剪图片图片的路径(必传)
     */
    public static final String CLIP_IMAGE_PATH = "CLIP_IMAGE_PATH";
    /**
     * 裁剪后图片保存的路径
     */
    public static final String CLIP_IMAGE_SAVE_PATH = "CLIP_IMAGE_SAVE_PATH";
    /**
     * 裁剪的类型
     */
    public static final String CLIP_IMAGE_TYPE = "CLIP_IMAGE_TYPE";
    /**
     * 裁剪圆形的半径或者正方形的边长
     */
    public static final String CLIP_IMAGE_SIZE = "CLIP_IMAGE_SIZE";
    /**
     * 裁剪图片的控件
     */
    @BindView(R.id.clip_image_act_clip_image_view)
    public ClipImageView clipImageView;
    /**
     * 需要裁剪图片的路径(入口传入)
     */
    private String path = "";
    /**
     * 保存裁剪后图片的路径(入口传入)
     */
    private String savePath = "";
    /**
     * 保存的图片
     */
    private File saveFile = null;
    /**
     * 裁剪好的图片
     */
    private Bitmap clipBitmap = null;

    /**
     * Closes without calling setResult, so by the usual Android behaviour the caller receives
     * RESULT_CANCELED and no saved path.
     */
    @OnClick(R.id.clip_image_act_back)
    public void actBack(View view) {
        finish();
    }

    @OnClick(R.id.clip_image_act_over)
    public void actOver(View view) {
        // The crop starts only while the bound view is present; the field is null after unbinding.
        if (clipImageView != null) {
            new RxJavaThread().ioToMain(new OnIoThreadCode() {
                @Override
                public void onIoThread(ObservableEmitter e, RxJavaThread rxJavaThread) {
                    // clip() runs off the main thread, and its bitmap reaches the main-thread
                    // callback through the clipBitmap field rather than through the emitter.
                    clipBitmap = clipImageView.clip();
                }
            }, new OnMainThreadCode() {
                @Override
                public void onMainThread(RxJavaThread rxJavaThread) {
                    // The order of the && checks matters: saveBitmap runs only when a bitmap was
                    // produced, and it assigns saveFile as a side effect, so the existence check
                    // that follows tests the file just written.
                    if (clipBitmap != null && saveBitmap(clipBitmap) && saveFile != null &&
                            saveFile.exists()) {
                        // The launching Intent is reused as the result, so the caller gets back
                        // its own extras plus the saved path under the key
                        // CLIP_IMAGE_ACT_SAVE_PATH.
                        Intent intent = getIntent();
                        intent.putExtra("CLIP_IMAGE_ACT_SAVE_PATH", saveFile.getAbsolutePath());
                        setResult(AppStr.CLIP_IMAGE_ACT_SAVE_SUCCESS_BACK, intent);
                        finish();
                        UiUtil.toast(ClipImageActivity.this, "裁剪图片成功");
                        finish();
                    } else {
                        UiUtil.toast(ClipImageActivity.this, "裁剪图片失败");
                    }

                    // Cleared on both branches so that a later tap cannot reuse an earlier crop.
                    clipBitmap = null;
                }
            });
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent == null) {
            UiUtil.toast(this, "裁剪参数错误");
            finish();
            return;
        }

        path = intent.getStringExtra(CLIP_IMAGE_PATH);
        savePath = intent.getStringExtra(CLIP_IMAGE_SAVE_PATH);
        // A missing save folder falls back to AppStr.clipImageFilePath before validation, so the
        // save-path check below fails only when that default is empty as well.
        if (ProductUtil.isNull(savePath)) {
            savePath = AppStr.clipImageFilePath;
        }

        if (ProductUtil.isNull(path)) {
            UiUtil.toast(this, "裁剪图片路径有误");
            finish();
            return;
        }

        if (ProductUtil.isNull(savePath)) {
            UiUtil.toast(this, "裁剪图片保存路径有误");
            finish();
            return;
        }

        // 默认是矩形框
        int clipType = intent.getIntExtra(CLIP_IMAGE_TYPE, CLIP_TYPE_RECT_CLIP_BOX);
        // 默认是圆形的半径或者正方形的边长
        int size = intent.getIntExtra(CLIP_IMAGE_SIZE, ProductUtil.dpToPxInt(this, 200));
        // Caps the box at the screen width. For example, on a 1080 px display at density 3, a
        // requested 1200 px becomes 1080 − 2 × 60 = 960 px. Sizes at or below the width pass
        // through unchanged.
        int maxSize = ProductUtil.getDisplayWidth(this);
        if (size > maxSize) {
            size = maxSize - ProductUtil.dpToPxInt(this, 20) * 2;
        }

        // Any type other than the two constants closes the screen. For a circle the size is used
        // as the radius, and for a rectangle it sets both width and height, giving a square.
        if (clipType == CLIP_TYPE_CIRCLE_CLIP_BOX) {
            clipImageView.setClipBoxType(clipType);
            clipImageView.setCircleRadii(size);
        } else if (clipType == CLIP_TYPE_RECT_CLIP_BOX) {
            clipImageView.setClipBoxType(clipType);
            clipImageView.setRectWidth(size);
            clipImageView.setRectHeight(size);
        } else {
            UiUtil.toast(this, "裁剪参数错误");
            finish();
            return;
        }

        // 设置白色字体
        AppStatusUtil.whiteFont(this);
        // The image is loaded only after the box type and size are set on the view.
        GlideUtil.show(this, clipImageView, path);
    }

    /**
     * 保存裁剪好的图片
     */
    private boolean saveBitmap(Bitmap bitmap) {
        FileOutputStream fos = null;
        // Returns false without touching the disk when there is no bitmap or no save folder.
        if (bitmap != null && !ProductUtil.isNull(savePath)) {
            try {
                File folder = new File(savePath);
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                // 清空以前保存的图片
                FileUtil.cleanFolder(folder.getAbsolutePath());

                // Each crop gets a new random name of the form <uuid>.png; the delete only matters
                // if a file with that name already exists.
                saveFile = new File(folder, UUID.randomUUID().toString() + ".png");
                if (saveFile.exists()) {
                    saveFile.delete();
                }

                fos = new FileOutputStream(saveFile);
                // PNG is lossless, so the quality argument of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                // If any step above throws, the exception is logged and the method falls through
                // to return false. The finally block still flushes and closes an opened stream and
                // logs any error from that.
                return true;
            } catch (Exception e) {
                Clog.e(e);
            } finally {
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (Exception ee) {
                        Clog.e(ee);
                    }
                }
            }
        }

        return false;
    }
}
