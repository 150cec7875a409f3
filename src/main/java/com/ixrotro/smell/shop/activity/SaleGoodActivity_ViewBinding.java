/*
 * Connects SaleGoodActivity to its layout. The constructor looks up each required view under the
 * source root, casts it, and stores it in the activity's fields. It then attaches debounced click
 * listeners that forward to the activity's handlers, and keeps every clicked view in a field of
 * its own. unbind undoes this in a fixed order: it drops the target, nulls the activity's view
 * fields, then detaches each listener. Several handlers are reached from two views each:
 * clickSelectAll from the icon and the text, changeMultipleSelection from the icon and the text,
 * and actBack from back and title.
 */
package com.ixrotro.smell.shop.activity;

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

/**
 * Binds SaleGoodActivity's views and click handlers. The activity writes the back/title and
 * batch-mode click ids as numbers (2131297367, 2131297384, 2131297372, 2131297373); here they
 * are named: sale_good_act_back, sale_good_act_title, sale_good_act_is_multiple_selection_icon
 * and sale_good_act_is_multiple_selection_text.
 */
public class SaleGoodActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it as the flag that detects a second
   * call.
   */
  private SaleGoodActivity target;

  /**
   * These fields exist only so unbind can remove the listeners set in the constructor.
   */
  private View selectAllIconClickView;
  private View lowerShelfClickView;
  private View isMultipleSelectionIconClickView;
  private View isMultipleSelectionTextClickView;
  private View showNullLayoutClickView;
  private View backView;
  private View titleView;
  private View toSearchLayoutClickView;
  private View selectAllTextClickView;

  @UiThread
  public SaleGoodActivity_ViewBinding(SaleGoodActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleGoodActivity_ViewBinding(final SaleGoodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sale_good_act_tab_layout, "field 'tabLayout'", ViewCommonTabLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.sale_good_act_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.sale_good_act_recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.selectAllLayout = Utils.findRequiredViewAsType(source, R.id.sale_good_act_select_all_layout, "field 'selectAllLayout'", ViewGroup.class);
    // Found as a plain View first, because the same view both fills the field and receives the
    // listener. castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.sale_good_act_select_all_icon, "field 'selectAllIcon' and method 'clickSelectAll'");
    target.selectAllIcon = Utils.castView(view, R.id.sale_good_act_select_all_icon, "field 'selectAllIcon'", ImageView.class);
    selectAllIconClickView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap runs
    // clickSelectAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectAll(p0);
      }
    });
    // lowerShelf receives the tapped view, like clickSelectAll.
    view = Utils.findRequiredView(source, R.id.sale_good_act_lower_shelf, "field 'lowerShelfGoodList' and method 'lowerShelf'");
    target.lowerShelfGoodList = Utils.castView(view, R.id.sale_good_act_lower_shelf, "field 'lowerShelfGoodList'", TextView.class);
    lowerShelfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lowerShelf(p0);
      }
    });
    // 2131297372: the icon and the text both toggle batch mode.
    view = Utils.findRequiredView(source, R.id.sale_good_act_is_multiple_selection_icon, "field 'isMultipleSelectionIcon' and method 'changeMultipleSelection'");
    target.isMultipleSelectionIcon = Utils.castView(view, R.id.sale_good_act_is_multiple_selection_icon, "field 'isMultipleSelectionIcon'", IconView.class);
    isMultipleSelectionIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMultipleSelection(p0);
      }
    });
    // 2131297373
    view = Utils.findRequiredView(source, R.id.sale_good_act_is_multiple_selection_text, "field 'isMultipleSelectionText' and method 'changeMultipleSelection'");
    target.isMultipleSelectionText = Utils.castView(view, R.id.sale_good_act_is_multiple_selection_text, "field 'isMultipleSelectionText'", TextView.class);
    isMultipleSelectionTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMultipleSelection(p0);
      }
    });
    // Tapping the empty page reloads data; the tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.sale_good_act_show_null_layout, "field 'showNullLayout' and method 'reLoadData'");
    target.showNullLayout = Utils.castView(view, R.id.sale_good_act_show_null_layout, "field 'showNullLayout'", ViewGroup.class);
    showNullLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoadData();
      }
    });
    // These two are only assigned to fields. With no listener, no view reference is kept for
    // unbind.
    target.nullLayoutImage = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_image, "field 'nullLayoutImage'", ImageView.class);
    target.nullLayoutTitle = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_title, "field 'nullLayoutTitle'", TextView.class);
    // 2131297367
    view = Utils.findRequiredView(source, R.id.sale_good_act_back, "method 'actBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    // 2131297384: the title closes the screen just as the back button does.
    view = Utils.findRequiredView(source, R.id.sale_good_act_title, "method 'actBack'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    // The search layout gets a click handler but no field on the activity.
    view = Utils.findRequiredView(source, R.id.sale_good_act_search_layout, "method 'toSearchLayout'");
    toSearchLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearchLayout();
      }
    });
    // The select-all text only forwards clicks. The activity keeps a field for the icon alone.
    view = Utils.findRequiredView(source, R.id.sale_good_act_select_all_text, "method 'clickSelectAll'");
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
    // Nulling this.target before anything else makes a repeated unbind fail at the check above
    // instead of touching cleared fields.
    SaleGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null, so code that touches them after unbind
    // finds no view.
    target.tabLayout = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.selectAllLayout = null;
    target.selectAllIcon = null;
    target.lowerShelfGoodList = null;
    target.isMultipleSelectionIcon = null;
    target.isMultipleSelectionText = null;
    target.showNullLayout = null;
    target.nullLayoutImage = null;
    target.nullLayoutTitle = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    selectAllIconClickView.setOnClickListener(null);
    selectAllIconClickView = null;
    lowerShelfClickView.setOnClickListener(null);
    lowerShelfClickView = null;
    isMultipleSelectionIconClickView.setOnClickListener(null);
    isMultipleSelectionIconClickView = null;
    isMultipleSelectionTextClickView.setOnClickListener(null);
    isMultipleSelectionTextClickView = null;
    showNullLayoutClickView.setOnClickListener(null);
    showNullLayoutClickView = null;
    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    toSearchLayoutClickView.setOnClickListener(null);
    toSearchLayoutClickView = null;
    selectAllTextClickView.setOnClickListener(null);
    selectAllTextClickView = null;
  }
}
