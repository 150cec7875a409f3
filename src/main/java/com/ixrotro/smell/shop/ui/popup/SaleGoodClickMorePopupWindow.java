/*
 * Shows a small menu of per-row actions (analysis, lower shelf, extension, share) beside an
 * ImageView anchor and remembers which list position it was opened for. A caller constructs it,
 * registers onClickPopupItemListener callbacks through the setters, then calls showAs with the
 * anchor and position. Showing swaps the anchor to the close icon; dismiss swaps it back and
 * clears the position. Each click handler passes the content view and stored position to its
 * listener and dismisses unless the listener returns true; the share item is hidden in init.
 */
package com.ixrotro.smell.shop.ui.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;

public class SaleGoodClickMorePopupWindow extends PopupWindow {

    private int popupWidth = 0;
    private int popupHeight = 0;

    private Context thisContext = null;
    private ImageView thisTargetView = null;

    /**
     * The value -1 means no row is open. Every click handler ignores taps while it is -1, which
     * holds before the first showAs and after each dismiss.
     */
    private int position = -1;

    private onClickPopupItemListener onClickAnalysisListener = null;
    private onClickPopupItemListener onClickLowerShelfListener = null;
    private onClickPopupItemListener onClickExtensionListener = null;
    private onClickPopupItemListener onClickShareListener = null;

    @OnClick(R.id.sale_good_act_click_more_popup_layout_analysis_layout)
    public void clickAnalysis() {
        // A listener returning true keeps the popup open for another tap on the same row.
        // Returning false closes it, which also resets position and restores the anchor icon.
        if (position > -1 && onClickAnalysisListener != null) {
            if (!onClickAnalysisListener.onClick(getContentView(), position)) {
                dismiss();
            }
        }
    }

    @OnClick(R.id.sale_good_act_click_more_popup_layout_lower_shelf_layout)
    public void clickLowerShelf() {
        if (position > -1 && onClickLowerShelfListener != null) {
            if (!onClickLowerShelfListener.onClick(getContentView(), position)) {
                dismiss();
            }
        }
    }

    @OnClick(R.id.sale_good_act_click_more_popup_layout_extension_layout)
    public void clickExtension() {
        if (position > -1 && onClickExtensionListener != null) {
            if (!onClickExtensionListener.onClick(getContentView(), position)) {
                dismiss();
            }
        }
    }

    @BindView(R.id.sale_good_act_click_more_popup_layout_share_layout) public ViewGroup shareLayout;
    @OnClick(R.id.sale_good_act_click_more_popup_layout_share_layout)
    public void clickShare() {
        if (position > -1 && onClickShareListener != null) {
            if (!onClickShareListener.onClick(getContentView(), position)) {
                dismiss();
            }
        }
    }

    public int getPopupWidth() {
        return popupWidth;
    }

    public int getPopupHeight() {
        return popupHeight;
    }

    public void setOnClickAnalysisListener(onClickPopupItemListener onClickAnalysisListener) {
        this.onClickAnalysisListener = onClickAnalysisListener;
    }

    public void setOnClickLowerShelfListener(onClickPopupItemListener onClickLowerShelfListener) {
        this.onClickLowerShelfListener = onClickLowerShelfListener;
    }

    public void setOnClickExtensionListener(onClickPopupItemListener onClickExtensionListener) {
        this.onClickExtensionListener = onClickExtensionListener;
    }

    public void setOnClickShareListener(onClickPopupItemListener onClickShareListener) {
        this.onClickShareListener = onClickShareListener;
    }

    /**
     * The negative offsets move the popup off its usual drop-down spot. With width 240px, height
     * 300px and 12dp as 36px, x is -240 and y is -264, so the popup sits a full width toward the
     * anchor's start side with its bottom 36px below the anchor's bottom. A null anchor returns
     * without showing or changing position.
     */
    public void showAs(ImageView targetView, int position) {
        if (targetView == null || thisContext == null) {
            return;
        }
        this.position = position;
        thisTargetView = targetView;
        int x = -popupWidth;
        int y = -(popupHeight - ProductUtil.dpToPxInt(thisContext, 12));
        showAsDropDown(
                targetView,
                x, y,
                Gravity.START
        );
    }

    public SaleGoodClickMorePopupWindow(Context context) {
        super(context);
        thisContext = context;
        init();
    }

    private void init() {
        final LayoutInflater inflater = LayoutInflater.from(thisContext);
        final View popupView = inflater.inflate(R.layout.sale_good_act_click_more_popup_layout, null, true);

        // Binding must come first because it fills shareLayout and wires the item click handlers.
        // If it moved below, UiUtil.gone would receive a null view.
        ButterKnife.bind(this, popupView);

        final Resources res = thisContext.getResources();
        popupWidth = res.getDimensionPixelSize(R.dimen.sale_good_act_click_more_popup_width);
        // Integer division runs first, so a 250px dimension becomes 62 * 3 = 186 rather than 187.
        // With the share item hidden, three of the four items remain.
        popupWidth = popupWidth / 4 * 3;
        UiUtil.gone(shareLayout);
        popupHeight = res.getDimensionPixelSize(R.dimen.sale_good_act_click_more_popup_height);
        setWidth(popupWidth);
        setHeight(popupHeight);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(popupView);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        onShow();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        position = -1;
        onHide();
    }

    /**
     * Both icon helpers skip the swap when showAs has not yet stored an anchor, for example on a
     * dismiss before any show.
     */
    private void onShow() {
        if (thisTargetView != null && thisContext != null) {
            GlideUtil.show(thisContext, thisTargetView, R.drawable.sale_good_list_item_click_more_close_icon);
        }
    }

    private void onHide() {
        if (thisTargetView != null && thisContext != null) {
            GlideUtil.show(thisContext, thisTargetView, R.drawable.sale_good_list_item_click_more_icon);
        }
    }
}
