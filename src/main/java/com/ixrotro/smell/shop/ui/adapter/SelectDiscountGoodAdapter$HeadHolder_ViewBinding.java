/*
 * Extends the content-row binding for a SelectDiscountGoodAdapter.HeadHolder. The superclass
 * constructor first binds the shared goods-row views and the item click. This class then adds the
 * page summary views and a debounced click on the page layout that calls clickPageLayout. unbind
 * clears the head-only bindings before handing over to the superclass.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class SelectDiscountGoodAdapter$HeadHolder_ViewBinding extends SelectDiscountGoodAdapter$ContentHolder_ViewBinding {
  /**
   * Kept apart from the superclass's private target so this class can detect its own repeated
   * unbind.
   */
  private SelectDiscountGoodAdapter.HeadHolder target;

  private View clickPageLayoutView;

  @UiThread
  public SelectDiscountGoodAdapter$HeadHolder_ViewBinding(final SelectDiscountGoodAdapter.HeadHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.showPageSelect = Utils.findRequiredViewAsType(source, R.id.select_discount_good_head_list_show_page_select, "field 'showPageSelect'", ImageView.class);
    target.showPageSum = Utils.findRequiredViewAsType(source, R.id.select_discount_good_head_list_show_page_select_sum, "field 'showPageSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_discount_good_head_list_click_page_layout, "method 'clickPageLayout'");
    clickPageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickPageLayout();
      }
    });
  }

  @Override
  public void unbind() {
    SelectDiscountGoodAdapter.HeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showPageSelect = null;
    target.showPageSum = null;

    clickPageLayoutView.setOnClickListener(null);
    clickPageLayoutView = null;

    // Called last, after the head check has passed, so the superclass clears the shared fields and
    // the row click handler.
    super.unbind();
  }
}
