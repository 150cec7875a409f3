/*
 * Connects a ShopFansSearchActivity's search box, clear button, list and cancel button to its
 * fields and handler methods, and later undoes that wiring. The constructor looks up each required
 * view under a source view, assigns the target's fields, and attaches listeners that forward
 * editor actions, text changes and clicks to the target's methods. Views that carry listeners are
 * also kept in this object's own fields so unbind can detach from exactly those instances. unbind
 * clears the target reference first, so it works once and a second call throws
 * IllegalStateException.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;

public class ShopFansSearchActivity_ViewBinding implements Unbinder {
  private ShopFansSearchActivity target;

  private View view2131296269;

  private TextWatcher view2131296269TextWatcher;

  private View view2131296268;

  private View view2131296267;

  @UiThread
  public ShopFansSearchActivity_ViewBinding(ShopFansSearchActivity target) {
    // Binding against the window's decor view makes every view in the activity's layout reachable
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopFansSearchActivity_ViewBinding(final ShopFansSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and both methods, so a missing view produces an error
    // that points at what needed it.
    view = Utils.findRequiredView(source, R.id.shop_fans_search_act_edit_text, "field 'editText', method 'searchGoodOnEditorAction', and method 'editOnTextChanged'");
    target.editText = Utils.castView(view, R.id.shop_fans_search_act_edit_text, "field 'editText'", EditText.class);
    // Kept so unbind can remove both the editor-action listener and the text watcher from this
    // same view.
    view2131296269 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The target's boolean is returned unchanged, so the activity decides whether the editor
        // action counts as handled.
        return target.searchGoodOnEditorAction(p0, p1, p2);
      }
    });
    // Stored in a field because removeTextChangedListener in unbind must receive this exact
    // instance.
    view2131296269TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editOnTextChanged(p0, p1, p2, p3);
      }

      // Only onTextChanged is forwarded; the before and after callbacks do nothing.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296269TextWatcher);
    view = Utils.findRequiredView(source, R.id.shop_fans_search_act_clean_edit_text, "field 'cleanEditText' and method 'cleanEditText'");
    target.cleanEditText = view;
    view2131296268 = view;
    // DebouncingOnClickListener filters out repeated clicks arriving in quick succession, so one
    // rapid double tap clears the text once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanEditText(p0);
      }
    });
    // These two views get no listeners, so they need no reference here for unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_fans_search_act_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.shop_fans_search_act_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // The cancel view is not stored on the target; only its click handler is bound, so this object
    // keeps the sole reference.
    view = Utils.findRequiredView(source, R.id.shop_fans_search_act_cancle_search, "method 'cancleSearch'");
    view2131296267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancleSearch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFansSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the teardown so a repeated unbind hits the guard above instead of touching
    // cleared fields.
    this.target = null;

    // Clearing the activity's fields lets its views be released once the binding is dropped.
    target.editText = null;
    target.cleanEditText = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;

    ((TextView) view2131296269).setOnEditorActionListener(null);
    ((TextView) view2131296269).removeTextChangedListener(view2131296269TextWatcher);
    // The listener and watcher removal just above needs both the view and the watcher, so those
    // fields are nulled only afterwards.
    view2131296269TextWatcher = null;
    view2131296269 = null;
    view2131296268.setOnClickListener(null);
    view2131296268 = null;
    view2131296267.setOnClickListener(null);
    view2131296267 = null;
  }
}
