/*
 * Static helpers for Android views. They show a dialog or a toast, switch visibility, wait for a
 * view's first visible layout, and set sizes, margins and padding. They also configure a banner's
 * image loading and set the merchant-onboarding status labels. Each layout helper reads the view's
 * current LayoutParams, edits fields in place and sets them back so the view is laid out again.
 * setViewDpWidthHeight converts dp to px with ProductUtil.dpToPxInt before calling the px setter.
 */
package com.ixrotro.smell.shop.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.dialog.ToastDialog;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

/**
 * 界面相关工具：提示、显示隐藏、尺寸和边距。
 * Sizes and margins are in px unless the method name says Dp.
 */
public class UiUtil {

    /**
     * 控件可见时的回调
     */
    public interface OnViewVisibleListener {
        void visible(View view);
    }

    /**
     * 弹窗提示，带一个"知道了"按钮
     */
    public static void alert(Context context, String msg) {
        new ToastDialog(context, msg).show();
    }

    /**
     * Toast 提示
     */
    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * 等控件布局完成并显示在界面上后回调一次（此时可以取得控件宽高）。
     */
    public static void visibleListener(final View view, final OnViewVisibleListener listener) {
        // The listener is called on every layout pass until the view is shown. It then removes
        // itself before calling back, so the callback runs once. A view that never becomes shown
        // keeps the listener attached.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view.isShown()) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    listener.visible(view);
                }
            }
        });
    }

    /**
     * 空布局图片：设置图片宽高（dp）并显示 drawable 资源
     */
    public static void showNullLayoutImage(Context context, ImageView imageView, int widthDp, int heightDp, int resId) {
        setViewDpWidthHeight(imageView, widthDp, heightDp);
        GlideUtil.show(context, imageView, resId);
    }

    /**
     * 设置宽高，单位dp
     */
    public static void setViewDpWidthHeight(ImageView view, int widthDp, int heightDp) {
        Context context = view.getContext();
        // Each dp value is converted separately with the view's own context, and the resulting px
        // values go to setViewWidthHeight.
        setViewWidthHeight(view, ProductUtil.dpToPxInt(context, widthDp), ProductUtil.dpToPxInt(context, heightDp));
    }

    /**
     * 设置高度，单位dp
     */
    public static void setViewDpHeight(ImageView view, int heightDp) {
        // heightDp is passed unconverted to the AppUtil overload that takes a Context.
        AppUtil.setViewHeight(view.getContext(), view, heightDp);
    }

    public static void setViewWidthHeight(View view, int width, int height) {
        // The view must already have LayoutParams, from inflation or from being added to a parent.
        // With none, the field writes below throw.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        // setLayoutParams is needed even though params was edited in place, because it requests a
        // new layout.
        view.setLayoutParams(params);
    }

    public static void setViewHeight(View view, int height) {
        AppUtil.setViewHeight(view, height);
    }

    public static void setViewWidth(View view, int width) {
        AppUtil.setViewWidth(view, width);
    }

    public static void setMarginTop(View view, int marginTop) {
        // The cast needs a parent whose params extend MarginLayoutParams, as those of
        // LinearLayout, RelativeLayout and FrameLayout do. Otherwise it throws ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = marginTop;
        view.setLayoutParams(params);
    }

    public static void setMarginBottom(View view, int marginBottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = marginBottom;
        view.setLayoutParams(params);
    }

    public static int getMarginBottom(MessageLayout view) {
        // Returns the bottom margin in px, the value setMarginBottom writes. The same cast rule
        // applies.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return params.bottomMargin;
    }

    public static void setMarginLeftRight(TextView view, int marginLeft, int marginRight) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = marginLeft;
        params.rightMargin = marginRight;
        view.setLayoutParams(params);
    }

    /**
     * 四边设置相同的内边距
     */
    public static void setViewPadding(ImageView view, int padding) {
        view.setPadding(padding, padding, padding, padding);
    }

    public static void setViewPaddingBottom(MessageLayout view, int paddingBottom) {
        // Only the bottom padding changes. The other three sides are read back from the view and
        // kept.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom);
    }

    /**
     * 动画是否正在播放（已开始且未结束）
     */
    public static boolean isPlaying(Animation animation) {
        // Null counts as not playing. An animation that was never started, or that started and has
        // ended, also returns false.
        return animation != null && animation.hasStarted() && !animation.hasEnded();
    }

    /**
     * 轮播图默认设置：图片用 Glide 加载，不自动翻页（界面自己显示页码指示点）
     */
    public static void setBannerConfig(Banner banner) {
        // Each banner item's path is cast to String, so the image list given to the banner must
        // hold URL or path strings. Anything else throws ClassCastException in displayImage.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideUtil.show(context, imageView, (String) path);
            }
        });
        banner.isAutoPlay(false);
    }

    /**
     * 商家入驻：资料填写状态，1 已完成，其他 未完成
     */
    public static void updateCompletedState(Activity activity, TextView textView, int state) {
        // Only exactly 1 counts as done. Zero, negative or any other code shows the unfinished
        // label in the main app color.
        if (state == 1) {
            textView.setText("已完成");
            textView.setTextColor(ContextCompat.getColor(activity, R.color.auxiliary_text_color));
        } else {
            textView.setText("未完成");
            textView.setTextColor(ContextCompat.getColor(activity, R.color.app_main_color));
        }
    }

    /**
     * 商家入驻：签约状态，1 已签约，其他 未签约
     */
    public static void updateCheckStatus(Activity activity, TextView textView, int checkStatus) {
        // Same rule as updateCompletedState: every value other than 1 shows as unsigned.
        if (checkStatus == 1) {
            textView.setText("已签约");
            textView.setTextColor(ContextCompat.getColor(activity, R.color.auxiliary_text_color));
        } else {
            textView.setText("未签约");
            textView.setTextColor(ContextCompat.getColor(activity, R.color.app_main_color));
        }
    }
}
