/*
 * Stand-in for the Tencent IM UI kit's ChatLayout: a one-to-one chat screen body built in code, title
 * bar over message list over input area. setChatInfo shows the peer's messages from the in-memory IM
 * core stand-in (IMStandIn), marks them read and follows the conversation live while the view is
 * attached; the chat counts as open there, so messages arriving meanwhile are read at once.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.IMStandIn;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * In this stub the chat's messages come from the in-process IMStandIn store and are re-read as a
 * whole list on every change, unlike the kit's ChatLayout, which loads and sends them through the
 * IM SDK.
 */
public class ChatLayout extends LinearLayout {

    private TitleBarLayout titleBar;
    private MessageLayout messageLayout;
    private InputLayout inputLayout;
    private ChatInfo chatInfo = null;
    /** 已在IM核心登记为打开的聊天并监听 */
    private boolean listening = false;

    private final IMStandIn.Listener imListener = new IMStandIn.Listener() {
        @Override
        public void onMessagesChanged(String peerId) {
            if (chatInfo != null && TextUtils.equals(peerId, chatInfo.getId())) {
                refresh();
            }
        }

        @Override
        public void onConversationsChanged() {
            // A new sign-in shows that account's side of the chat, a sign-out an empty one.
            if (chatInfo != null) {
                refresh();
            }
        }
    };

    public ChatLayout(Context context) {
        super(context);
        init(context);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 默认行为：返回键关闭界面，长按消息弹出菜单
     */
    public void initDefault() {
        titleBar.setOnLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getContext();
                while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                messageLayout.showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }
        });
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /**
     * 设置聊天对象：显示名字与消息，标为已读，开始跟随新消息
     */
    public void setChatInfo(ChatInfo chatInfo) {
        if (listening) {
            stopListening();
        }
        this.chatInfo = chatInfo;
        titleBar.setTitle(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName());
        messageLayout.setChatInfo(chatInfo);
        inputLayout.setChatInfo(chatInfo);
        startListening();
        refresh();
    }

    private void refresh() {
        messageLayout.setDataSource(IMStandIn.getMessages(chatInfo.getId()));
    }

    private void startListening() {
        if (!listening && chatInfo != null) {
            listening = true;
            IMStandIn.addListener(imListener);
            IMStandIn.enterChat(chatInfo.getId());
        }
    }

    private void stopListening() {
        listening = false;
        IMStandIn.removeListener(imListener);
        if (chatInfo != null) {
            IMStandIn.exitChat(chatInfo.getId());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (chatInfo != null && !listening) {
            startListening();
            refresh();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listening) {
            stopListening();
        }
    }
}
