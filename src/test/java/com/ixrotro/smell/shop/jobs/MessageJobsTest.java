/*
 * Exercises the shop app's message tab end to end: each test logs the store in, opens the tab,
 * posts customer messages through IMStandIn, settles the app, and then checks the conversation
 * rows, the tab badge, and the messages and unread counts that IMStandIn holds. IMStandIn is the
 * state every test shares, so forgetIM clears it before each one. Rows are reached through the
 * fragment tagged MAIN_INFORMATION_FRAGMENT, and text checks walk the view tree with collect,
 * texts and find. Gestures go through app's tap, longTap and drag, except the voice hold, which
 * press builds from raw touch events while advancing the main looper's clock.
 */
package com.ixrotro.smell.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.brinobex.product.ui.badge.BadgeView;

import com.ixrotro.smell.shop.activity.CustomServiceTXActivity;
import com.ixrotro.smell.shop.activity.MainShopActivity;
import com.ixrotro.smell.shop.fragment.main.MainInformationFragment;
import com.ixrotro.smell.shop.start.JobTest;
import com.tencent.qcloud.tim.uikit.IMStandIn;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs L1–L4: the IM conversation list, chat, deleting a conversation, reading it by its badge. */
public class MessageJobsTest extends JobTest {

    @Before
    public void forgetIM() {
        // Runs before every test so that conversations, unread counts, messages and the logged-in
        // user left by one test never reach the next.
        IMStandIn.reset();
    }

    @Test
    public void customerMessageShowsAConversationAndTheUnreadCountOnTheMessageTab() {
        openMessages();
        IMStandIn.postCustomerMessage("cust_l1", "Alice", "hello shop");
        IMStandIn.postCustomerMessage("cust_l1", "Alice", "are you open?");
        app.settle();

        // The store signs in to IM under its store id prefixed with "store_", the same id that the
        // later message and unread lookups pair with each customer id.
        assertEquals("store_" + storeId(), IMStandIn.getLoginUser());
        ConversationListLayout list = conversationList();
        // Two messages from one customer give a single row, whose preview is the later text and
        // whose unread count is 2, the same number the tab badge shows.
        assertEquals(1, list.getAdapter().getItemCount());
        List<String> texts = texts(row(0));
        assertTrue(texts.toString(), texts.contains("Alice"));
        assertTrue(texts.toString(), texts.contains("are you open?"));
        assertTrue(texts.toString(), texts.contains("2"));
        assertEquals("2", tabBadge().getText());
    }

    @Test
    public void openingAConversationReadsItAndTheReplyReachesTheCustomer() {
        openMessages();
        IMStandIn.postCustomerMessage("cust_l2", "Bob", "is it in stock?");
        app.settle();

        tapRow(0);
        CustomServiceTXActivity chat = app.top(CustomServiceTXActivity.class);
        // Opening the chat clears the store's unread count before anything is typed.
        assertEquals(0, IMStandIn.getTotalUnread());
        EditText input = find(chat.chatLayout, EditText.class, null);
        input.setText("yes, 3 left");
        app.settle();
        app.tap("\"发送\"");

        List<MessageInfo> atCustomer = IMStandIn.getMessages("cust_l2", "store_" + storeId());
        assertEquals("yes, 3 left", atCustomer.get(atCustomer.size() - 1).getText());
        // The reply shows up as one unread message on the pair read with the customer id first,
        // the same pair that atCustomer was read from.
        assertEquals(1, IMStandIn.getUnread("cust_l2", "store_" + storeId()));
        // The input field is emptied after sending.
        assertEquals("", input.getText().toString());
        assertTrue(texts(chat.chatLayout.getMessageLayout()).contains("yes, 3 left"));

        // a long press on the bubble offers copy and delete; delete removes it on this side only
        app.longTap("\"yes, 3 left\"");
        // The long-press menu on the bubble holds exactly two entries.
        assertEquals(2, find(app.front(), ListView.class, null).getAdapter().getCount());
        app.tap("\"删除\"");
        assertFalse(texts(chat.chatLayout.getMessageLayout()).contains("yes, 3 left"));
        // After the delete, the single-id lookup keeps only the customer's question (1 message),
        // while the pair read with the customer first still has both the question and the reply
        // (2).
        assertEquals(1, IMStandIn.getMessages("cust_l2").size());
        assertEquals(2, IMStandIn.getMessages("cust_l2", "store_" + storeId()).size());

        // a message that arrives while the chat is open is read at once
        IMStandIn.postCustomerMessage("cust_l2", "Bob", "thanks");
        app.settle();
        assertTrue(texts(chat.chatLayout.getMessageLayout()).contains("thanks"));
        app.back();
        app.top(MainShopActivity.class);
        // Back on the main screen the unread total is 0, and tabBadge returns null because the
        // badge is hidden.
        assertEquals(0, IMStandIn.getTotalUnread());
        assertNull(tabBadge());
    }

