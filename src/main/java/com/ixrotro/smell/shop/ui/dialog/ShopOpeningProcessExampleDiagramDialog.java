/*
 * Shows a dialog with a title and one image, loaded through GlideUtil from either a path string or
 * a drawable resource id, and closes it when the parent layout is tapped. Each two-argument show
 * overload stores the title and one image source, clears the other source, and then calls show().
 * show() opens the window first, which runs onCreate and binds the views on the first call, and
 * only then fills the title and image. If neither source is set, the dialog closes right after
 * opening.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.util.GlideUtil;

/**
 * 开店流程示意图Dialog
 */
public class ShopOpeningProcessExampleDiagramDialog extends BaseDialog {

    @BindView(R.id.shop_opening_process_example_diagram_dialog_layout_show_title)
    public TextView showTitle;

    @BindView(R.id.shop_opening_process_example_diagram_dialog_layout_show_image)
    public ImageView showImage;

    private String titleStr = "", imageStr = "";
    /**
     * -1 means that no resource id is set; show() tests for exactly this value.
     */
    private int imageResId = -1;


    public ShopOpeningProcessExampleDiagramDialog(@NonNull Context context) {
        super(context);
    }

    @OnClick(R.id.shop_opening_process_example_diagram_dialog_layout_parent_layout)
    public void clickParentLayout() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_opening_process_example_diagram_dialog_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        // Must come first: the first super.show() runs onCreate, which binds showTitle and
        // showImage; before that they are still null.
        super.show();
        showTitle.setText(titleStr);

        // The string source is tried first; the resource id is used only when ProductUtil.isNull
        // treats the string as unset.
        if (!ProductUtil.isNull(imageStr)) {
            GlideUtil.show(getContext(), showImage, imageStr);
        } else if (imageResId != -1) {
            GlideUtil.show(getContext(), showImage, imageResId);
        } else {
            dismiss();
        }
    }

    /**
     * 展示Title，imageUrl
     *
     * @param titleStr 标题
     * @param imageStr 图片路径
     */
    public void show(String titleStr, String imageStr) {
        this.titleStr = titleStr;
        this.imageStr = imageStr;
        // Reset so that the only image source recorded is the string passed in.
        this.imageResId = -1;
        show();
    }

    /**
     * 显示Title，ResId
     *
     * @param titleStr    标题
     * @param imageResId  图片资源id
     */
    public void show(String titleStr, int imageResId) {
        this.titleStr = titleStr;
        this.imageResId = imageResId;
        // Needed because show() checks the string first: a path left over from an earlier
        // show(title, path) call would otherwise be shown instead of this resource id.
        imageStr = "";
        show();
    }
}
