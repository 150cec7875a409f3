/*
 * Connects ShopNoticesActivity to its layout. It finds the notice edit as a LengthEditText and
 * attaches a text watcher whose onTextChanged forwards to editOnTextChanged. It then finds the
 * counter label and gives the back, title and save views debounced click listeners calling actBack
 * or clickSave. The edit, its watcher and each clicked view are kept in fields so unbind can
 * detach them, after which unbind nulls the activity's two view fields. The one-argument
 * constructor uses the window's decor view, so the content view must be set first; calling unbind
 * twice throws.
 */
package com.ixrotro.smell.shop.activity.modify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.LengthEditText;

public class ShopNoticesActivity_ViewBinding implements Unbinder {
  private ShopNoticesActivity target;

  private View view2131297616;

  private View view2131297613;

  private View view2131296878;

  private View view2131297614;

  /**
   * Kept so unbind removes this exact watcher.
   */
  private TextWatcher view2131297614TextWatcher;

  @UiThread
  public ShopNoticesActivity_ViewBinding(ShopNoticesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopNoticesActivity_ViewBinding(final ShopNoticesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shop_notices_act_notice_edit, "field 'noticeEdit' and method 'editOnTextChanged'");
    // The cast checks that the view is a LengthEditText, so a different type fails here instead of
    // at first use.
    target.noticeEdit = Utils.castView(view, R.id.shop_notices_act_notice_edit, "field 'noticeEdit'", LengthEditText.class);
    view2131297614 = view;
    // The watcher fires on every change, including a programmatic setText, which is how the
    // counter updates when init loads the stored notice.
    view2131297614TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editOnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297614TextWatcher);
    // Found after the watcher is attached; no text is set during binding, so the watcher cannot
    // reach updateUi while this field is still null.
    target.noticeEditLength = Utils.findRequiredViewAsType(source, R.id.shop_notices_act_notice_edit_length, "field 'noticeEditLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_notices_act_back, "method 'actBack'");
    view2131297613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_notices_act_title, "method 'actBack'");
    view2131297616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.graphic_description_act_click_save, "method 'clickSave'");
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNoticesActivity target = this.target;
    // Clearing target first marks the binding as used, so a repeat call throws above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeEdit = null;
    target.noticeEditLength = null;

    ((TextView) view2131297614).removeTextChangedListener(view2131297614TextWatcher);
    // The watcher is removed from the edit before both references are dropped.
    view2131297614TextWatcher = null;
    view2131297614 = null;
    // Click listeners are cleared before their references go, so the views stop calling into the
    // activity.
    view2131297613.setOnClickListener(null);
    view2131297613 = null;
    view2131297616.setOnClickListener(null);
    view2131297616 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
  }
}
