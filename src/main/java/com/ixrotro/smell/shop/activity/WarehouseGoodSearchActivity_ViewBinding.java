/*
 * Connects the views of the warehouse good search screen to fields of a
 * WarehouseGoodSearchActivity and sends their events to its methods, and unbind undoes both. The
 * constructor finds each view under the given root, casts it and stores it in the activity. Any
 * view that gets a listener is also kept in a private field here, so unbind can detach exactly
 * what was attached. The text watcher instance is kept too, since removeTextChangedListener needs
 * that same object. Binding must happen after the content view is set, and unbind may run only
 * once.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.swipetoloadlayout.SwipeToLoadLayout;

public class WarehouseGoodSearchActivity_ViewBinding implements Unbinder {
  private WarehouseGoodSearchActivity target;

  /**
   * Holds the search edit text after binding; unbind uses it to drop the editor action listener
   * and the watcher, because the activity's editText field is nulled before that step.
   */
  private View view2131297914;

  private TextWatcher view2131297914TextWatcher;

  private View view2131297913;

  private View view2131297916;

  private View view2131297912;

  @UiThread
  public WarehouseGoodSearchActivity_ViewBinding(WarehouseGoodSearchActivity target) {
    // With no root given, the window's decor view is searched, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarehouseGoodSearchActivity_ViewBinding(final WarehouseGoodSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // absent, so a layout without it fails here at bind time.
    view = Utils.findRequiredView(source, R.id.warehouse_good_search_act_edit_text, "field 'editText', method 'searchGoodOnEditorAction', and method 'editOnTextChanged'");
    target.editText = Utils.castView(view, R.id.warehouse_good_search_act_edit_text, "field 'editText'", EditText.class);
    view2131297914 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.searchGoodOnEditorAction(p0, p1, p2);
      }
    });
    // Only onTextChanged is forwarded; the before and after callbacks do nothing.
    view2131297914TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.editOnTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297914TextWatcher);
    view = Utils.findRequiredView(source, R.id.warehouse_good_search_act_clean_edit_text, "field 'cleanEditText' and method 'cleanEditText'");
    target.cleanEditText = view;
    view2131297913 = view;
    // DebouncingOnClickListener ignores a click that comes before it has re-enabled itself after
    // the previous one, so a fast double tap calls cleanEditText once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanEditText(p0);
      }
    });
    // Views without events are only found and cast; no private field is kept for them because
    // unbind has no listener to remove.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.warehouse_good_search_act_recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.warehouse_good_search_act_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.warehouse_good_search_act_show_null_layout, "field 'showNullLayout' and method 'reLoadData'");
    target.showNullLayout = Utils.castView(view, R.id.warehouse_good_search_act_show_null_layout, "field 'showNullLayout'", ViewGroup.class);
    view2131297916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoadData();
      }
    });
    target.nullLayoutTitle = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_title, "field 'nullLayoutTitle'", TextView.class);
    target.nullLayoutImage = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_image, "field 'nullLayoutImage'", ImageView.class);
    // The cancel view has no activity field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.warehouse_good_search_act_cancle_search, "method 'cancleSearch'");
    view2131297912 = view;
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
    WarehouseGoodSearchActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.cleanEditText = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.showNullLayout = null;
    target.nullLayoutTitle = null;
    target.nullLayoutImage = null;

    ((TextView) view2131297914).setOnEditorActionListener(null);
    ((TextView) view2131297914).removeTextChangedListener(view2131297914TextWatcher);
    view2131297914TextWatcher = null;
    view2131297914 = null;
    view2131297913.setOnClickListener(null);
    view2131297913 = null;
    view2131297916.setOnClickListener(null);
    view2131297916 = null;
    view2131297912.setOnClickListener(null);
    view2131297912 = null;
  }
}
