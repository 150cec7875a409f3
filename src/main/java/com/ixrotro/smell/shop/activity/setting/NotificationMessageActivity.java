package com.ixrotro.smell.shop.activity.setting;

import com.ixrotro.smell.shop.activity.informationSetting.InformationNotificationMessageActivity;

/**
 * 新消息通知（从软件设置进入）。与消息设置里的信息通知消息是同一个界面，
 * 布局、控件绑定与提示音选择都沿用InformationNotificationMessageActivity。
 */
public class NotificationMessageActivity extends InformationNotificationMessageActivity {
}
