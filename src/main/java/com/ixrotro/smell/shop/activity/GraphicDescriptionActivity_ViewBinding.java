/*
 * Connects GraphicDescriptionActivity to its layout. It looks up the two layout groups and the
 * recycler view into the activity's public fields. It also attaches debounced click listeners: the
 * back and title views call actBack, both add views call clickAdd, and the save view calls
 * clickSave. unbind undoes all of this and may run only once per binding.
 */
package com.ixrotro.smell.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.ui.ScrollRecyclerView;

public class GraphicDescriptionActivity_ViewBinding implements Unbinder {
  private GraphicDescriptionActivity target;

  private View backView;
  private View titleView;
  private View clickNullDataToAddView;
  private View clickAddView;
  private View clickSaveView;

  @UiThread
  public GraphicDescriptionActivity_ViewBinding(GraphicDescriptionActivity target) {
    // The one-argument form searches the activity window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GraphicDescriptionActivity_ViewBinding(final GraphicDescriptionActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field or method in the error raised when a view with that
    // id is missing or has the wrong type.
    target.nullData = Utils.findRequiredViewAsType(source, R.id.graphic_description_act_null_data, "field 'nullData'", ViewGroup.class);
    target.showData = Utils.findRequiredViewAsType(source, R.id.graphic_description_act_show_data, "field 'showData'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.graphic_description_act_recycler_view, "field 'recyclerView'", ScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.graphic_description_act_back, "method 'actBack'");
    // Each clickable view is kept in a field so unbind can remove its listener later.
    backView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap does not call the activity
    // method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.graphic_description_act_title, "method 'actBack'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.graphic_description_act_click_null_data_to_add, "method 'clickAdd'");
    clickNullDataToAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.graphic_description_act_click_add, "method 'clickAdd'");
    clickAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.graphic_description_act_click_save, "method 'clickSave'");
    clickSaveView = view;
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
    GraphicDescriptionActivity target = this.target;
    // A second unbind throws, because target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nullData = null;
    target.showData = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    clickNullDataToAddView.setOnClickListener(null);
    clickNullDataToAddView = null;
    clickAddView.setOnClickListener(null);
    clickAddView = null;
    clickSaveView.setOnClickListener(null);
    clickSaveView = null;
  }
}
