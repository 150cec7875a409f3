/*
 * Thin wrappers over Glide that start an image load into an ImageView. The overloads differ only
 * in the source type, the placeholder handling, and which object Glide binds the request's
 * lifecycle to.
 */
package com.ixrotro.smell.shop.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide）
 */
public class GlideUtil {

    /**
     * 显示 drawable 资源图片
     */
    public static void show(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * 显示网络、本地文件或 assets（file:///android_asset/…）图片
     */
    public static void show(Context context, ImageView imageView, String path) {
        Glide.with(context).load(path).into(imageView);
    }

    /**
     * 显示图片，加载中和加载失败时显示 placeholderResId
     */
    public static void show(Context context, ImageView imageView, String path, int placeholderResId) {
        // The same resource is shown as the placeholder while loading and as the fallback image on
        // failure.
        Glide.with(context).load(path).placeholder(placeholderResId).error(placeholderResId).into(imageView);
    }

    /**
     * 显示图片，请求跟随 view 所在界面的生命周期
     */
    public static void show(View view, ImageView imageView, String path) {
        Glide.with(view).load(path).into(imageView);
    }
}
