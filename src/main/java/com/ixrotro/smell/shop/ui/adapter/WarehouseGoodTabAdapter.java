/*
 * Shows a row of tabs, one per title, with widths taken from the display width and the selected
 * tab drawn in fixed highlight colours. When a ViewPager is supplied through the three-argument
 * constructor, the tabs and the pager follow each other. Tapping a tab calls clickPosition, which
 * moves the pager, and the pager's page-selected events call updateTabItem; both read the pager's
 * current item. setViewGroup only stores the pager and registers no listener, so after it only
 * taps keep the two in step. Tab widths are computed lazily on first bind and cached in
 * recyclerViewWidth and itemWidth.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.util.Clog;
import com.ixrotro.smell.shop.util.UiUtil;

public class WarehouseGoodTabAdapter extends RecyclerView.Adapter<WarehouseGoodTabAdapter.ViewHolder> {

    private Context context = null;

    private String[] titles = null;

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Without a pager, clickPosition returns at once, so taps do nothing and the first tab stays
     * highlighted.
     */
    public WarehouseGoodTabAdapter(Context context, String[] titles){
        this.context = context;

        this.titles = titles;

        init();
    }

    public WarehouseGoodTabAdapter(Context context, String[] titles, ViewPager viewPager){
        this.context = context;

        this.titles = titles;

        this.viewPager = viewPager;

        init();

        // Runs after viewPager is assigned, because initViewGroup returns immediately when the
        // pager is null.
        initViewGroup();
    }

    public String[] getTitles() {

        return titles;
    }

    private void init(){
        // These colour fields hold -1 until init runs, and both constructors call init before any
        // binding.
        selectTitleColor = Color.parseColor("#FFFFFF");

        unselectTitleColor = Color.parseColor("#222222");

        selectBackgroundColor = Color.parseColor("#00CCCC");

        unselectBackgroundColor = Color.parseColor("#FFFFFF");
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.warehouse_good_tab_layout_item_show_title)
        public TextView showTitle;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.warehouse_good_tab_layout_item_show_title)
        public void clickParent(){

            clickPosition(getAdapterPosition());
        }
    }

    private int selectTitleColor = -1;

    private int unselectTitleColor = -1;

    private int selectBackgroundColor = -1;

    private int unselectBackgroundColor = -1;

    private ViewPager viewPager = null;

    private ViewPager.OnPageChangeListener onPageChangeListener = null;

    /**
     * Stores the pager without calling initViewGroup, so page swipes are not reflected in the
     * tabs.
     */
    public void setViewGroup(ViewPager viewPager){

        this.viewPager = viewPager;
    }

    private void initViewGroup(){
        if(viewPager == null){

            return;
        }

        if(onPageChangeListener == null){

            // The listener is created once and kept, so the remove-then-add below acts on the same
            // instance.
            onPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                    if(viewPager == null){

                        return;
                    }

                    // Tabs follow the pager only while its page count equals the tab count.
                    if(viewPager.getAdapter() == null || viewPager.getAdapter().getCount() != getItemCount()){

                        return;
                    }

                    // The index i is only range-checked; updateTabItem reads the pager's current
                    // item itself.
                    if(i < 0 || i >= getItemCount()){

                        return;
                    }

                    updateTabItem();
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            };
        }

        try {
            // Removing first ensures that repeated calls leave a single registration instead of
            // duplicates.
            viewPager.removeOnPageChangeListener(onPageChangeListener);

            viewPager.addOnPageChangeListener(onPageChangeListener);
        } catch (Exception e){
            Clog.e(e);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View parentView = LayoutInflater.from(context).inflate(R.layout.warehouse_good_tab_layout_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(parentView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        String title = titles[position];
        
        // Widths are computed on the first bind once the view is attached; if that fails, for
        // example with no titles or a display width of 0, itemWidth stays -1 and the next bind
        // tries again.
        if (itemWidth < 0){

            updateItemWidth();
        }

        final int readWidth = getReadWidth(position);

        // A result of 0 means no width could be computed, so the row keeps the width from its
        // layout.
        if (readWidth > 0){

            UiUtil.setViewWidth(holder.itemView, readWidth);
        }

        // A title that ProductUtil.isNull rejects leaves the text and colours from the recycled
        // row's previous binding.
        if(!ProductUtil.isNull(title)){

            holder.showTitle.setText(title);

            if(selectPosition == position){

                holder.showTitle.setTextColor(selectTitleColor);

                holder.showTitle.setBackgroundColor(selectBackgroundColor);
            } else {

                holder.showTitle.setTextColor(unselectTitleColor);

                holder.showTitle.setBackgroundColor(unselectBackgroundColor);
            }
        }
    }

    @Override
    public int getItemCount() {
        return titles != null ? titles.length : 0;
    }

    private RecyclerView thisRecyclerView = null;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Stored only as a precondition for computing tab widths; its own width is not measured.
        thisRecyclerView = recyclerView;
    }

    private int recyclerViewWidth = -1;

    private int itemWidth = -1;

    private void updateItemWidth(){

        if (thisRecyclerView == null){

            return;
        }

        if (titles == null){

            return;
        }

        if (titles.length <= 0){

            return;
        }

        //屏幕宽度
        int displayWidth = ProductUtil.getDisplayWidth(context);

        if (displayWidth <= 0){

            return;
        }

        // The whole display width is used as the strip width, not the RecyclerView's measured
        // width.
        recyclerViewWidth = displayWidth;

        // Integer division drops the remainder, for example 1080 / 7 = 154, which leaves 2 pixels
        // that getReadWidth hands to the end tabs.
        itemWidth = displayWidth / titles.length;
    }

    /**
     * Splits the width so the tabs add up exactly to recyclerViewWidth: with 1080 and 7 titles,
     * the five middle tabs get 154 each (770 in total) and each end tab gets (1080 - 770) / 2 =
     * 155. With two titles and a width of 1081, the tabs get 540 and 541.
     */
    private int getReadWidth(final int position){

        try {

            if (recyclerViewWidth < 0){

                return 0;
            }

            if (itemWidth < 0){

                return 0;
            }

            if (position < 0 || position >= titles.length){

                return 0;
            }

            if (titles.length == 1){

                return recyclerViewWidth;
            }

            if (titles.length == 2){

                if (position == 0){

                    return itemWidth;
                }

                return recyclerViewWidth - itemWidth;
            }

            if (position == 0 || position == (titles.length - 1)){
                //第一个 或者 最后一个

                return (recyclerViewWidth - (itemWidth * (titles.length - 2))) / 2;
            }

            return itemWidth;
        } catch (Exception e){

            // Errors are logged and the method falls through to return 0, so the row keeps its
            // layout width.
            Clog.e(e);
        }

        return 0;
    }

    private int selectPosition = 0;

    /**
     * Rebinds all tabs only when the pager's current item differs from the highlighted one and
     * lies within the titles.
     */
    private void updateTabItem(){

        if(viewPager == null){

            return;
        }

        if(titles == null){

            return;
        }

        int newIndex = viewPager.getCurrentItem();

        if(selectPosition == newIndex){

            return;
        }

        if(newIndex < 0 || newIndex >= titles.length){

            return;
        }

        selectPosition = newIndex;

        // A full refresh is used because both the old and the new selected tab need recolouring.
        notifyDataSetChanged();
    }

    /**
     * When the tapped tab is not the current page, setCurrentItem moves the pager, which can also
     * fire onPageSelected and its call to updateTabItem.
     */
    public void clickPosition(int position){

        if (viewPager == null){

            return;
        }

        // Bounded by the title count.
        if (position < 0 || position >= getItemCount()){

            return;
        }

        if (position != viewPager.getCurrentItem()){

            viewPager.setCurrentItem(position);
        }

        // Called directly so the highlight updates even when the pager's listener ignores the
        // event because the page count differs from the tab count. A second call finds
        // selectPosition unchanged and returns.
        updateTabItem();
    }
}
