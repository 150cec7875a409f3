/*
 * Opens a one-to-one chat screen built on the chat UI kit's ChatLayout and restyled to the app's
 * look. onCreate closes at once when IMUtil reports no login. Otherwise it binds views, starts the
 * runtime request for storage, microphone and camera through the permission dispatcher, and calls
 * init. init reads the target id and name from the Intent, closes when the id is empty, and posts
 * an update event for MainShopActivity. It then calls initDefault, initView to restyle the title,
 * message and input areas, and finally setChatInfo to open the C2C conversation.
 */
package com.ixrotro.smell.shop.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseFragmentActivity;
import com.ixrotro.smell.shop.util.Clog;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.im.IMUtil;

import io.reactivex.annotations.NonNull;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 腾讯系统提供的聊天界面一比一复刻
 */

@RuntimePermissions
public class CustomServiceTXActivity extends BaseFragmentActivity {
    @BindView(R.id.custom_service_tx_act_chat_layout)
    public ChatLayout chatLayout;
    /**
     * 聊天的目标用户ID
     */
    private String targetId = "";
    private String targetName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_service_tx);
        // The login check comes before view binding, so a logged-out user never reaches the
        // permission request or init.
        if (!IMUtil.getInstance().isLogin()) {
            UiUtil.toast(this, "连接聊天服务器失败，请稍后重试");
            finish();
            return;
        }
        ButterKnife.bind(this);
        // 动态申请权限
        CustomServiceTXActivityPermissionsDispatcher.toPermissionInitWithPermissionCheck(this);
        init();
    }

    /**
     * The body is empty, so granting all three permissions triggers no extra work here.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA})
    public void toPermissionInit() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result to the dispatcher, which routes it to the denied or
        // never-ask-again handlers below.
        CustomServiceTXActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode,
                grantResults);
    }

    /**
     * Each denied handler explains what the permission is for and then requests all three
     * permissions again. Repeated denials keep prompting until the user grants or picks never ask
     * again.
     */
    @OnPermissionDenied(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRecordDenied() {
        UiUtil.toast(this, "拒绝存储权限将无法发送图片");
        //再次调用权限请求
        CustomServiceTXActivityPermissionsDispatcher.toPermissionInitWithPermissionCheck(this);
    }

    /**
     * 告警用户不在询问，同时取消了这个权限的申请，需要我们在这里给一个友好的提示语，再次提醒一次
     */
    @OnNeverAskAgain(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onRecordNeverAskAgain() {
        UiUtil.toast(this, "拒绝存储权限将无法发送图片，请在设置中允许权限");
    }

    @OnPermissionDenied(value = {Manifest.permission.RECORD_AUDIO})
    void showRecordDeniedRecordAudio() {
        UiUtil.toast(this, "拒绝录音权限将无法发送语音");
        //再次调用权限请求
        CustomServiceTXActivityPermissionsDispatcher.toPermissionInitWithPermissionCheck(this);
    }

    /**
     * After never ask again the system no longer shows the dialog, so these handlers only show a
     * toast pointing to settings and do not request again.
     */
    @OnNeverAskAgain(value = {Manifest.permission.RECORD_AUDIO})
    void onRecordNeverAskAgainRecordAudio() {
        UiUtil.toast(this, "拒绝录音权限将无法发送语音，请在设置中允许权限");
    }

    @OnPermissionDenied(value = {Manifest.permission.CAMERA})
    void showRecordDeniedCamera() {
        UiUtil.toast(this, "拒绝拍照权限将无法拍照摄像");
        //再次调用权限请求
        CustomServiceTXActivityPermissionsDispatcher.toPermissionInitWithPermissionCheck(this);
    }

    @OnNeverAskAgain(value = {Manifest.permission.CAMERA})
    void onRecordNeverAskAgainCamera() {
        UiUtil.toast(this, "拒绝拍照权限将无法拍照摄像，请在设置中允许权限");
    }

    private void initView() {
        // Hides the title bar's right-side group and restyles the left icon and title. The title
        // is limited to one line with an end ellipsis and given 48 dp margins on each side.
        TitleBarLayout titleBarLayout = chatLayout.getTitleBar();
        titleBarLayout.getRightGroup().setVisibility(View.GONE);
        titleBarLayout.setBackgroundColor(Color.RED);

        ImageView leftIcon = titleBarLayout.getLeftIcon();
        TextView leftTitle = titleBarLayout.getLeftTitle();
        UiUtil.setViewDpWidthHeight(leftIcon, 24, 30);
        UiUtil.setViewPadding(leftIcon, ProductUtil.dpToPxInt(this, 8));
        leftIcon.setImageResource(R.drawable.custom_service_tx_act_back);
        leftTitle.setLines(1);
        leftTitle.setEllipsize(TextUtils.TruncateAt.END);
        leftTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        UiUtil.setMarginLeftRight(leftTitle, ProductUtil.dpToPxInt(this, 48), ProductUtil.dpToPxInt(this,
                48));

        // page_title_layout is looked up in the activity's whole view tree rather than through the
        // title bar, and painted white.
        View pageTitleLayout = this.findViewById(R.id.page_title_layout);
        pageTitleLayout.setBackgroundColor(Color.WHITE);

        // 聊天消息区域
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        messageLayout.setBackgroundColor(Color.parseColor("#E6E6E6"));
        // Moves the message list's bottom margin into bottom padding and sets the margin to zero.
        // Together with setClipToPadding(false), messages can scroll into that padded strip
        // instead of stopping above it.
        UiUtil.setViewPaddingBottom(messageLayout, UiUtil.getMarginBottom(messageLayout));
        UiUtil.setMarginBottom(messageLayout, 0);
        messageLayout.setClipChildren(true);
        messageLayout.setClipToPadding(false);
        messageLayout.setAvatarRadius(50);

        // 输入框区域
        InputLayout inputLayout = chatLayout.getInputLayout();
        inputLayout.setBackgroundColor(Color.parseColor("#F1F1F1"));
        // Removes the send-file action from the input panel.
        inputLayout.disableSendFileAction(true);

        chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            // A long press opens the kit's pop-up menu for that message, passing an index one less
            // than the adapter position.
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // 长按消息
                chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Returns early when the tapped message or its underlying message object is
                // missing.
                if (messageInfo == null || messageInfo.getTIMMessage() == null) {
                    return;
                }

                ChatInfo info = new ChatInfo();
            }
        });
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without an intent, targetId keeps its empty default; a missing extra yields null.
            // The isNull check below decides in both cases.
            targetId = intent.getStringExtra("CUSTOM_SERVICE_ACT_TARGET_ID");
            targetName = intent.getStringExtra("CUSTOM_SERVICE_ACT_TARGET_NAME");
        }

        if (ProductUtil.isNull(targetId)) {
            Clog.i("聊天的目标用户ID不能为空");
            finish();
            return;
        }

        // Posts a main-thread event addressed to MainShopActivity before the chat is set up, with
        // the string naming the update requested.
        EventBusManager.getInstance().post(new MainThreadBean(MainShopActivity.class,
                "MAIN_SHOP_ACTIVITY_NEED_UPDATE_IM_ALL"));
        chatLayout.initDefault();
        initView();
        // 单聊，传入朋友的id
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatName(targetName); // 聊天名字
        chatInfo.setId(targetId); // 聊天人的id
        chatInfo.setType(TIMConversationType.C2C); // C2C单聊
        // The chat info is applied after the layout is set up and restyled, opening the one-to-one
        // conversation with targetId under targetName.
        chatLayout.setChatInfo(chatInfo);
    }
}
