/*
 * Binds the five text views of one report page to a GoodAnalysisHolder, and later releases them.
 * The constructor looks up each view by id inside the given source view, so source must be an
 * inflated data layout that holds all five ids. unbind then clears the holder's fields and may run
 * only once for each binding.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class GoodAnalysisInfoActivity$GoodAnalysisHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so that a second unbind call can be detected.
   */
  private GoodAnalysisInfoActivity.GoodAnalysisHolder target;

  @UiThread
  public GoodAnalysisInfoActivity$GoodAnalysisHolder_ViewBinding(
      GoodAnalysisInfoActivity.GoodAnalysisHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not a TextView,
    // and the quoted field name is used in that failure message.
    target.showVisitorsVolume = Utils.findRequiredViewAsType(source, R.id.good_analysis_info_data_layout_visitors_volume, "field 'showVisitorsVolume'", TextView.class);
    target.showCollectionsVolume = Utils.findRequiredViewAsType(source, R.id.good_analysis_info_data_layout_collections_volume, "field 'showCollectionsVolume'", TextView.class);
    target.showSalesVolume = Utils.findRequiredViewAsType(source, R.id.good_analysis_info_data_layout_sales_volume, "field 'showSalesVolume'", TextView.class);
    target.showTurnover = Utils.findRequiredViewAsType(source, R.id.good_analysis_info_data_layout_turnover, "field 'showTurnover'", TextView.class);
    target.showTransactionConversionRate = Utils.findRequiredViewAsType(source, R.id.good_analysis_info_data_layout_transaction_conversion_rate, "field 'showTransactionConversionRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodAnalysisInfoActivity.GoodAnalysisHolder target = this.target;
    // A repeated unbind call reaches this, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showVisitorsVolume = null;
    target.showCollectionsVolume = null;
    target.showSalesVolume = null;
    target.showTurnover = null;
    target.showTransactionConversionRate = null;
  }
}
