/*
 * Butter Knife binding for SaleGoodSearchActivity: it finds the activity's views under a source
 * view, assigns them to the activity's fields, and attaches listeners that forward editor actions,
 * text changes and clicks to the activity's handler methods. Every lookup is required, so the
 * layout must already be set; Butter Knife's required lookup throws when a view is missing. Views
 * that get listeners are also kept in the view7f… fields so unbind can detach those listeners.
 * unbind can succeed only once.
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

public class SaleGoodSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SaleGoodSearchActivity target;

  private View view7f090475;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher view7f090475TextWatcher;

  private View view7f090474;

  private View view7f090477;

  private View view7f090473;

  @UiThread
  public SaleGoodSearchActivity_ViewBinding(SaleGoodSearchActivity target) {
    // The one-argument form searches the window's decor view, which is why onCreate binds only
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleGoodSearchActivity_ViewBinding(final SaleGoodSearchActivity target, View source) {
    this.target = target;

    View view;
    // The edit text gets two listeners: an editor-action listener that returns
    // searchGoodOnEditorAction's result to the framework, and a watcher that forwards only
    // onTextChanged.
    view = Utils.findRequiredView(source, R.id.sale_good_search_act_edit_text, "field 'editText', method 'searchGoodOnEditorAction', and method 'editOnTextChanged'");
    target.editText = Utils.castView(view, R.id.sale_good_search_act_edit_text, "field 'editText'", EditText.class);
    view7f090475 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.searchGoodOnEditorAction(p0, p1, p2
        );
      }
    });
    view7f090475TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editOnTextChanged(p0, p1, p2, p3
        );
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090475TextWatcher);
    view = Utils.findRequiredView(source, R.id.sale_good_search_act_clean_edit_text, "field 'cleanEditText' and method 'cleanEditText'");
    target.cleanEditText = view;
    view7f090474 = view;
    // DebouncingOnClickListener calls doClick, which forwards the tapped view to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanEditText(p0
        );
      }
    });
    // Views without listeners are only assigned, so unbind just nulls their fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.sale_good_search_act_recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.sale_good_search_act_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.sale_good_search_act_show_null_layout, "field 'showNullLayout' and method 'reLoadData'");
    target.showNullLayout = Utils.castView(view, R.id.sale_good_search_act_show_null_layout, "field 'showNullLayout'", ViewGroup.class);
    view7f090477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoadData();
      }
    });
    target.nullLayoutTitle = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_title, "field 'nullLayoutTitle'", TextView.class);
    target.nullLayoutImage = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_image, "field 'nullLayoutImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sale_good_search_act_cancle_search, "method 'cancleSearch'");
    view7f090473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancleSearch(p0
        );
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleGoodSearchActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.cleanEditText = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.showNullLayout = null;
    target.nullLayoutTitle = null;
    target.nullLayoutImage = null;

    ((TextView) view7f090475).setOnEditorActionListener(null);
    ((TextView) view7f090475).removeTextChangedListener(view7f090475TextWatcher);
    // Listeners are detached from the views before the references are dropped, so the views no
    // longer call into the released activity.
    view7f090475TextWatcher = null;
    view7f090475 = null;
    view7f090474.setOnClickListener(null);
    view7f090474 = null;
    view7f090477.setOnClickListener(null);
    view7f090477 = null;
    view7f090473.setOnClickListener(null);
    view7f090473 = null;
  }
}
