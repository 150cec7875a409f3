/*
 * Connects a ChatMessagesAdapter.ViewHolder to its item view. The constructor finds each required
 * child, casts it where the holder's field needs a type, and stores it. It then attaches listeners
 * that forward left-avatar and speech-layout clicks, and long presses on the text, speech and
 * image layouts, to the holder's methods. Each view that gets a listener is also kept here.
 * unbind, which may run only once, nulls every holder field and then removes those listeners.
 */
package com.ixrotro.smell.shop.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brinobex.product.ui.RadiusClipLinearLayout;

import com.ixrotro.smell.shop.R;

public class ChatMessagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatMessagesAdapter.ViewHolder target;

  private View view7f0900c9;

  private View view7f0900d0;

  private View view7f0900cb;

  private View view7f0900c8;

  @UiThread
  public ChatMessagesAdapter$ViewHolder_ViewBinding(final ChatMessagesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and castView throws if the view is not
    // of the field's type. The quoted text names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.chat_message_list_item_left_user_image, "field 'leftUserImage' and method 'clickTargetUserHead'");
    target.leftUserImage = Utils.castView(view, R.id.chat_message_list_item_left_user_image, "field 'leftUserImage'", ImageView.class);
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTargetUserHead();
      }
    });
    target.reightUserImage = Utils.findRequiredViewAsType(source, R.id.chat_message_list_item_right_user_image, "field 'reightUserImage'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.chat_message_list_item_content_layout, "field 'contentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chat_message_list_item_text_content_layout, "field 'textContentLayout' and method 'longClickItemText'");
    target.textContentLayout = Utils.castView(view, R.id.chat_message_list_item_text_content_layout, "field 'textContentLayout'", FrameLayout.class);
    view7f0900d0 = view;
    // The holder's boolean is returned as is. false leaves the long press unconsumed, so the
    // view's normal press handling carries on.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.longClickItemText();
      }
    });
    target.textContent = Utils.findRequiredViewAsType(source, R.id.chat_message_list_item_text_content, "field 'textContent'", TextView.class);
    // The speech layout carries both a click and a long-click listener, and unbind removes both.
    // If longClickItemContent returns false, releasing the press can still deliver a click, so
    // clickSpeech may run after the long press.
    view = Utils.findRequiredView(source, R.id.chat_message_list_item_speech_content_layout, "field 'speechContentLayout', method 'clickSpeech', and method 'longClickItemContent'");
    target.speechContentLayout = Utils.castView(view, R.id.chat_message_list_item_speech_content_layout, "field 'speechContentLayout'", RadiusClipLinearLayout.class);
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSpeech();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.longClickItemContent();
      }
    });
    // These two icons are stored as plain Views, with no cast.
    target.speechContentLeftIcon = Utils.findRequiredView(source, R.id.chat_message_list_item_speech_content_left_icon, "field 'speechContentLeftIcon'");
    target.speechContentRightIcon = Utils.findRequiredView(source, R.id.chat_message_list_item_speech_content_right_icon, "field 'speechContentRightIcon'");
    target.speechContentLength = Utils.findRequiredViewAsType(source, R.id.chat_message_list_item_speech_content_length, "field 'speechContentLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_message_list_item_image_content_layout, "field 'imageContentLayout' and method 'longClickItemImage'");
    target.imageContentLayout = Utils.castView(view, R.id.chat_message_list_item_image_content_layout, "field 'imageContentLayout'", ImageView.class);
    view7f0900c8 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.longClickItemImage();
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.chat_message_list_item_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMessagesAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag. It is cleared first, so any later unbind call fails here
    // instead of reaching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftUserImage = null;
    target.reightUserImage = null;
    target.contentLayout = null;
    target.textContentLayout = null;
    target.textContent = null;
    target.speechContentLayout = null;
    target.speechContentLeftIcon = null;
    target.speechContentRightIcon = null;
    target.speechContentLength = null;
    target.imageContentLayout = null;
    target.time = null;

    // Listeners are removed before the stored views are dropped, so those views no longer call
    // back into the holder.
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f0900d0.setOnLongClickListener(null);
    view7f0900d0 = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb.setOnLongClickListener(null);
    view7f0900cb = null;
    view7f0900c8.setOnLongClickListener(null);
    view7f0900c8 = null;
  }
}
