/*
 * Turns a text into a square black-and-white QR code Bitmap. ZXing's QRCodeWriter encodes the
 * content into a BitMatrix, each module cell is copied into an ARGB pixel array, and that array
 * fills a new Bitmap. Any failure along the way is logged and the method returns null.
 */
package com.ixrotro.smell.shop.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class QRCodeUtil {

    /**
     * 生成黑白二维码图片
     *
     * @param content 二维码内容（UTF-8）
     * @param size    图片宽高，单位px
     * @return 生成失败返回 null
     */
    public static Bitmap createQRCodeBitmap(String content, int size) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // A one-module quiet zone is narrower than ZXing's default, so the code itself fills
            // more of the image.
            hints.put(EncodeHintType.MARGIN, 1);
            // Width and height are read back from the matrix because ZXing returns a larger matrix
            // than size when the code needs more modules than size pixels.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // The array is in row-major order: pixel (x, y) is at y * width + x, which is the
            // layout setPixels reads with stride width. For example, in a 200px image (5, 2) is
            // index 405.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            Clog.e(e);
        }
        return null;
    }
}
