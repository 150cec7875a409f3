/*
 * Shows one image as it is, centered in a full-width dialog, and closes when the parent layout is
 * tapped. The image source is a path string or a drawable resource id, given to a constructor or
 * to a show overload, and show() loads it through GlideUtil after the window is open. The resource
 * id wins over the string; with neither set the dialog closes right after opening. onCreate sets
 * the window animation and size before the content view is set and the views are bound.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.util.GlideUtil;

/**
 * 原样展示图片 弹窗
 */
public class ShowImageDialog extends BaseDialog {

    @BindView(R.id.show_image_dialog_layout_show_image)
    public ImageView showImage;

    private String showImageStr = "";
    /**
     * -1 means that no resource id is set; show() tests for exactly this value.
     */
    private int showImageResId = -1;

    public ShowImageDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * @param showImageStr 图片路径
     */
    public ShowImageDialog(@NonNull Context context, String showImageStr) {
        super(context);
        // The constructor only stores the source; nothing loads until show() is called.
        this.showImageStr = showImageStr;
    }

    /**
     * @param showImageResId 图片资源id
     */
    public ShowImageDialog(@NonNull Context context, int showImageResId) {
        super(context);
        // A valid id here takes priority over any path later given through show(String) only until
        // that call resets it to -1.
        this.showImageResId = showImageResId;
    }

    @OnClick(R.id.show_image_dialog_layout_parent_layout)
    public void clickParentLayout() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Window animation and size are set here, before setContentView, so that the first show
        // uses them.
        window.setWindowAnimations(R.style.CenterDialogInOutAnim);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.show_image_dialog_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        // The first call runs onCreate, which binds showImage, so loading must follow it.
        super.show();

        // Example: after show(R.drawable.x) the id is not -1 and that resource loads even if a
        // path string is also stored.
        if (showImageResId != -1) {
            GlideUtil.show(getContext(), showImage, showImageResId);
        } else if (!ProductUtil.isNull(showImageStr)) {
            GlideUtil.show(getContext(), showImage, showImageStr);
        } else {
            // Nothing to show, so the dialog closes right after opening.
            dismiss();
        }
    }

    /**
     * @param imageStr 图片Str
     */
    public void show(String imageStr) {
        this.showImageStr = imageStr;
        // the resource id takes priority in show(), so drop any earlier one
        this.showImageResId = -1;
        show();
    }

    /**
     * @param imageResId 图片资源id
     */
    public void show(int imageResId) {
        // showImageStr is left as it is; it cannot take over, because show() tests the resource id
        // first.
        this.showImageResId = imageResId;
        show();
    }
}
