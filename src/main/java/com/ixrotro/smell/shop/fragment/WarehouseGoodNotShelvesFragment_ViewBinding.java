/*
 * Connects WarehouseGoodNotShelvesFragment to its layout. The constructor finds each required view
 * by id, stores the typed view in the fragment's field, and attaches debounced click listeners
 * that call the fragment's handlers. Every view that gets a listener is also kept in a field of
 * this object so that unbind can remove the listener later. unbind nulls the fragment's view
 * fields and detaches those listeners, and it can run only once; a missing or wrongly typed view
 * makes construction fail.
 */
package com.ixrotro.smell.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.IconView;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;
import com.ixrotro.smell.shop.ui.tab.ViewCommonTabLayout;

public class WarehouseGoodNotShelvesFragment_ViewBinding implements Unbinder {
  private WarehouseGoodNotShelvesFragment target;

  /**
   * These references exist only so that unbind can detach the click listener from each view.
   */
  private View isMultipleSelectionTextClickView;
  private View isMultipleSelectionIconClickView;
  private View selectAllIconClickView;
  private View showNullLayoutClickView;
  private View upperShelfClickView;
  private View updateClassifyClickView;
  private View deleteGoodClickView;
  private View toSearchLayoutClickView;
  private View selectAllTextClickView;

  @UiThread
  public WarehouseGoodNotShelvesFragment_ViewBinding(final WarehouseGoodNotShelvesFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the fragment's field, and
    // then given its listener.
    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.warehouse_good_not_shelves_frag_tab_layout, "field 'tabLayout'", ViewCommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.warehouse_good_not_shelves_frag_recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.selectAllLayout = Utils.findRequiredViewAsType(source, R.id.warehouse_good_not_shelves_frag_select_all_layout, "field 'selectAllLayout'", ViewGroup.class);
    // findRequiredView fails when the id is not in source, so each of these views must exist in
    // the layout.
    view = Utils.findRequiredView(source, R.id.warehouse_good_not_shelves_frag_is_multiple_selection_text, "field 'isMultipleSelectionText' and method 'changeMultipleSelection'");
    target.isMultipleSelectionText = Utils.castView(view, R.id.warehouse_good_not_shelves_frag_is_multiple_selection_text, "field 'isMultipleSelectionText'", TextView.class);
    isMultipleSelectionTextClickView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so rapid taps
    // run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMultipleSelection(p0);
      }
    });
    // The text and the icon both toggle multiple selection through the same handler.
    view = Utils.findRequiredView(source, R.id.warehouse_good_not_shelves_frag_is_multiple_selection_icon, "field 'isMultipleSelectionIcon' and method 'changeMultipleSelection'");
    target.isMultipleSelectionIcon = Utils.castView(view, R.id.warehouse_good_not_shelves_frag_is_multiple_selection_icon, "field 'isMultipleSelectionIcon'", IconView.class);
    isMultipleSelectionIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMultipleSelection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.warehouse_good_not_shelves_frag_select_all_icon, "field 'selectAllIcon' and method 'clickSelectAll'");
    target.selectAllIcon = Utils.castView(view, R.id.warehouse_good_not_shelves_frag_select_all_icon, "field 'selectAllIcon'", ImageView.class);
    selectAllIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectAll(p0);
      }
    });
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.warehouse_good_not_shelves_frag_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // Tapping the empty page reloads the data; this handler takes no view argument.
    view = Utils.findRequiredView(source, R.id.warehouse_good_not_shelves_frag_show_null_layout, "field 'showNullLayout' and method 'reLoadData'");
    target.showNullLayout = Utils.castView(view, R.id.warehouse_good_not_shelves_frag_show_null_layout, "field 'showNullLayout'", ViewGroup.class);
    showNullLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoadData();
      }
    });
    // These ids come from the shared empty-page layout and are searched for across the whole
    // source view, not only inside showNullLayout.
    target.nullLayoutTitle = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_title, "field 'nullLayoutTitle'", TextView.class);
    target.nullLayoutImage = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_image, "field 'nullLayoutImage'", ImageView.class);
    // The three action buttons below each keep a field and a handler that receives the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.warehouse_good_not_shelves_frag_upper_shelf, "field 'upperShelfGoodList' and method 'upperShelf'");
    target.upperShelfGoodList = Utils.castView(view, R.id.warehouse_good_not_shelves_frag_upper_shelf, "field 'upperShelfGoodList'", TextView.class);
    upperShelfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upperShelf(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.warehouse_good_not_shelves_frag_update_classify, "field 'updateClassifyGoodList' and method 'updateClassify'");
    target.updateClassifyGoodList = Utils.castView(view, R.id.warehouse_good_not_shelves_frag_update_classify, "field 'updateClassifyGoodList'", TextView.class);
    updateClassifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateClassify(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.warehouse_good_not_shelves_frag_delete_good, "field 'deleteGoodList' and method 'deleteGood'");
    target.deleteGoodList = Utils.castView(view, R.id.warehouse_good_not_shelves_frag_delete_good, "field 'deleteGoodList'", TextView.class);
    deleteGoodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteGood(p0);
      }
    });
    // Click target only: no fragment field is set for the search entry.
    view = Utils.findRequiredView(source, R.id.warehouse_good_not_shelves_frag_to_search_layout, "method 'toSearchLayout'");
    toSearchLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearchLayout();
      }
    });
    // The select-all text has no field and calls the same clickSelectAll as the icon.
    view = Utils.findRequiredView(source, R.id.warehouse_good_not_shelves_frag_select_all_text, "method 'clickSelectAll'");
    selectAllTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectAll(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehouseGoodNotShelvesFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled first; then each stored view loses its listener, so it
    // can no longer call back into the fragment.
    target.tabLayout = null;
    target.recyclerView = null;
    target.selectAllLayout = null;
    target.isMultipleSelectionText = null;
    target.isMultipleSelectionIcon = null;
    target.selectAllIcon = null;
    target.swipeToLoadLayout = null;
    target.showNullLayout = null;
    target.nullLayoutTitle = null;
    target.nullLayoutImage = null;
    target.upperShelfGoodList = null;
    target.updateClassifyGoodList = null;
    target.deleteGoodList = null;

    // Each listener is removed before the reference is dropped, because once the field is null the
    // view can no longer be reached.
    isMultipleSelectionTextClickView.setOnClickListener(null);
    isMultipleSelectionTextClickView = null;
    isMultipleSelectionIconClickView.setOnClickListener(null);
    isMultipleSelectionIconClickView = null;
    selectAllIconClickView.setOnClickListener(null);
    selectAllIconClickView = null;
    showNullLayoutClickView.setOnClickListener(null);
    showNullLayoutClickView = null;
    upperShelfClickView.setOnClickListener(null);
    upperShelfClickView = null;
    updateClassifyClickView.setOnClickListener(null);
    updateClassifyClickView = null;
    deleteGoodClickView.setOnClickListener(null);
    deleteGoodClickView = null;
    toSearchLayoutClickView.setOnClickListener(null);
    toSearchLayoutClickView = null;
    selectAllTextClickView.setOnClickListener(null);
    selectAllTextClickView = null;
  }
}