    @Test
    public void chatSendsAPickedImageAPhotoAndARecordedVoiceButNoTooShortOne() throws IOException {
        openMessages();
        IMStandIn.postCustomerMessage("cust_l2m", "Fay", "show me");
        app.settle();
        tapRow(0);
        CustomServiceTXActivity chat = app.top(CustomServiceTXActivity.class);
        String store = "store_" + storeId();

        // gallery: the picker hands back a picture, which is copied and sent
        app.tap("\"+\"").tap("\"图片\"");
        Intent pick = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shelf.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Seven bytes go into the picked file, so the length check below shows that the image
            // message's data path holds exactly those seven bytes.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        Shadows.shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        app.settle();
        MessageInfo image = last(IMStandIn.getMessages("cust_l2m", store));
        assertEquals(MessageInfo.MSG_TYPE_IMAGE, image.getMsgType());
        assertEquals(7, new File(image.getDataPath()).length());

        // camera: the photo written to the offered file is sent
        app.tap("\"拍照\"");
        app.settle();
        Intent camera = Shadows.shadowOf(chat).getNextStartedActivity();
        Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The test writes the photo where the camera intent asked for it: in the app's files
        // directory under tim/camera, named by the last path segment of EXTRA_OUTPUT. The result
        // then carries no data intent.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tim/camera/" + output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        Shadows.shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        app.settle();
        assertEquals(photo.getAbsolutePath(), last(IMStandIn.getMessages("cust_l2m", store)).getDataPath());

        // voice: hold to talk for two seconds; a press too short sends nothing
        app.tap("\"语音\"");
        TextView talk = find(chat.chatLayout, TextView.class, "按住 说话");
        // A two-second hold sends an audio message whose duration is 2.
        press(talk, 2);
        MessageInfo voice = last(IMStandIn.getMessages("cust_l2m", store));
        assertEquals(MessageInfo.MSG_TYPE_AUDIO, voice.getMsgType());
        assertEquals(2, voice.getDuration());
        int count = IMStandIn.getMessages("cust_l2m", store).size();
        // A hold of zero seconds only raises the too-short toast and leaves the message count
        // unchanged.
        press(talk, 0);
        assertEquals("说话时间太短", ShadowToast.getTextOfLatestToast());
        assertEquals(count, IMStandIn.getMessages("cust_l2m", store).size());
        // The three messages sent here (image, photo and voice) all stay unread on the customer's
        // side of the pair.
        assertEquals(3, IMStandIn.getUnread("cust_l2m", store));
    }

    @Test
    public void longPressDeletesTheConversation() {
        openMessages();
        IMStandIn.postCustomerMessage("cust_l3a", "Carol", "hi");
        IMStandIn.postCustomerMessage("cust_l3b", "Dave", "hello");
        app.settle();
        assertEquals("2", tabBadge().getText());

        // Row 0 is the later conversation, cust_l3b, as its removal below shows, so the list puts
        // the newest conversation on top.
        app.longTap(row(0), "conversation 0");
        assertEquals(2, ((ListView) app.view("pop_menu_list")).getAdapter().getCount());
        app.tap("\"删除聊天\"");

        assertNull(IMStandIn.getConversation("cust_l3b"));
        assertNotNull(IMStandIn.getConversation("cust_l3a"));
        assertEquals(1, conversationList().getAdapter().getItemCount());
        assertTrue(texts(row(0)).contains("Carol"));
        // Deleting a conversation also drops its unread message from the tab badge, taking it from
        // 2 to 1.
        assertEquals("1", tabBadge().getText());
    }

    @Test
    public void draggingTheBadgeAwayMarksTheConversationRead() {
        openMessages();
        IMStandIn.postCustomerMessage("cust_l4", "Erin", "ping");
        app.settle();
        View badge = unreadBadge(row(0));
        assertEquals("1", ((TextView) badge).getText().toString());

        // A 30-unit drag does not count; the unread total stays 1 until the 600-unit drag below.
        drag(badge, 30);
        assertEquals(1, IMStandIn.getTotalUnread());

        drag(badge, 600);
        assertEquals(0, IMStandIn.getTotalUnread());
        assertEquals(View.GONE, unreadBadge(row(0)).getVisibility());
        assertNull(tabBadge());
    }

