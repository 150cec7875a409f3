/*
 * Captures the layout's current look as an ARGB_8888 bitmap the size of the view. Call it only
 * after layout, because Bitmap.createBitmap throws when the width or height is zero.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;

public class SaveImageRelativeLayout extends RelativeLayout {

    public SaveImageRelativeLayout(Context context) {
        super(context);
    }

    public SaveImageRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap clip() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.PNG, options, output);
        // The byte stream is used only to measure the encoded size. The method returns the bitmap
        // drawn below, not these compressed bytes.
        while (output.toByteArray().length / 1024 > 500 || options < 10) {    //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            output.reset();//重置output即清空output
            options -= 5;//每次都减少5
            bitmap.compress(Bitmap.CompressFormat.PNG, options, output);//把压缩后的数据存放到output中
        }

        // Drawing happens after the size loop, so the returned pixels are the view rendered onto
        // the new bitmap.
        Canvas canvas = new Canvas(bitmap);
        this.draw(canvas);
        return bitmap;
    }
}
