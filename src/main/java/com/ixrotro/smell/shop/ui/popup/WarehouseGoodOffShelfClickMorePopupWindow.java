/*
 * Shows a three-action menu (analysis, upper shelf, edit) for an off-shelf warehouse row, anchored
 * beside an ImageView. A caller registers onClickPopupItemListener callbacks, then calls showAs
 * with the anchor and position. Each click passes the content view and position to its listener
 * and dismisses unless the listener returns true. Showing swaps the anchor to the close icon;
 * dismissing restores the icon and clears the position.
 */
package com.ixrotro.smell.shop.ui.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.util.GlideUtil;

public class WarehouseGoodOffShelfClickMorePopupWindow extends PopupWindow {

    private int popupWidth = 0;
    private int popupHeight = 0;

    private Context thisContext = null;
    private ImageView thisTargetView = null;

    /**
     * The value -1 marks that no row is open, and clicks are ignored until showAs sets a real
     * position.
     */
    private int position = -1;

    private onClickPopupItemListener onClickAnalysisListener = null;
    private onClickPopupItemListener onClickUpperShelfListener = null;
    private onClickPopupItemListener onClickEditListener = null;

    @OnClick(R.id.warehouse_good_off_shelf_frag_click_more_popup_layout_analysis_layout)
    public void clickAnalysis() {
        // A listener returning true keeps the popup open; returning false dismisses it.
        if (position > -1 && onClickAnalysisListener != null) {
            if (!onClickAnalysisListener.onClick(getContentView(), position)) {
                dismiss();
            }
        }
    }

    @OnClick(R.id.warehouse_good_off_shelf_frag_click_more_popup_layout_upper_shelf_layout)
    public void clickUpperShelf() {
        if (position > -1 && onClickUpperShelfListener != null) {
            if (!onClickUpperShelfListener.onClick(getContentView(), position)) {
                dismiss();
            }
        }
    }

    @OnClick(R.id.warehouse_good_off_shelf_frag_click_more_popup_layout_edit_layout)
    public void clickEdit() {
        if (position > -1 && onClickEditListener != null) {
            if (!onClickEditListener.onClick(getContentView(), position)) {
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

    public void setOnClickUpperShelfListener(onClickPopupItemListener onClickUpperShelfListener) {
        this.onClickUpperShelfListener = onClickUpperShelfListener;
    }

    public void setOnClickEditListener(onClickPopupItemListener onClickEditListener) {
        this.onClickEditListener = onClickEditListener;
    }

    /**
     * x = -popupWidth places the popup a full width toward the anchor's start side. y lifts the
     * popup by its height less 12dp: with height 300px and 12dp as 36px, y is -264 and the popup's
     * bottom ends 36px below the anchor's bottom. A null anchor returns without doing anything.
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

    public WarehouseGoodOffShelfClickMorePopupWindow(Context context) {
        super(context);
        thisContext = context;
        init();
    }

    private void init() {

        final Resources res = thisContext.getResources();
        popupWidth = res.getDimensionPixelSize(R.dimen.warehouse_good_off_shelf_frag_click_more_popup_width);
        // The height comes from the sale-goods dimension, while the width has its own dimension
        // and, unlike the sale popup, is not scaled.
        popupHeight = res.getDimensionPixelSize(R.dimen.sale_good_act_click_more_popup_height);
        setWidth(popupWidth);
        setHeight(popupHeight);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final LayoutInflater inflater = LayoutInflater.from(thisContext);
        final View popupView = inflater.inflate(R.layout.warehouse_good_off_shelf_frag_click_more_popup_layout, null, true);
        // Binding can come after the size setup here because init uses no bound field.
        ButterKnife.bind(this, popupView);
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
