/*
 * Connects the add quick response screen's views to an AddQuickResponseActivity and removes those
 * links in unbind. The constructor finds each view under the root and stores the three field views
 * in the activity. It adds a text watcher on the reply edit and debounced click handlers on the
 * back, title, select group and save views. Views with listeners are kept in private fields so
 * unbind can detach them; the watcher instance is kept because removal needs that exact object.
 * Bind after the content view is set, and unbind only once.
 */
package com.ixrotro.smell.shop.activity.informationSetting;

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

public class AddQuickResponseActivity_ViewBinding implements Unbinder {
  private AddQuickResponseActivity target;

  private View view2131296339;

  private TextWatcher view2131296339TextWatcher;

  private View view2131296337;

  private View view2131296343;

  private View view2131296340;

  private View view2131296338;

  @UiThread
  public AddQuickResponseActivity_ViewBinding(AddQuickResponseActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQuickResponseActivity_ViewBinding(final AddQuickResponseActivity target,
      View source) {
    this.target = target;

    View view;
    target.showSelectGroupName = Utils.findRequiredViewAsType(source, R.id.add_quick_response_act_show_select_group_name, "field 'showSelectGroupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_quick_response_act_response_edit, "field 'responseEdit' and method 'onEditOnTextChanged'");
    // castView throws an IllegalStateException with this description if the view is not a
    // LengthEditText.
    target.responseEdit = Utils.castView(view, R.id.add_quick_response_act_response_edit, "field 'responseEdit'", LengthEditText.class);
    view2131296339 = view;
    // Only onTextChanged forwards, so the length counter refreshes on every edit; the other two
    // callbacks do nothing.
    view2131296339TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296339TextWatcher);
    target.showResponseEditLength = Utils.findRequiredViewAsType(source, R.id.add_quick_response_act_show_response_edit_length, "field 'showResponseEditLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_quick_response_act_back, "method 'actBack'");
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    // The title view is bound to actBack as well, through its own field, so both back paths are
    // detached separately in unbind.
    view = Utils.findRequiredView(source, R.id.add_quick_response_act_title, "method 'actBack'");
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_quick_response_act_select_group, "method 'selectGroup'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_quick_response_act_click_save, "method 'clickSave'");
    view2131296338 = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself, so a
    // fast double tap does not run clickSave twice.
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
    AddQuickResponseActivity target = this.target;
    // Calling unbind again finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared so the activity no longer holds the views after unbind.
    target.showSelectGroupName = null;
    target.responseEdit = null;
    target.showResponseEditLength = null;

    ((TextView) view2131296339).removeTextChangedListener(view2131296339TextWatcher);
    view2131296339TextWatcher = null;
    view2131296339 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
