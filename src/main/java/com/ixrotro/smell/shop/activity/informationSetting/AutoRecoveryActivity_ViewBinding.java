/*
 * Connects the auto recovery screen's views to an AutoRecoveryActivity and removes those links in
 * unbind. The constructor finds each view under the root and puts five views into the activity's
 * fields. It attaches a text watcher to the reply edit and debounced click handlers on the save,
 * back and title views. Views with listeners are kept in private fields so unbind can detach them,
 * and the watcher is kept because removal needs that same instance. Binding must follow
 * setContentView, and unbind may be called once.
 */
package com.ixrotro.smell.shop.activity.informationSetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.LengthEditText;
import com.ixrotro.smell.shop.ui.SwitchButton;

public class AutoRecoveryActivity_ViewBinding implements Unbinder {
  private AutoRecoveryActivity target;

  private View view2131296396;

  private TextWatcher view2131296396TextWatcher;

  private View view2131296398;

  private View view2131296397;

  private View view2131296402;

  @UiThread
  public AutoRecoveryActivity_ViewBinding(AutoRecoveryActivity target) {
    // The decor view serves as the root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoRecoveryActivity_ViewBinding(final AutoRecoveryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description if the id is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.auto_recovery_act_auto_recovery_edit, "field 'autoRecoveryEdit' and method 'onEditOnTextChanged'");
    target.autoRecoveryEdit = Utils.castView(view, R.id.auto_recovery_act_auto_recovery_edit, "field 'autoRecoveryEdit'", LengthEditText.class);
    view2131296396 = view;
    view2131296396TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEditOnTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296396TextWatcher);
    // The switch gets no listener here; the activity attaches its own in init.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.auto_recovery_act_switch_buttom, "field 'switchButton'", SwitchButton.class);
    target.showAutoRecoveryEditLength = Utils.findRequiredViewAsType(source, R.id.auto_recovery_act_show_auto_recovery_edit_length, "field 'showAutoRecoveryEditLength'", TextView.class);
    target.showAutoRecoveryEditLayout = Utils.findRequiredViewAsType(source, R.id.auto_recovery_act_show_auto_recovery_edit_layout, "field 'showAutoRecoveryEditLayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.auto_recovery_act_save, "field 'clickSave' and method 'clickSave'");
    // The save view is both an activity field, shown and hidden by the switch, and the click
    // target for clickSave.
    target.clickSave = view;
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_recovery_act_back, "method 'actBack'");
    view2131296397 = view;
    // The back and title views both call actBack, each through its own listener and private field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_recovery_act_title, "method 'actBack'");
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoRecoveryActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoRecoveryEdit = null;
    target.switchButton = null;
    target.showAutoRecoveryEditLength = null;
    target.showAutoRecoveryEditLayout = null;
    target.clickSave = null;

    ((TextView) view2131296396).removeTextChangedListener(view2131296396TextWatcher);
    view2131296396TextWatcher = null;
    view2131296396 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
  }
}
