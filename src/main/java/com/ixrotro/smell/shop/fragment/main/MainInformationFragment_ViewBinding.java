/*
 * Connects the message-screen fragment to its layout. The constructor finds the conversation list
 * view and five shortcut views in the source, stores the conversation list in the fragment, and
 * routes each shortcut's clicks to the matching no-argument handler. The shortcut views are kept
 * here only so unbind can detach their listeners. unbind clears the fragment's field and these
 * references, and throws if called a second time.
 */
package com.ixrotro.smell.shop.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.ixrotro.smell.shop.R;

public class MainInformationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private MainInformationFragment target;

  private View clickToShopFansView;
  private View clickToFollowInformationView;
  private View clickToInformationSettingView;
  private View clickToInformationView;
  private View clickToMoveAboutView;

  /**
   * Must run on the UI thread with the inflated layout as source. A missing id throws, and the
   * quoted description names what needed that view.
   */
  @UiThread
  public MainInformationFragment_ViewBinding(final MainInformationFragment target, View source) {
    this.target = target;

    View view;
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.information_frag_conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
    view = Utils.findRequiredView(source, R.id.information_frag_click_to_shop_fans, "method 'clickToShopFans'");
    clickToShopFansView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so a fast double tap
    // starts the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToShopFans();
      }
    });
    view = Utils.findRequiredView(source, R.id.information_frag_click_to_follow_information, "method 'clickToFollowInformation'");
    clickToFollowInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToFollowInformation();
      }
    });
    view = Utils.findRequiredView(source, R.id.information_frag_click_to_information_setting, "method 'clickToInformationSetting'");
    clickToInformationSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToInformationSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.information_frag_click_to_information, "method 'clickToInformation'");
    clickToInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToInformation();
      }
    });
    // This entry only leads to a hint dialog in the fragment, but it is bound the same way as the
    // other shortcuts.
    view = Utils.findRequiredView(source, R.id.information_frag_click_to_move_about, "method 'clickToMoveAbout'");
    clickToMoveAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToMoveAbout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // conversationLayout is the only fragment field set by this binding; the shortcut views are
    // bound as listeners alone.
    target.conversationLayout = null;

    // Listeners are removed before the references are dropped. Each anonymous listener holds the
    // fragment, so removing them stops the views from keeping it reachable.
    clickToShopFansView.setOnClickListener(null);
    clickToShopFansView = null;
    clickToFollowInformationView.setOnClickListener(null);
    clickToFollowInformationView = null;
    clickToInformationSettingView.setOnClickListener(null);
    clickToInformationSettingView = null;
    clickToInformationView.setOnClickListener(null);
    clickToInformationView = null;
    clickToMoveAboutView.setOnClickListener(null);
    clickToMoveAboutView = null;
  }
}
