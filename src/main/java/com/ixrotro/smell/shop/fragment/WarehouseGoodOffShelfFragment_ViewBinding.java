/*
 * Wires the warehouse off-shelf goods fragment to its inflated layout. The constructor looks up
 * each required view in the source, stores typed references in the fragment's fields, and attaches
 * click listeners that forward to the fragment's handler methods. Each view that gets a listener
 * is also kept in a private field here, so that unbind can later detach the listeners and clear
 * both the fragment's fields and its own. The constructor must run once after the layout exists
 * and before the fragment uses its views, and unbind may be called only once after that.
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

public class WarehouseGoodOffShelfFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private WarehouseGoodOffShelfFragment target;

  /**
   * These views hold click listeners and are kept only so unbind can remove each listener. Two of
   * them, the search entry and the select-all text, have no matching field on the fragment.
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

  /**
   * Must be called on the UI thread. A missing id makes the lookup throw, and the quoted
   * description in each call names the field or method that needed that view, so it shows up in
   * the error.
   */
  @UiThread
  public WarehouseGoodOffShelfFragment_ViewBinding(final WarehouseGoodOffShelfFragment target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.warehouse_good_off_shelf_frag_tab_layout, "field 'tabLayout'", ViewCommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.warehouse_good_off_shelf_frag_recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.selectAllLayout = Utils.findRequiredViewAsType(source, R.id.warehouse_good_off_shelf_frag_select_all_layout, "field 'selectAllLayout'", ViewGroup.class);
    // When one view both fills a field and gets a click listener, findRequiredView is used with
    // castView instead of findRequiredViewAsType. That way a single lookup serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.warehouse_good_off_shelf_frag_is_multiple_selection_text, "field 'isMultipleSelectionText' and method 'changeMultipleSelection'");
    target.isMultipleSelectionText = Utils.castView(view, R.id.warehouse_good_off_shelf_frag_is_multiple_selection_text, "field 'isMultipleSelectionText'", TextView.class);
    isMultipleSelectionTextClickView = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMultipleSelection(p0);
      }
    });
    // The text and the icon both call changeMultipleSelection, so tapping either toggles the same
    // mode. The handler receives the tapped view and can tell the two apart.
    view = Utils.findRequiredView(source, R.id.warehouse_good_off_shelf_frag_is_multiple_selection_icon, "field 'isMultipleSelectionIcon' and method 'changeMultipleSelection'");
    target.isMultipleSelectionIcon = Utils.castView(view, R.id.warehouse_good_off_shelf_frag_is_multiple_selection_icon, "field 'isMultipleSelectionIcon'", IconView.class);
    isMultipleSelectionIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMultipleSelection(p0);
      }
    });
    // Select-all is also reachable from the text view bound near the end of the constructor, and
    // both pass their own view to clickSelectAll.
    view = Utils.findRequiredView(source, R.id.warehouse_good_off_shelf_frag_select_all_icon, "field 'selectAllIcon' and method 'clickSelectAll'");
    target.selectAllIcon = Utils.castView(view, R.id.warehouse_good_off_shelf_frag_select_all_icon, "field 'selectAllIcon'", ImageView.class);
    selectAllIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectAll(p0);
      }
    });
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.warehouse_good_off_shelf_frag_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // Tapping the empty-state layout calls reLoadData with no argument, unlike most handlers here,
    // which receive the tapped view.
    view = Utils.findRequiredView(source, R.id.warehouse_good_off_shelf_frag_show_null_layout, "field 'showNullLayout' and method 'reLoadData'");
    target.showNullLayout = Utils.castView(view, R.id.warehouse_good_off_shelf_frag_show_null_layout, "field 'showNullLayout'", ViewGroup.class);
    showNullLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoadData();
      }
    });
    // The empty-state title and image use app_page ids rather than this fragment's own prefix.
    // They must still be present inside this source, or the lookup throws.
    target.nullLayoutTitle = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_title, "field 'nullLayoutTitle'", TextView.class);
    target.nullLayoutImage = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_image, "field 'nullLayoutImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.warehouse_good_off_shelf_frag_upper_shelf, "field 'upperShelfGoodList' and method 'upperShelf'");
    target.upperShelfGoodList = Utils.castView(view, R.id.warehouse_good_off_shelf_frag_upper_shelf, "field 'upperShelfGoodList'", TextView.class);
    upperShelfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upperShelf(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.warehouse_good_off_shelf_frag_update_classify, "field 'updateClassifyGoodList' and method 'updateClassify'");
    target.updateClassifyGoodList = Utils.castView(view, R.id.warehouse_good_off_shelf_frag_update_classify, "field 'updateClassifyGoodList'", TextView.class);
    updateClassifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateClassify(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.warehouse_good_off_shelf_frag_delete_good, "field 'deleteGoodList' and method 'deleteGood'");
    target.deleteGoodList = Utils.castView(view, R.id.warehouse_good_off_shelf_frag_delete_good, "field 'deleteGoodList'", TextView.class);
    deleteGoodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteGood(p0);
      }
    });
    // Only a listener is bound here; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.warehouse_good_off_shelf_frag_to_search_layout, "method 'toSearchLayout'");
    toSearchLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearchLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.warehouse_good_off_shelf_frag_select_all_text, "method 'clickSelectAll'");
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
    WarehouseGoodOffShelfFragment target = this.target;
    // A second call finds target already null and throws instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the views be released after unbind, even if the
    // fragment object itself lives on.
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

    // Each listener is removed before its reference is dropped. The anonymous listeners hold the
    // fragment, so leaving them attached would keep it reachable from the views.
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
