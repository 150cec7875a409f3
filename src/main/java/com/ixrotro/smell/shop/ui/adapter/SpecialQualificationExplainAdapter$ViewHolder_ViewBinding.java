/*
 * Looks up the two views of one explain row inside source and stores them in the holder's public
 * fields, then clears those fields again on unbind. Construction fails with an exception naming
 * the field if either id is absent from source.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class SpecialQualificationExplainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialQualificationExplainAdapter.ViewHolder target;

  @UiThread
  public SpecialQualificationExplainAdapter$ViewHolder_ViewBinding(
      SpecialQualificationExplainAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.special_qualification_explain_list_item_parent_layout, "field 'parentLayout'", ViewGroup.class);
    target.showText = Utils.findRequiredViewAsType(source, R.id.special_qualification_explain_list_item_show_text, "field 'showText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialQualificationExplainAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.showText = null;
  }
}
