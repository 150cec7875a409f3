/*
 * Stand-in for the Tencent IM UI kit's ConversationLayout: a title bar over the conversation list,
 * built in code. initDefault() fills the list from the in-memory IM core stand-in (IMStandIn) and
 * follows it live while the view is attached: new messages, unread counts, pinning, deletion and
 * sign-in changes all redraw the list.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.IMStandIn;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.ui.badge.OnTIMBadgeHideListener;

public class ConversationLayout extends LinearLayout {

    private TitleBarLayout titleBar;
    private ConversationListLayout conversationList;
    /** initDefault 已调用 */
    private boolean initialized = false;
    private boolean listening = false;

    private final IMStandIn.Listener imListener = new IMStandIn.Listener() {
        @Override
        public void onConversationsChanged() {
            refresh();
        }
    };

    public ConversationLayout(Context context) {
        super(context);
        init(context);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        titleBar = new TitleBarLayout(context);
        titleBar.setTitle("会话");
        titleBar.getLeftIcon().setVisibility(GONE);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * 载入会话并开始跟随IM变化，可重复调用
     */
    public void initDefault() {
        initialized = true;
        startListening();
        refresh();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public void setOnTIMBadgeHideListener(OnTIMBadgeHideListener listener) {
        conversationList.setOnTIMBadgeHideListener(listener);
    }

    /**
     * 切换会话的置顶状态
     */
    public void setConversationTop(int position, ConversationInfo conversationInfo) {
        IMStandIn.setConversationTop(conversationInfo.getId(), !conversationInfo.isTop());
    }

    /**
     * 删除会话
     */
    public void deleteConversation(int position, ConversationInfo conversationInfo) {
        IMStandIn.deleteConversation(conversationInfo.getId());
    }

    private void refresh() {
        conversationList.setDataSource(IMStandIn.getConversationList());
    }

    private void startListening() {
        if (!listening) {
            listening = true;
            IMStandIn.addListener(imListener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (initialized) {
            startListening();
            refresh();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        listening = false;
        IMStandIn.removeListener(imListener);
    }
}
