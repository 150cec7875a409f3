/*
 * Supplies the tab items of a ViewCommonTabLayout, each showing a title with up and down arrows.
 * onBindViewHolder asks the tab layout for its current tab. For that tab it colors the title as
 * selected and shows the arrows, highlighting one of them by the bean's isUp. Other tabs hide the
 * arrows and use the unselected title color. Colors are parsed once by init from the constructor,
 * and a row reflects the current tab and isUp only as of its last bind.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.SaleGoodTabBean;
import com.ixrotro.smell.shop.ui.IconView;
import com.ixrotro.smell.shop.ui.tab.ViewCommonTabLayout;
import com.ixrotro.smell.shop.ui.tab.ViewTabLayoutAdapter;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodTabAdapter extends ViewTabLayoutAdapter<GoodTabAdapter.ViewHolder> {
    public class ViewHolder extends ViewTabLayoutAdapter.ViewHolder {
        @BindView(R.id.sale_good_tab_layout_item_show_title)
        public TextView showTitle;
        @BindView(R.id.sale_good_tab_layout_item_show_up)
        public IconView showUp;
        @BindView(R.id.sale_good_tab_layout_item_show_down)
        public IconView showDown;
        @BindView(R.id.sale_good_tab_layout_item_show_up_down_layout)
        public ViewGroup showUpDownLayout;

        /**
         * tabPosition receives whatever viewType onCreateViewHolder got.
         */
        public ViewHolder(@NonNull View itemView, int tabPosition) {
            super(itemView, tabPosition);

            ButterKnife.bind(this, itemView);
        }
    }

    private Context context = null;
    private List<SaleGoodTabBean> list = new ArrayList<>();
    private ViewCommonTabLayout viewCommonTabLayout = null;
    /**
     * The -1 values are placeholders; init overwrites all four colors before any bind.
     */
    private int selectTitleColor = -1;
    private int unselectTitleColor = -1;
    private int isUpColor = -1;
    private int notUpColor = -1;

    public GoodTabAdapter(Context c, List<SaleGoodTabBean> l, ViewCommonTabLayout vctl) {
        context = c;
        list = l;
        viewCommonTabLayout = vctl;
        init();
    }

    public List<SaleGoodTabBean> getList() {
        return list;
    }

    private void init() {
        // The selected title and the highlighted arrow share one color, and the faded arrow uses a
        // lighter one.
        selectTitleColor = Color.parseColor("#00CCCC");
        unselectTitleColor = Color.parseColor("#222222");
        isUpColor = Color.parseColor("#00CCCC");
        notUpColor = Color.parseColor("#B2F0F0");
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sale_good_tab_layout_item, parent, false);

        // The view type is passed on as the holder's tab position.
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SaleGoodTabBean bean = list.get(position);

        // A null bean leaves the tab showing whatever it had before.
        if (bean == null || holder == null) {
            return;
        }

        holder.showTitle.setText(bean.getTitle());

        // Selection is read from the tab layout at bind time, so changing the current tab needs a
        // rebind to recolor.
        int curPosition = viewCommonTabLayout.getCurrentTab();

        if (curPosition == position) {
            UiUtil.visible(holder.showUpDownLayout);
            holder.showTitle.setTextColor(selectTitleColor);

            boolean isUp = bean.isUp();

            // isUp true gives the up arrow the full color and the down arrow the faded one; false
            // swaps them.
            if (isUp) {
                holder.showUp.setTextColor(isUpColor);
                holder.showDown.setTextColor(notUpColor);
            }
            else {
                holder.showUp.setTextColor(notUpColor);
                holder.showDown.setTextColor(isUpColor);
            }
        }
        else {
            // Colors for the arrows are set only on the selected tab, since they are hidden
            // everywhere else.
            UiUtil.invisible(holder.showUpDownLayout);
            holder.showTitle.setTextColor(unselectTitleColor);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no tabs.
        return (list != null) ? list.size() : 0;
    }
}
