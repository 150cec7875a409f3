/*
 * Shows share targets as a four-column grid in a dialog pinned to the bottom of the screen, and
 * reports the tapped target to an optional listener. The list comes from the constructor. When
 * none was given, init fills in seven default entries during onCreate. init runs before the
 * adapter is built, so the adapter never receives a null list. Every tap closes the dialog,
 * whether or not a listener was called.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.ShareBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.AppShareAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统分享对话框
 *
 */
public class AppShareDialog extends BaseDialog {
    /**
     * Set by ButterKnife.bind in onCreate and null before then, so nothing may touch it earlier.
     */
    @BindView(R.id.app_share_dialog_show_share_list)
    public RecyclerView showShareList;

    private AppShareAdapter shareAdapter = null;
    /**
     * The adapter and the click handler both read this list, so adapter positions are indexes into
     * it.
     */
    private List<ShareBean> shareList = null;
    private OnClickShareItemListener onClickShareItemListener = null;

    public AppShareDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The list is stored as given. A null list here means init supplies the defaults.
     */
    public AppShareDialog(@NonNull Context context, List<ShareBean> shareList) {
        super(context);
        this.shareList = shareList;
    }

    @OnClick(R.id.fish_follow_share_dialog_close)
    public void close(View view) {
        dismiss();
    }

    /**
     * This listener is optional. Without one, a tap only dismisses the dialog.
     */
    public void setOnClickShareItemListener(OnClickShareItemListener l) {
        this.onClickShareItemListener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_share_dialog_layout);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.BottomDialogInOutAnim);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window spans the full width and is
        // only as tall as its content.
        window.setLayout(-1, -2);
        WindowManager.LayoutParams params = window.getAttributes();
        if (params != null) {
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        // This must come before the adapter is created, because an omitted list is still null
        // until init fills it.
        init();
        shareAdapter = new AppShareAdapter(getContext(), shareList);
        showShareList.setAdapter(shareAdapter);
        showShareList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        shareAdapter.setOnAdapterItemClickListener(new OnAdapterItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position outside the list, for example -1, closes the dialog without calling
                // the listener, so shareList.get can never throw.
                if (position < 0 || position >= shareList.size()) {
                    dismiss();
                    return;
                }
                ShareBean bean = shareList.get(position);
                // Null entries are skipped silently, but the dialog still closes below.
                if (onClickShareItemListener != null && bean != null) {
                    onClickShareItemListener.clickShare(position, bean);
                }
                dismiss();
            }
        });
    }

    private void init() {
        // Defaults apply only when no list was passed. An empty non-null list stays empty and
        // shows an empty grid.
        if (shareList == null) {
            shareList = new ArrayList<>();
            shareList.add(new ShareBean("微信好友", ShareBean.ShareType.WE_CHAT_FRIENDS));
            shareList.add(new ShareBean("微信朋友圈", ShareBean.ShareType.WE_CHAT_FRIENDS_SHIP));
            shareList.add(new ShareBean("QQ好友", ShareBean.ShareType.QQ_FRIENDS));
            shareList.add(new ShareBean("QQ空间", ShareBean.ShareType.QQ_ZONE));
            shareList.add(new ShareBean("举报", ShareBean.ShareType.REPORT));
            shareList.add(new ShareBean("复制链接", ShareBean.ShareType.REPLICATION_LINK));
            shareList.add(new ShareBean("生成分享图", ShareBean.ShareType.SHARE_PICTURES));
        }
    }

    /**
     * Receives the adapter position together with the entry found at that index in shareList.
     */
    public interface OnClickShareItemListener {
        void clickShare(int position, ShareBean shareBean);
    }
}
