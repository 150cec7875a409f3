/*
 * A dialog with a top image and a "later" button that simply dismisses it. onCreate binds views
 * before loading the image, since topImage is null until then, and turns off cancel on outside
 * touch so tapping beside the dialog does not close it.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.util.GlideUtil;

public class UserNotSettledDialog extends BaseDialog {

    @BindView(R.id.user_not_settled_dialog_top_image)
    public ImageView topImage;

    public UserNotSettledDialog(@NonNull Context context) {
        super(context);
    }

    @OnClick(R.id.user_not_settled_dialog_later)
    public void clickLater(View view){
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_not_settled_dialog);
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(false);
        GlideUtil.show(getContext(), topImage, R.drawable.user_not_settled_dialog_top_image);
    }
}
