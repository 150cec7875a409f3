/*
 * Wires GoodAnalysisSearchActivity to its layout: each bound field is looked up by id,
 * type-checked and assigned, and each bound method is attached as a listener on its view. The
 * views that get listeners are kept in fields so that unbind() can detach those listeners and null
 * the activity's fields, after which this binding cannot be used again.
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

public class GoodAnalysisSearchActivity_ViewBinding implements Unbinder {
  private GoodAnalysisSearchActivity target;

  /**
   * Views holding listeners, kept so unbind() can detach those exact listeners later.
   */
  private View editTextView;
  private TextWatcher editTextWatcher;
  private View cleanEditTextView;
  private View showNullLayoutView;
  private View cancleSearchView;

  @UiThread
  public GoodAnalysisSearchActivity_ViewBinding(GoodAnalysisSearchActivity target) {
    // The one-argument form searches the activity window's decor view, so the content view must
    // already be set; onCreate binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodAnalysisSearchActivity_ViewBinding(final GoodAnalysisSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws IllegalStateException naming these members if the id
    // is absent, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.good_analysis_search_act_edit_text, "field 'editText', method 'searchGoodOnEditorAction', and method 'editOnTextChanged'");
    // castView throws if the view found is not an EditText.
    target.editText = Utils.castView(view, R.id.good_analysis_search_act_edit_text, "field 'editText'", EditText.class);
    editTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's boolean is returned unchanged, so true from searchGoodOnEditorAction marks
        // the action consumed.
        return target.searchGoodOnEditorAction(p0, p1, p2);
      }
    });
    // Stored in a field because removeTextChangedListener needs this same instance; only
    // onTextChanged forwards to the activity.
    editTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editOnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextWatcher);
    view = Utils.findRequiredView(source, R.id.good_analysis_search_act_clean_edit_text, "field 'cleanEditText' and method 'cleanEditText'");
    target.cleanEditText = view;
    cleanEditTextView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in rapid succession, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanEditText(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.good_analysis_search_act_recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.good_analysis_search_act_swipe_to_load_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.good_analysis_search_act_show_null_layout, "field 'showNullLayout' and method 'reLoadData'");
    target.showNullLayout = Utils.castView(view, R.id.good_analysis_search_act_show_null_layout, "field 'showNullLayout'", ViewGroup.class);
    showNullLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoadData();
      }
    });
    target.nullLayoutTitle = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_title, "field 'nullLayoutTitle'", TextView.class);
    target.nullLayoutImage = Utils.findRequiredViewAsType(source, R.id.app_page_null_layout_show_image, "field 'nullLayoutImage'", ImageView.class);
    // The cancel view has no field in the activity, only a click method.
    view = Utils.findRequiredView(source, R.id.good_analysis_search_act_cancle_search, "method 'cancleSearch'");
    cancleSearchView = view;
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
    GoodAnalysisSearchActivity target = this.target;
    // A second unbind throws; nulling target first marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first; removing the listeners then uses the views saved in
    // this binding, not those fields.
    target.editText = null;
    target.cleanEditText = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;
    target.showNullLayout = null;
    target.nullLayoutTitle = null;
    target.nullLayoutImage = null;

    ((TextView) editTextView).setOnEditorActionListener(null);
    ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
    editTextWatcher = null;
    editTextView = null;
    cleanEditTextView.setOnClickListener(null);
    cleanEditTextView = null;
    showNullLayoutView.setOnClickListener(null);
    showNullLayoutView = null;
    cancleSearchView.setOnClickListener(null);
    cancleSearchView = null;
  }
}
