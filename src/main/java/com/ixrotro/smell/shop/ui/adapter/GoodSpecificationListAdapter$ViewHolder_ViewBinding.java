/*
 * Looks up each view of a specification row by id and stores the required ones in the ViewHolder's
 * public fields. It also attaches text watchers and click listeners that forward to the holder's
 * handler methods. The constructor keeps, in its own fields, each view that got a listener and
 * each watcher, so that unbind can detach exactly those listeners. For the name, price and stock
 * edits only onTextChanged is forwarded; the before and after callbacks do nothing. unbind works
 * once; a second call throws because target is already null.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class GoodSpecificationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views and the callbacks; set to null by unbind, which is how a
   * repeated unbind is detected.
   */
  private GoodSpecificationListAdapter.ViewHolder target;

  private View specificationNameEditView;

  /**
   * Kept next to its view because removeTextChangedListener needs this same watcher instance to
   * detach it.
   */
  private TextWatcher specificationNameEditWatcher;

  private View specificationPriceEditView;

  private TextWatcher specificationPriceEditWatcher;

  private View specificationStockEditView;

  private TextWatcher specificationStockEditWatcher;

  private View specificationImageIconView;

  private View deleteItemSpecificationView;

  private View deleteSpecificationImageView;

  /**
   * Utils.findRequiredView fails when the id is missing from source, and the description string
   * names the field and method in that error, so a layout lacking any of these ids breaks at
   * holder creation.
   */
  @UiThread
  public GoodSpecificationListAdapter$ViewHolder_ViewBinding(GoodSpecificationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description names both a field and a method because this one view is stored on the
    // holder and also drives the text callback.
    view = Utils.findRequiredView(source, R.id.release_good_act_specification_name_edit, "field 'specificationNameEdit' and method 'specificationNameOnTextChanged'");
    target.specificationNameEdit = Utils.castView(view, R.id.release_good_act_specification_name_edit, "field 'specificationNameEdit'", EditText.class);
    specificationNameEditView = view;
    specificationNameEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Arguments pass through unchanged, so the holder's parameters (s, start, before, count)
        // get the text, start, count and after values in that order.
        target.specificationNameOnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(specificationNameEditWatcher);
    view = Utils.findRequiredView(source, R.id.release_good_act_specification_price_edit, "field 'specificationPriceEdit' and method 'specificationPriceOnTextChanged'");
    target.specificationPriceEdit = Utils.castView(view, R.id.release_good_act_specification_price_edit, "field 'specificationPriceEdit'", EditText.class);
    specificationPriceEditView = view;
    specificationPriceEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.specificationPriceOnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(specificationPriceEditWatcher);
    view = Utils.findRequiredView(source, R.id.release_good_act_specification_stock_edit, "field 'specificationStockEdit' and method 'specificationStockOnTextChanged'");
    target.specificationStockEdit = Utils.castView(view, R.id.release_good_act_specification_stock_edit, "field 'specificationStockEdit'", EditText.class);
    specificationStockEditView = view;
    specificationStockEditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.specificationStockOnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(specificationStockEditWatcher);
    // Stored as a plain View with no cast, since only visibility and clicks are used on it.
    view = Utils.findRequiredView(source, R.id.release_good_act_specification_image_icon, "field 'specificationImageIcon' and method 'clickSelectImageItem'");
    target.specificationImageIcon = view;
    specificationImageIconView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectImageItem();
      }
    });
    // findRequiredViewAsType finds and casts in one step; these views get no listener, so no view
    // field is kept for them.
    target.showSpecificationImageLayout = Utils.findRequiredViewAsType(source, R.id.release_good_act_show_specification_image_layout, "field 'showSpecificationImageLayout'", ViewGroup.class);
    target.showSpecificationImage = Utils.findRequiredViewAsType(source, R.id.release_good_act_show_specification_image, "field 'showSpecificationImage'", ImageView.class);
    // This view has no holder field; only this binding keeps it, to clear its click listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.release_good_act_click_delete_item_specification, "method 'clickDeleteItemSpecification'");
    deleteItemSpecificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteItemSpecification();
      }
    });
    view = Utils.findRequiredView(source, R.id.release_good_act_delete_specification_image, "method 'clickDeleteSpecificationImage'");
    deleteSpecificationImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteSpecificationImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodSpecificationListAdapter.ViewHolder target = this.target;
    // Reading target into a local and nulling the field first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Holder fields are nulled so that the holder no longer references the row's views.
    target.specificationNameEdit = null;
    target.specificationPriceEdit = null;
    target.specificationStockEdit = null;
    target.specificationImageIcon = null;
    target.showSpecificationImageLayout = null;
    target.showSpecificationImage = null;

    ((TextView) specificationNameEditView).removeTextChangedListener(specificationNameEditWatcher);
    // Dropping both references after removal lets the watcher and its captured holder be released.
    specificationNameEditWatcher = null;
    specificationNameEditView = null;
    ((TextView) specificationPriceEditView).removeTextChangedListener(specificationPriceEditWatcher);
    specificationPriceEditWatcher = null;
    specificationPriceEditView = null;
    ((TextView) specificationStockEditView).removeTextChangedListener(specificationStockEditWatcher);
    specificationStockEditWatcher = null;
    specificationStockEditView = null;

    // Clearing each click listener stops clicks on still-attached views from reaching the unbound
    // holder.
    specificationImageIconView.setOnClickListener(null);
    specificationImageIconView = null;
    deleteItemSpecificationView.setOnClickListener(null);
    deleteItemSpecificationView = null;
    deleteSpecificationImageView.setOnClickListener(null);
    deleteSpecificationImageView = null;
  }
}
