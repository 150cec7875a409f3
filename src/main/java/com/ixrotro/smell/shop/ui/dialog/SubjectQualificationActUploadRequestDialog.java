/*
 * Shows the upload-requirements dialog for subject qualification, with a thumbnail of an example
 * image that opens an enlarged view when tapped. onCreate inflates the layout and binds views with
 * ButterKnife before init hands the thumbnail to GlideUtil, because showExampleImage stays null
 * until binding has run.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.util.GlideUtil;

/**
 * 主体资质的上传要求弹窗
 */
public class SubjectQualificationActUploadRequestDialog extends BaseDialog {

    @BindView(R.id.subject_qualification_act_upload_request_dialog_layout_click_example_image)
    public ImageView showExampleImage;

    /**
     * Created on the first tap and reused afterwards, so repeated taps show the same
     * enlarged-image dialog instead of building a new one each time.
     */
    private ShowImageDialog showImageDialog = null;
    /**
     * The one drawable used both for the thumbnail in init and for the enlarged ShowImageDialog,
     * so the two always show the same picture.
     */
    private final int showImageResId = R.drawable.shop_opening_process_act_business_license_example_diagram;

    public SubjectQualificationActUploadRequestDialog(@NonNull Context context) {
        super(context);
    }

    @OnClick(R.id.subject_qualification_act_upload_request_dialog_layout_click_example_image)
    public void clickExampleImage(){
        if (showImageDialog == null) {
            showImageDialog = new ShowImageDialog(getContext(), showImageResId);
        }
        showImageDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_qualification_act_upload_request_dialog_layout);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        GlideUtil.show(getContext(), showExampleImage, showImageResId);
    }
}
