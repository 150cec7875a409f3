/*
 * Connects InputEditTextDialog's fields and handlers to the views in its window. It looks up the
 * edit box, the title and two buttons, assigns the two fields, and routes editor actions and
 * clicks to the dialog's methods. It keeps each view that got a listener so that unbind can detach
 * it later. unbind also clears the dialog's fields and works only once per binding.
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

public class InputEditTextDialog_ViewBinding implements Unbinder {
  private InputEditTextDialog target;

  private View view2131296346;

  private View view2131296344;

  private View view2131296345;

  @UiThread
  public InputEditTextDialog_ViewBinding(InputEditTextDialog target) {
    // The window's decor view is used as the lookup root, so the search covers the whole dialog;
    // getWindow() must not return null here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputEditTextDialog_ViewBinding(final InputEditTextDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, when the id is missing
    // from the layout, so a layout mismatch shows up at bind time.
    view = Utils.findRequiredView(source, R.id.add_shop_classify_dialog_layout_edit_text, "field 'editText' and method 'searchGoodOnEditorAction'");
    // castView checks that the found view really is an EditText before it is assigned.
    target.editText = Utils.castView(view, R.id.add_shop_classify_dialog_layout_edit_text, "field 'editText'", EditText.class);
    // Kept so unbind can remove the editor-action listener.
    view2131296346 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The dialog's return value is passed through, so true marks the Go action as consumed.
        return target.searchGoodOnEditorAction(p0, p1, p2);
      }
    });
    target.showTitle = Utils.findRequiredViewAsType(source, R.id.add_shop_classify_dialog_layout_show_title, "field 'showTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_shop_classify_dialog_layout_cancle, "method 'cancle'");
    view2131296344 = view;
    // ButterKnife's debouncing listener filters rapid repeated taps, so one burst of taps calls
    // cancle once.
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
    InputEditTextDialog target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above trips on any later call.
    this.target = null;

    // With the fields nulled, confirm on the dialog takes its early-dismiss path.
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
