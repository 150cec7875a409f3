/*
 * Shows a full-screen dialog with the store's current image and two actions. Tapping the backdrop
 * layout or the cancel view dismisses it. The photo action notifies an optional listener first and
 * then dismisses. The image is loaded once in onCreate, after ButterKnife has bound showImage.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UserUtil;

public class EditShopIconDialog extends BaseDialog {
    @BindView(R.id.edit_shop_icon_dialog_layout_show_image)
    public ImageView showImage;

    /**
     * The parent layout fills the whole window, so a tap anywhere outside the inner controls
     * closes the dialog.
     */
    @OnClick({R.id.edit_shop_icon_dialog_layout_parent_layout, R.id.edit_shop_icon_dialog_layout_cancle})
    public void cancleThis() {
        dismiss();
    }
    @OnClick({R.id.edit_shop_icon_dialog_layout_show_image})
    public void clickImage() {

    }

    /**
     * The listener runs before the dismiss; the dialog also closes when no listener is set.
     */
    @OnClick(R.id.edit_shop_icon_dialog_layout_to_photo)
    public void toPhoto() {
        if (onClickPhotoListener != null) {
            onClickPhotoListener.clickPhoto();
        }

        cancleThis();
    }

    public EditShopIconDialog(@NonNull Context context) {
        super(context);
    }

    private OnClickPhotoListener onClickPhotoListener = null;

    public void setOnClickPhotoListener(OnClickPhotoListener onClickPhotoListener) {
        this.onClickPhotoListener = onClickPhotoListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.edit_shop_icon_dialog_layout);
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.BottomDialogInOutAnim);
        // The window fills the screen, so the parent layout that dismisses on tap covers the whole
        // display.
        dialogWindow.setLayout(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (lp != null) {
            lp.gravity = Gravity.BOTTOM;
            // Width and height are set again on the attributes, because setAttributes below
            // replaces the window's layout parameters.
            lp.width = RecyclerView.LayoutParams.MATCH_PARENT;
            lp.height = RecyclerView.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }

        // onCreate runs once per dialog instance, so the image reflects the store image at first
        // creation and is not reloaded on later shows.
        updateImage();
    }

    private void updateImage() {
        if (showImage != null) {
            // store_image_null is passed to GlideUtil as the fallback drawable.
            GlideUtil.show(getContext(), showImage, UserUtil.getStoreImage(), R.drawable.store_image_null);
        }
    }

    public interface OnClickPhotoListener {
        void clickPhoto();
    }
}
