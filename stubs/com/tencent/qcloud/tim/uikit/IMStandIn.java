/*
 * Stand-in for the Tencent IM SDK core that the TUIKit UI kit drives (sign-in with a user id and a
 * UserSig, one-to-one conversations with unread counts, messages, offline push token). The real SDK
 * needs its native library, which cannot load on a JVM, so this is a small in-memory IM service of its
 * own. Every user id is an account that holds its one-to-one conversations; a message sent from one
 * account to another is stored in both accounts' conversations, and counts as unread for the receiver
 * unless the receiver is signed in here and has that chat open. The UI kit stand-in (ConversationLayout,
 * ChatLayout, InputLayout, TUIKitUtil) and the app's IMUtil / ThirdPushTokenMgr go through it.
 *
 * For tests and the start: postCustomerMessage(customerId, customerName, text) makes a customer write
 * to the signed-in store; postMessage(...) writes from any account to any account; getMessages(userId,
 * peerId) reads any account's side; reset() forgets all accounts and the sign-in.
 *
 * Listeners are always called on the main thread. Methods may be called from any thread.
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMStandIn {

    /**
     * 错误码：参数无效（空的用户ID、签名、会话ID或内容）
     */
    public static final int ERR_INVALID_PARAMETERS = 6017;

    /**
     * 错误码：尚未登录
     */
    public static final int ERR_NOT_LOGGED_IN = 6014;

    /**
     * IM事件监听，回调都在主线程
     */
    public static abstract class Listener {
        /**
         * 已登录账号收到一条新消息，会话的未读数已经更新
         */
        public void onNewMessage(MessageInfo messageInfo) {
        }

        /**
         * 已登录账号与 peerId 的消息列表有变化（发送、接收、删除）
         */
        public void onMessagesChanged(String peerId) {
        }

        /**
         * 会话列表有变化：新消息、未读数、置顶、删除，或者登录账号变了
         */
        public void onConversationsChanged() {
        }
    }

    private static final class Conversation {
        final String peerId;
        boolean top = false;
        int unread = 0;
        /** Sequence number of the newest message, used to order the list. */
        long lastSeq = 0;
        final List<MessageInfo> messages = new ArrayList<>();

        Conversation(String peerId) {
            this.peerId = peerId;
        }
    }

    private static final class Account {
        final String userId;
        String nickName = "";
        String pushToken = "";
        final Map<String, Conversation> conversations = new LinkedHashMap<>();

        Account(String userId) {
            this.userId = userId;
        }
    }

    private static Context context = null;
    /**
     * All accounts, conversations and messages live only in these static fields of the process,
     * not on disk or on a server as with the Tencent IM SDK. They are gone when the process ends
     * or reset() runs, and any caller in the process can read any account's side.
     */
    private static final Map<String, Account> accounts = new HashMap<>();
    private static String loginUser = null;
    private static String loginSig = null;
    /** Peers whose chat screen is open for the signed-in account. */
    private static final Set<String> viewingPeers = new HashSet<>();
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private static long msgSeq = 0;

    private IMStandIn() {
    }

    // ------------------------------------------------------------------ setup

    /**
     * 保存应用上下文（提示、文件目录用）
     */
    public static synchronized void init(Context c) {
        context = c == null ? null : c.getApplicationContext();
    }

    public static synchronized Context getContext() {
        return context;
    }

    public static void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * 清空全部账号、会话与登录状态（监听保留，并收到一次会话变化）
     */
    public static void reset() {
        synchronized (IMStandIn.class) {
            accounts.clear();
            loginUser = null;
            loginSig = null;
            viewingPeers.clear();
            msgSeq = 0;
        }
        notifyConversations();
    }

    // ------------------------------------------------------------------ sign-in

    /**
     * 以 userId 和 userSig 登录；已登录其他账号时先退出那个账号。回调在调用线程。
     */
    public static void login(String userId, String userSig, TIMCallBack callBack) {
        // Unlike the Tencent IM SDK, which checks the UserSig with its server, this stub accepts
        // any non-empty userSig. It creates the account on first sign-in and calls the callback
        // synchronously on the calling thread before returning.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            error(callBack, ERR_INVALID_PARAMETERS, "invalid params");
            return;
        }
        synchronized (IMStandIn.class) {
            if (!userId.equals(loginUser)) {
                viewingPeers.clear();
            }
            account(userId);
            loginUser = userId;
            loginSig = userSig;
        }
        notifyConversations();
        success(callBack);
    }

    public static void logout(TIMCallBack callBack) {
        synchronized (IMStandIn.class) {
            loginUser = null;
            loginSig = null;
            viewingPeers.clear();
        }
        notifyConversations();
        success(callBack);
    }

    public static synchronized boolean isLogin() {
        return loginUser != null;
    }

    /**
     * @return 已登录的用户ID，未登录为 null
     */
    public static synchronized String getLoginUser() {
        return loginUser;
    }

    /**
     * @return 登录时使用的签名，未登录为 null
     */
    public static synchronized String getLoginSig() {
        return loginSig;
    }

    // ------------------------------------------------------------------ conversations of the signed-in account

    /**
     * @return 已登录账号的会话，置顶的在前，其余按最新消息倒序；未登录为空列表
     */
    public static synchronized List<ConversationInfo> getConversationList() {
        List<ConversationInfo> result = new ArrayList<>();
        if (loginUser == null) {
            return result;
        }
        List<Conversation> list = new ArrayList<>(account(loginUser).conversations.values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.top != b.top) {
                    return a.top ? -1 : 1;
                }
                return Long.compare(b.lastSeq, a.lastSeq);
            }
        });
        for (Conversation conversation : list) {
            result.add(toInfo(conversation));
        }
        return result;
    }

    /**
     * @return 已登录账号与 peerId 的会话，没有时为 null
     */
    public static synchronized ConversationInfo getConversation(String peerId) {
        if (loginUser == null || peerId == null) {
            return null;
        }
        Conversation conversation = account(loginUser).conversations.get(peerId);
        return conversation == null ? null : toInfo(conversation);
    }

    /**
     * @return 已登录账号全部会话的未读总数，未登录为 0
     */
    public static synchronized int getTotalUnread() {
        if (loginUser == null) {
            return 0;
        }
        int sum = 0;
        for (Conversation conversation : account(loginUser).conversations.values()) {
            sum += conversation.unread;
        }
        return sum;
    }

    /**
     * 把与 peerId 的会话标为已读
     */
    public static void setReadMessage(String peerId, TIMCallBack callBack) {
        boolean loggedIn;
        boolean changed = false;
        synchronized (IMStandIn.class) {
            loggedIn = loginUser != null;
            Conversation conversation = loggedIn ? account(loginUser).conversations.get(peerId) : null;
            if (conversation != null && conversation.unread > 0) {
                conversation.unread = 0;
                changed = true;
            }
        }
        if (!loggedIn) {
            error(callBack, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (changed) {
            notifyConversations();
        }
        success(callBack);
    }

    /**
     * 把已登录账号的全部会话标为已读
     */
    public static void markAllRead() {
        boolean changed = false;
        synchronized (IMStandIn.class) {
            if (loginUser == null) {
                return;
            }
            for (Conversation conversation : account(loginUser).conversations.values()) {
                if (conversation.unread > 0) {
                    conversation.unread = 0;
                    changed = true;
                }
            }
        }
        if (changed) {
            notifyConversations();
        }
    }

    /**
     * 删除与 peerId 的会话及其本地消息（对方那边不受影响）
     */
    public static boolean deleteConversation(String peerId) {
        synchronized (IMStandIn.class) {
            if (loginUser == null || account(loginUser).conversations.remove(peerId) == null) {
                return false;
            }
        }
        notifyMessages(peerId);
        notifyConversations();
        return true;
    }

    public static boolean setConversationTop(String peerId, boolean top) {
        synchronized (IMStandIn.class) {
            if (loginUser == null) {
                return false;
            }
            Conversation conversation = account(loginUser).conversations.get(peerId);
            if (conversation == null) {
                return false;
            }
            conversation.top = top;
        }
        notifyConversations();
        return true;
    }

    /**
     * 聊天界面打开：与 peerId 的会话标为已读，之后收到的消息直接算已读
     */
    public static void enterChat(String peerId) {
        synchronized (IMStandIn.class) {
            if (loginUser == null || peerId == null) {
                return;
            }
            viewingPeers.add(peerId);
        }
        setReadMessage(peerId, null);
    }

    /**
     * 聊天界面关闭
     */
    public static synchronized void exitChat(String peerId) {
        viewingPeers.remove(peerId);
    }

    // ------------------------------------------------------------------ messages

    /**
     * @return 已登录账号与 peerId 的消息，旧的在前；未登录为空列表
     */
    public static synchronized List<MessageInfo> getMessages(String peerId) {
        if (loginUser == null) {
            return new ArrayList<>();
        }
        return getMessages(loginUser, peerId);
    }

    /**
     * @return 任一账号 userId 与 peerId 的消息，旧的在前
     */
    public static synchronized List<MessageInfo> getMessages(String userId, String peerId) {
        Account account = accounts.get(userId);
        Conversation conversation = account == null ? null : account.conversations.get(peerId);
        return conversation == null ? new ArrayList<MessageInfo>() : new ArrayList<>(conversation.messages);
    }

    /**
     * @return 任一账号 userId 在与 peerId 的会话里的未读数
     */
    public static synchronized int getUnread(String userId, String peerId) {
        Account account = accounts.get(userId);
        Conversation conversation = account == null ? null : account.conversations.get(peerId);
        return conversation == null ? 0 : conversation.unread;
    }

    /**
     * Sending in this stub is synchronous and returns the sender's copy. It returns null when
     * nobody is signed in, the peer is empty or the signed-in user itself, or the text or path is
     * empty, instead of reporting through a callback as the SDK's send does.
     */
    public static MessageInfo sendText(String peerId, String text) {
        return send(peerId, MessageInfo.MSG_TYPE_TEXT, text, null, 0);
    }

    public static MessageInfo sendImage(String peerId, String imagePath) {
        return send(peerId, MessageInfo.MSG_TYPE_IMAGE, null, imagePath, 0);
    }

    /**
     * @param duration 时长，秒
     */
    public static MessageInfo sendVoice(String peerId, String voicePath, int duration) {
        return send(peerId, MessageInfo.MSG_TYPE_AUDIO, null, voicePath, duration);
    }

    public static MessageInfo sendFile(String peerId, String filePath) {
        return send(peerId, MessageInfo.MSG_TYPE_FILE, null, filePath, 0);
    }

    /**
     * 删除已登录账号与 peerId 会话中的一条消息（对方那边不受影响）
     */
    public static boolean deleteMessage(String peerId, String msgId) {
        synchronized (IMStandIn.class) {
            if (loginUser == null) {
                return false;
            }
            Conversation conversation = account(loginUser).conversations.get(peerId);
            if (conversation == null) {
                return false;
            }
            MessageInfo found = null;
            for (MessageInfo messageInfo : conversation.messages) {
                if (messageInfo.getId().equals(msgId)) {
                    found = messageInfo;
                    break;
                }
            }
            if (found == null) {
                return false;
            }
            conversation.messages.remove(found);
        }
        notifyMessages(peerId);
        notifyConversations();
        return true;
    }

    /**
     * 顾客 customerId（昵称 customerName）给已登录的账号发一条文字消息
     *
     * @return 已登录账号收到的消息；未登录或参数为空时为 null
     */
    public static MessageInfo postCustomerMessage(String customerId, String customerName, String text) {
        String to = getLoginUser();
        if (to == null) {
            return null;
        }
        return postMessage(customerId, customerName, to, MessageInfo.MSG_TYPE_TEXT, text, null, 0);
    }

    /**
     * 任一账号 fromId 给任一账号 toId 发一条消息（接收方不必已登录，登录后可见）
     *
     * @param fromName 发送方昵称，空则不改
     * @param msgType  MessageInfo.MSG_TYPE_*
     * @param text     文字（文字消息）
     * @param dataPath 文件路径（图片、语音、文件消息）
     * @param duration 语音时长，秒
     * @return 接收方那边的消息；参数为空时为 null
     */
    public static MessageInfo postMessage(String fromId, String fromName, String toId, int msgType, String text,
                                          String dataPath, int duration) {
        MessageInfo[] pair = deliver(fromId, fromName, toId, msgType, text, dataPath, duration);
        return pair == null ? null : pair[1];
    }

    // ------------------------------------------------------------------ offline push

    /**
     * 为已登录账号设置离线推送 token
     */
    public static void setOfflinePushToken(String token, TIMCallBack callBack) {
        // The token is only stored on the signed-in account for getOfflinePushToken to read; it is
        // not registered with any push service.
        if (TextUtils.isEmpty(token)) {
            error(callBack, ERR_INVALID_PARAMETERS, "invalid params");
            return;
        }
        boolean loggedIn;
        synchronized (IMStandIn.class) {
            loggedIn = loginUser != null;
            if (loggedIn) {
                account(loginUser).pushToken = token;
            }
        }
        if (!loggedIn) {
            error(callBack, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        success(callBack);
    }

    /**
     * @return 账号 userId 的离线推送 token，没有为 ""
     */
    public static synchronized String getOfflinePushToken(String userId) {
        Account account = accounts.get(userId);
        return account == null ? "" : account.pushToken;
    }

    // ------------------------------------------------------------------ internals

    private static MessageInfo send(String peerId, int msgType, String text, String dataPath, int duration) {
        String from = getLoginUser();
        if (from == null) {
            return null;
        }
        MessageInfo[] pair = deliver(from, null, peerId, msgType, text, dataPath, duration);
        return pair == null ? null : pair[0];
    }

    /**
     * Stores the message on both sides.
     *
     * @return the sender's copy and the receiver's copy, or null when a parameter is empty
     */
    private static MessageInfo[] deliver(String fromId, String fromName, String toId, int msgType, String text,
                                         String dataPath, int duration) {
        boolean isText = msgType == MessageInfo.MSG_TYPE_TEXT;
        if (TextUtils.isEmpty(fromId) || TextUtils.isEmpty(toId) || fromId.equals(toId)
                || (isText ? TextUtils.isEmpty(text) : TextUtils.isEmpty(dataPath))) {
            return null;
        }
        MessageInfo sent;
        MessageInfo received;
        boolean fromIsLogin;
        boolean toIsLogin;
        synchronized (IMStandIn.class) {
            long seq = ++msgSeq;
            long time = System.currentTimeMillis();
            // Ids in this stub are the decimal form of a process-wide counter, unlike the SDK's
            // own message ids. The sender's and receiver's copies share one id, and ids restart at
            // 1 after reset().
            String msgId = String.valueOf(seq);
            Account from = account(fromId);
            if (!TextUtils.isEmpty(fromName)) {
                from.nickName = fromName;
            }
            Account to = account(toId);

            sent = new MessageInfo(msgId, fromId, toId, true, msgType, text, dataPath, duration, time);
            Conversation fromConversation = conversation(from, toId);
            fromConversation.messages.add(sent);
            fromConversation.lastSeq = seq;

            received = new MessageInfo(msgId, fromId, fromId, false, msgType, text, dataPath, duration, time);
            Conversation toConversation = conversation(to, fromId);
            toConversation.messages.add(received);
            toConversation.lastSeq = seq;
            toIsLogin = toId.equals(loginUser);
            fromIsLogin = fromId.equals(loginUser);
            if (!(toIsLogin && viewingPeers.contains(fromId))) {
                toConversation.unread++;
            }
        }
        if (fromIsLogin) {
            notifyMessages(toId);
            notifyConversations();
        }
        if (toIsLogin) {
            notifyMessages(fromId);
            notifyConversations();
            notifyNewMessage(received);
        }
        return new MessageInfo[]{sent, received};
    }

    private static Account account(String userId) {
        Account account = accounts.get(userId);
        if (account == null) {
            account = new Account(userId);
            accounts.put(userId, account);
        }
        return account;
    }

    private static Conversation conversation(Account account, String peerId) {
        Conversation conversation = account.conversations.get(peerId);
        if (conversation == null) {
            conversation = new Conversation(peerId);
            account.conversations.put(peerId, conversation);
        }
        return conversation;
    }

    private static ConversationInfo toInfo(Conversation conversation) {
        Account peer = accounts.get(conversation.peerId);
        String title = peer == null || TextUtils.isEmpty(peer.nickName) ? conversation.peerId : peer.nickName;
        MessageInfo last = conversation.messages.isEmpty() ? null
                : conversation.messages.get(conversation.messages.size() - 1);
        return new ConversationInfo(conversation.peerId, title, conversation.unread, conversation.top, last);
    }

    private static void success(TIMCallBack callBack) {
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    private static void error(TIMCallBack callBack, int code, String desc) {
        if (callBack != null) {
            callBack.onError(code, desc);
        }
    }

    private static void notifyConversations() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onConversationsChanged();
                }
            }
        });
    }

    private static void notifyMessages(final String peerId) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onMessagesChanged(peerId);
                }
            }
        });
    }

    private static void notifyNewMessage(final MessageInfo messageInfo) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onNewMessage(messageInfo);
                }
            }
        });
    }

    /**
     * Listeners run inline when the caller is already on the main thread, so there they fire
     * before the changing call returns; from other threads they are posted and run later.
     */
    private static void runOnMain(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            runnable.run();
        } else {
            new Handler(main).post(runnable);
        }
    }
}
