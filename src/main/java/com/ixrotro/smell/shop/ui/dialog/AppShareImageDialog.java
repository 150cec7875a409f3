/*
 * Shows, in a dialog pinned to the bottom of the screen, a share preview above a four-column grid
 * of four share targets. The preview holds three images, an avatar, a name, a title and a QR code.
 * onCreate binds the views and positions the window. It then calls init, which refills the shared
 * list, and next, which builds the adapter, wires up taps, loads the preview content and adds a
 * one-time layout listener. That listener sets the top area's height to match the image area. Each
 * tap goes to the optional listener and then closes the dialog.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.ShareBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.AppShareAdapter;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.QRCodeUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享图片对话框
 *
 */
public class AppShareImageDialog extends BaseDialog {
    @BindView(R.id.app_share_image_dialog_show_share_list)
    public RecyclerView showShareList;
    @BindView(R.id.app_share_image_dialog_image01)
    public ImageView image01;
    @BindView(R.id.app_share_image_dialog_image02)
    public ImageView image02;
    @BindView(R.id.app_share_image_dialog_image03)
    public ImageView image03;
    @BindView(R.id.app_share_image_dialog_show_qrcode)
    public ImageView showQrcode;
    @BindView(R.id.app_share_image_dialog_show_user_head)
    public ImageView showUserHead;
    @BindView(R.id.app_share_image_dialog_show_user_name)
    public TextView showUserName;
    @BindView(R.id.app_share_image_dialog_show_user_title)
    public TextView showUserTitle;
    @BindView(R.id.app_share_image_dialog_show_top_layout)
    public ViewGroup showTopLayout;
    @BindView(R.id.app_share_image_dialog_show_image_layout)
    public ViewGroup showImageLayout;

    private AppShareAdapter shareAdapter = null;
    /**
     * Starts non-null. init clears it on every onCreate, so creating the dialog again never
     * appends duplicate entries.
     */
    private List<ShareBean> shareList = new ArrayList<>();
    private OnClickShareItemListener onClickShareItemListener = null;

    public AppShareImageDialog(@NonNull Context context) {
        super(context);
    }

    @OnClick(R.id.app_share_image_dialog_close)
    public void close(View view) {
        dismiss();
    }

    public void setOnClickShareItemListener(OnClickShareItemListener l) {
        this.onClickShareItemListener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_share_image_dialog_layout);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.BottomDialogInOutAnim);
        window.setLayout(-1, -2);
        WindowManager.LayoutParams params = window.getAttributes();
        if (params != null) {
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        // Order matters here: next hands shareList to the adapter, so init must fill it first.
        init();
        next();
    }

    private void init() {
        // This guard never fires with the field initializer above. It only matters if the field
        // were set to null somewhere.
        if (shareList == null) {
            shareList = new ArrayList<>();
        }
        // The list is cleared before adding, so it always holds exactly these four entries.
        shareList.clear();
        shareList.add(new ShareBean("微信好友", ShareBean.ShareType.WE_CHAT_FRIENDS));
        shareList.add(new ShareBean("微信朋友圈", ShareBean.ShareType.WE_CHAT_FRIENDS_SHIP));
        shareList.add(new ShareBean("QQ好友", ShareBean.ShareType.QQ_FRIENDS));
        shareList.add(new ShareBean("QQ空间", ShareBean.ShareType.QQ_ZONE));
    }

    private void next() {
        shareAdapter = new AppShareAdapter(getContext(), shareList);
        showShareList.setAdapter(shareAdapter);
        // Four columns hold all four entries in a single row.
        showShareList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        shareAdapter.setOnAdapterItemClickListener(new OnAdapterItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An out-of-range position closes the dialog without a callback, which keeps
                // shareList.get from throwing.
                if (position < 0 || position >= shareList.size()) {
                    dismiss();
                    return;
                }
                ShareBean bean = shareList.get(position);
                // A null entry or a missing listener only skips the callback. The dialog still
                // closes.
                if (onClickShareItemListener != null && bean != null) {
                    onClickShareItemListener.clickShare(position, bean);
                }
                dismiss();
            }
        });
        //布局完成后，将顶部区域的高度设为图片区域的高度
        showImageLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so it runs only once. Changing the
                        // top layout's height triggers a new layout pass, which would otherwise
                        // call it again.
                        showImageLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // For example, if the image area measures 600 px tall, the top layout is
                        // set to 600 px as well.
                        UiUtil.setViewHeight(showTopLayout, showImageLayout.getHeight());
                    }
                });
        GlideUtil.show(getContext(), image01, "file:///android_asset/show_image_14.jpg");
        GlideUtil.show(getContext(), image02, "file:///android_asset/show_image_15.jpg");
        GlideUtil.show(getContext(), image03, "file:///android_asset/show_image_16.jpg");
        GlideUtil.show(getContext(), showUserHead, "file:///android_asset/show_image_17.png");
        showUserName.setText("三十九大");
        showUserTitle.setText("发顺丰科技护肤科技dd示范户时代峰");
        // The QR bitmap's size comes from a dimension resource converted to pixels, so it matches
        // the layout's QR slot on each screen density.
        showQrcode.setImageBitmap(
                QRCodeUtil.createQRCodeBitmap("http://www.baidu.com", getContext().getResources()
                        .getDimensionPixelSize(R.dimen.app_share_image_dialog_show_qrcode_size)));
    }

    /**
     * Receives the tapped adapter position and the entry at that index in shareList.
     */
    public interface OnClickShareItemListener {
        void clickShare(int position, ShareBean shareBean);
    }
}
