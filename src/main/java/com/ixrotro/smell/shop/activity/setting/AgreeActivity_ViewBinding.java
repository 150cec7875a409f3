/*
 * Connects AgreeActivity to its layout. The constructor looks up the title and content text views,
 * stores them in the activity's fields, and routes clicks on both the title view and the back view
 * to actBack. The two clickable views are kept in fields so that unbind can detach their listeners
 * and drop every reference.
 */
package com.ixrotro.smell.shop.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class AgreeActivity_ViewBinding implements Unbinder {
  private AgreeActivity target;

  private View view2131296283;

  private View view2131296386;

  @UiThread
  public AgreeActivity_ViewBinding(AgreeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreeActivity_ViewBinding(final AgreeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.agree_act_title, "field 'showTitle' and method 'actBack'");
    target.showTitle = Utils.castView(view, R.id.agree_act_title, "field 'showTitle'", TextView.class);
    view2131296283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    target.showContent = Utils.findRequiredViewAsType(source, R.id.agree_act_show_content, "field 'showContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agree_act_back, "method 'actBack'");
    view2131296386 = view;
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
    AgreeActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTitle = null;
    target.showContent = null;

    view2131296283.setOnClickListener(null);
    view2131296283 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