    @Test
    public void draggingTheTabBadgeToTheScreenEdgeKeepsTheMainScreen() {
        openMessages();
        IMStandIn.postCustomerMessage("cust_l5", "Finn", "ping");
        app.settle();
        BadgeView badge = tabBadge();
        assertEquals("1", badge.getText());

        // the finger ends on the screen's left edge, so half the badge lies past it
        int[] at = new int[2];
        badge.getLocationInWindow(at);
        // The distance moves the badge's centre to window x 0. at[0] plus half the width is the
        // centre in pixels, and dividing by density converts that into the units drag takes. For
        // example, a badge at 300 px with width 40 px on density 2 gives -(300 + 20) / 2 = -160.
        drag(badge, -(at[0] + badge.getWidth() / 2f) / badge.getResources().getDisplayMetrics().density);
        // Dropping the badge half off-screen neither leaves the main screen nor clears the unread
        // message.
        app.top(MainShopActivity.class);
        assertEquals(1, IMStandIn.getTotalUnread());
    }

    @Test
    public void loggingOutSignsTheStoreOutOfIM() {
        openMessages();
        IMStandIn.postCustomerMessage("cust_out", "Gus", "still there?");
        app.settle();
        assertEquals("store_" + storeId(), IMStandIn.getLoginUser());
        assertEquals("1", tabBadge().getText());

        // Logging out runs through the shop-info tab, its logout entry and the confirm dialog, and
        // it ends on the login screen.
        app.tap("main_shop_act_tab_shop_info").tap("shop_info_frag_click_login_out")
                .tap("confirm_dialog_layout_confirm");
        app.top(com.ixrotro.smell.shop.activity.login.LoginActivity.class);
        assertFalse(IMStandIn.isLogin());
    }

    // ---------------------------------------------------------------- helpers

    private MainShopActivity openMessages() {
        MainShopActivity main = logIn();
        app.tap("main_shop_act_tab_information");
        return main;
    }

    private String storeId() {
        return com.ixrotro.smell.shop.util.UserUtil.getStoreId();
    }

    private ConversationListLayout conversationList() {
        MainShopActivity main = app.top(MainShopActivity.class);
        // Reaches the conversation list through the fragment registered under this tag on the main
        // screen's fragment manager.
        MainInformationFragment fragment = (MainInformationFragment) main.getSupportFragmentManager()
                .findFragmentByTag("MAIN_INFORMATION_FRAGMENT");
        return fragment.conversationLayout.getConversationList();
    }

    private View row(int position) {
        ConversationListLayout list = conversationList();
        // The holder is null when the position has no laid-out row, so the assert names the
        // missing position instead of failing later on a null.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private void tapRow(int position) {
        app.tap(row(position), "conversation " + position);
    }

    /** The main screen's badge on the message tab, or null when none shows. */
    private BadgeView tabBadge() {
        BadgeView badge = app.top(MainShopActivity.class).findViewById(com.ixrotro.smell.shop.R.id.main_shop_act_show_im_unread);
        // isShown is true only when the badge and every ancestor are visible and attached, so a
        // hidden badge yields null, which the tests assert on.
        return badge.isShown() ? badge : null;
    }

    /** The unread badge of a conversation row: the text view beside the peer's icon. */
    private static View unreadBadge(View row) {
        // Assumes that the row's first child is a ViewGroup with the badge at index 1; a different
        // row layout breaks the cast or returns the wrong view.
        ViewGroup iconFrame = (ViewGroup) ((ViewGroup) row).getChildAt(0);
        return iconFrame.getChildAt(1);
    }

    private void press(View view, int seconds) {
        long now = SystemClock.uptimeMillis();
        // The touch lands at (5, 5) inside the view, and both events share this down time so that
        // they form one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Advancing the main looper's clock by the hold plus 100 ms runs the timed work in
        // between. It also makes a two-second press just over 2000 ms, while zero seconds gives a
        // 100 ms press.
        ShadowLooper.idleMainLooper(seconds * 1000L + 100, java.util.concurrent.TimeUnit.MILLISECONDS);
        long later = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, later, MotionEvent.ACTION_UP, 5, 5, 0));
        app.settle();
    }

    private static MessageInfo last(List<MessageInfo> messages) {
        // Throws when the list is empty.
        return messages.get(messages.size() - 1);
    }

    private void drag(View badge, float distance) {
        app.drag(badge, distance, 0);
    }

    /**
     * Texts come back in pre-order of the view tree, with a parent before its children.
     */
    private static List<String> texts(View root) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    private static <T extends View> T find(View root, Class<T> type, String text) {
        List<T> views = new ArrayList<>();
        collect(root, type, views);
        for (T view : views) {
            // A null text accepts the first view of the type. Otherwise only a TextView whose text
            // equals the given text matches, and the first such view in tree order wins.
            if (text == null || (view instanceof TextView && text.equals(((TextView) view).getText().toString()))) {
                return view;
            }
        }
        // Throwing an AssertionError makes a missing view fail the test with its type and text.
        throw new AssertionError("no " + type.getSimpleName() + " " + text);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // The root itself is checked first, then each child recursively in index order.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, found);
            }
        }
    }
}
