/*
 * Connects a ManageClassifyAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up three views into the holder's fields and puts debounced click listeners on four more,
 * which call the holder's clickItemParent, clickEdit, clickDelete and clickAddChild. The clickable
 * views are kept in fields so that unbind can remove their listeners and drop every reference. The
 * constructor runs before any click can be handled, and unbind can run only once.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class ManageClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManageClassifyAdapter.ViewHolder target;

  private View view2131297077;

  private View view2131297076;

  private View view2131297075;

  private View view2131297074;

  @UiThread
  public ManageClassifyAdapter$ViewHolder_ViewBinding(final ManageClassifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredView lookup throws if its id is absent from source, so the row layout must
    // contain all seven ids.
    target.showClassifyName = Utils.findRequiredViewAsType(source, R.id.manage_classify_list_item_show_classify_name, "field 'showClassifyName'", TextView.class);
    target.recyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.manage_classify_list_item_recycler_view_layout, "field 'recyclerViewLayout'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.manage_classify_list_item_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.manage_classify_list_item_parent_layout, "method 'clickItemParent'");
    view2131297077 = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a fast double tap reaches the holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItemParent();
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_classify_list_item_click_edit, "method 'clickEdit'");
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_classify_list_item_click_delete, "method 'clickDelete'");
    view2131297075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_classify_list_item_click_add_child_layout, "method 'clickAddChild'");
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddChild();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageClassifyAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showClassifyName = null;
    target.recyclerViewLayout = null;
    target.recyclerView = null;

    // Each listener is removed before its field is nulled, because the view may outlive this
    // binding and would otherwise keep the holder reachable.
    view2131297077.setOnClickListener(null);
    view2131297077 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
  }
}
