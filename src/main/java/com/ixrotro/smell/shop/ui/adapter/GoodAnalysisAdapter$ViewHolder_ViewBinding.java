/*
 * Binds a goods-analysis row to its ViewHolder with ButterKnife. The constructor fills eight
 * required views into the holder's fields: image, name, price and five statistic texts. It also
 * sends debounced parent-layout taps to clickParentLayout, passing the tapped view. unbind nulls
 * all eight fields, removes the listener, and throws if called again.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class GoodAnalysisAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodAnalysisAdapter.ViewHolder target;

  /**
   * Held so unbind can detach the listener; the holder does not store this view.
   */
  private View parentLayoutView;

  @UiThread
  public GoodAnalysisAdapter$ViewHolder_ViewBinding(final GoodAnalysisAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the row layout or the view has another class; the quoted
    // text names the field in that error.
    target.showGoodImage = Utils.findRequiredViewAsType(source, R.id.good_analysis_list_item_show_good_image, "field 'showGoodImage'", ImageView.class);
    target.showGoodName = Utils.findRequiredViewAsType(source, R.id.good_analysis_list_item_show_good_name, "field 'showGoodName'", TextView.class);
    target.showGoodPrice = Utils.findRequiredViewAsType(source, R.id.good_analysis_list_item_show_good_price, "field 'showGoodPrice'", TextView.class);
    target.showGoodVisitorsVolume = Utils.findRequiredViewAsType(source, R.id.good_analysis_list_item_show_good_visitors_volume, "field 'showGoodVisitorsVolume'", TextView.class);
    target.showGoodCollectionsVolume = Utils.findRequiredViewAsType(source, R.id.good_analysis_list_item_show_good_collections_volume, "field 'showGoodCollectionsVolume'", TextView.class);
    target.showGoodSalesVolume = Utils.findRequiredViewAsType(source, R.id.good_analysis_list_item_show_good_sales_volume, "field 'showGoodSalesVolume'", TextView.class);
    target.showGoodTurnover = Utils.findRequiredViewAsType(source, R.id.good_analysis_list_item_show_good_turnover, "field 'showGoodTurnover'", TextView.class);
    target.showGoodTransactionConversionRate = Utils.findRequiredViewAsType(source, R.id.good_analysis_list_item_show_good_transaction_conversion_rate, "field 'showGoodTransactionConversionRate'", TextView.class);
    // The quoted text names the click method in the error raised if this view is absent.
    view = Utils.findRequiredView(source, R.id.good_analysis_list_item_parent_layout, "method 'clickParentLayout'");
    parentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the follow adapters' bindings, the tapped view is forwarded, since this
        // clickParentLayout takes a View.
        target.clickParentLayout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodAnalysisAdapter.ViewHolder target = this.target;
    // Reached on a second unbind, after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showGoodImage = null;
    target.showGoodName = null;
    target.showGoodPrice = null;
    target.showGoodVisitorsVolume = null;
    target.showGoodCollectionsVolume = null;
    target.showGoodSalesVolume = null;
    target.showGoodTurnover = null;
    target.showGoodTransactionConversionRate = null;

    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
