/*
 * Shows a bottom sheet with a four-column grid of six share targets. init fills shareList, and the
 * adapter is created over that same list. A tapped position is checked against the list, its
 * ShareBean is reported to an optional listener, and the dialog then closes. The close button
 * dismisses without reporting. Positions follow the insertion order in init.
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
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.ShareBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.GoodShareAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodShareDialog extends BaseDialog {
    @OnClick({R.id.fish_follow_share_dialog_close})
    public void close(View view) {
        dismiss();
    }

    public GoodShareDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Bound in onCreate before the adapter and layout manager are attached to it.
     */
    @BindView(R.id.app_share_dialog_show_share_list)
    public RecyclerView showShareList;

    private GoodShareAdapter shareAdapter = null;

    /**
     * The adapter is built over this list, so it shows the contents init writes into it.
     */
    private List<ShareBean> shareList = new ArrayList<>();

    /***********************************监听*********************************************/
    private OnClickShareItemListener onClickShareItemListener = null;

    public void setOnClickShareItemListener(OnClickShareItemListener onClickShareItemListener) {
        this.onClickShareItemListener = onClickShareItemListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.good_share_dialog_layout);
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.BottomDialogInOutAnim);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (lp != null) {
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        }

        // Must run before the adapter is built so that the adapter sees the six entries from the
        // start.
        init();

        shareAdapter = new GoodShareAdapter(getContext(), shareList);
        showShareList.setAdapter(shareAdapter);
        // Four columns: the six entries fill one row of four and a second row of two.
        showShareList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        shareAdapter.setOnAdapterItemClickListener(new OnAdapterItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An out-of-range position reports nothing but still closes the dialog.
                if (position >=0 && position < shareList.size()) {
                    ShareBean shareBean = shareList.get(position);
                    // A missing listener or a null bean skips the callback; the dialog is
                    // dismissed either way.
                    if (onClickShareItemListener != null && shareBean != null) {
                        onClickShareItemListener.clickShare(position, shareBean);
                    }
                    dismiss();
                } else {
                    dismiss();
                }
            }
        });
    }

    private void init() {
        if (shareList == null) {
            shareList = new ArrayList<>();
        }

        // Clearing first means a second call leaves exactly six entries instead of appending
        // duplicates.
        shareList.clear();
        // Insertion order fixes the positions: 0 is WE_CHAT_FRIENDS and 5 is REPLICATION_LINK, and
        // these are the positions clickShare receives.
        shareList.add(new ShareBean("微信好友", ShareBean.ShareType.WE_CHAT_FRIENDS));
        shareList.add(new ShareBean("微信朋友圈", ShareBean.ShareType.WE_CHAT_FRIENDS_SHIP));
        shareList.add(new ShareBean("QQ好友", ShareBean.ShareType.QQ_FRIENDS));
        shareList.add(new ShareBean("QQ空间", ShareBean.ShareType.QQ_ZONE));
        shareList.add(new ShareBean("手机联系人", ShareBean.ShareType.MOBILE_CONTACTS));
        shareList.add(new ShareBean("复制链接", ShareBean.ShareType.REPLICATION_LINK));
    }

    public interface OnClickShareItemListener {
        void clickShare(int position, ShareBean shareBean);
    }
}
