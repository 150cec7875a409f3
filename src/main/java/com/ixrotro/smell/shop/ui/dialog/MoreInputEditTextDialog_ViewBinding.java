/*
 * Connects MoreInputEditTextDialog's fields and handlers to the views in its window. It finds the
 * edit box, the title and the cancel and confirm buttons, fills the two fields, and forwards
 * editor actions and clicks to the dialog's methods. It keeps each view that got a listener so
 * that unbind can detach it. unbind also clears the dialog's fields and may run only once per
 * binding.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class MoreInputEditTextDialog_ViewBinding implements Unbinder {
  private MoreInputEditTextDialog target;

  private View view2131296346;

  private View view2131296344;

  private View view2131296345;

  @UiThread
  public MoreInputEditTextDialog_ViewBinding(MoreInputEditTextDialog target) {
    // The window's decor view is the lookup root, so it covers the whole dialog; getWindow() must
    // not return null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreInputEditTextDialog_ViewBinding(final MoreInputEditTextDialog target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, when the id is absent from the layout, so a layout
    // mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.add_shop_classify_dialog_layout_edit_text, "field 'editText' and method 'searchGoodOnEditorAction'");
    // castView checks that the view really is an EditText.
    target.editText = Utils.castView(view, R.id.add_shop_classify_dialog_layout_edit_text, "field 'editText'", EditText.class);
    // Kept so unbind can remove the editor-action listener.
    view2131296346 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The dialog's boolean is passed back, so true marks the Go action consumed.
        return target.searchGoodOnEditorAction(p0, p1, p2);
      }
    });
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.add_shop_classify_dialog_layout_show_title, "field 'showTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_shop_classify_dialog_layout_cancle, "method 'cancle'");
    view2131296344 = view;
    // The debouncing listener filters rapid repeated taps, so a burst of taps calls cancle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_shop_classify_dialog_layout_confirm, "method 'confirm'");
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreInputEditTextDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call trips the guard above.
    this.target = null;

    // Once these fields are null, confirm on the dialog takes its early-dismiss path.
    target.editText = null;
    target.showTitle = null;

    ((TextView) view2131296346).setOnEditorActionListener(null);
    view2131296346 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
  }
}
