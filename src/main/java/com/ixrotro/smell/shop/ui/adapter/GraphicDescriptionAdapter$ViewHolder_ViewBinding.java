/*
 * Wires one GraphicDescriptionAdapter.ViewHolder to the views of its row layout and to its handler
 * methods. The constructor looks up six views by id and stores them in the holder's public fields.
 * It then attaches a text watcher to the edit text and click listeners to the delete, insert,
 * move-up and move-down views, each forwarding to the matching holder method. The binding keeps
 * its own references to the views it put listeners on, so unbind can detach exactly those
 * listeners after the holder's fields are cleared. unbind may run once per binding; a second call
 * throws.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrotro.smell.shop.R;

public class GraphicDescriptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes this field the marker that the binding has already been
   * cleared.
   */
  private GraphicDescriptionAdapter.ViewHolder target;

  /**
   * These copies survive unbind clearing the holder's fields, so the listeners attached below can
   * still be removed afterwards.
   */
  private View editTextView;
  private TextWatcher editTextWatcher;
  private View deleteView;
  private View insertView;
  private View moveUpView;
  private View moveDownView;

  @UiThread
  public GraphicDescriptionAdapter$ViewHolder_ViewBinding(final GraphicDescriptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id makes the lookup throw, and the quoted description names the field in that
    // error.
    target.showImage = Utils.findRequiredViewAsType(source, R.id.graphic_description_layout_item_show_image, "field 'showImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.graphic_description_layout_item_show_edit_text, "field 'showEditText' and method 'editOnTextChanged'");
    target.showEditText = Utils.castView(view, R.id.graphic_description_layout_item_show_edit_text, "field 'showEditText'", EditText.class);
    editTextView = view;
    // Only onTextChanged is forwarded, so the holder hears each edit once, already holding the new
    // text; the before and after hooks are left empty.
    editTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editOnTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
      }

      @Override
      public void afterTextChanged(Editable arg0) {
      }
    };
    ((TextView) view).addTextChangedListener(editTextWatcher);
    view = Utils.findRequiredView(source, R.id.graphic_description_layout_item_delete, "field 'delete' and method 'clickItemDelete'");
    target.delete = view;
    deleteView = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap does not
    // delete or move a row twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItemDelete(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.graphic_description_layout_item_insert, "field 'insert' and method 'clickItemInsert'");
    target.insert = view;
    insertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItemInsert(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.graphic_description_layout_item_move_up, "field 'moveUp' and method 'clickItemMoveUp'");
    target.moveUp = view;
    moveUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItemMoveUp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.graphic_description_layout_item_move_down, "field 'moveDown' and method 'clickItemMoveDown'");
    target.moveDown = view;
    moveDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItemMoveDown(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GraphicDescriptionAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise reach the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields drops its view references when the row is torn down.
    target.showImage = null;
    target.showEditText = null;
    target.delete = null;
    target.insert = null;
    target.moveUp = null;
    target.moveDown = null;

    ((TextView) editTextView).removeTextChangedListener(editTextWatcher);
    editTextWatcher = null;
    editTextView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    insertView.setOnClickListener(null);
    insertView = null;
    moveUpView.setOnClickListener(null);
    moveUpView = null;
    moveDownView.setOnClickListener(null);
    moveDownView = null;
  }
}
