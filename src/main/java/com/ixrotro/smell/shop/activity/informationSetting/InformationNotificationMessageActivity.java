/*
 * Shows the notification settings screen and lets the user pick the alert used for IM messages.
 * The first tap builds a SelectPickerDialog with three options and a listener that writes the
 * chosen label into showIMMessage, and later taps reuse that dialog. The back arrow and the title
 * both close the screen.
 */
package com.ixrotro.smell.shop.activity.informationSetting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.SelectBean;
import com.ixrotro.smell.shop.ui.dialog.SelectPickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息通知消息
 */
public class InformationNotificationMessageActivity extends BaseActivity {

    @BindView(R.id.information_notification_message_act_show_im_message)
    public TextView showIMMessage;

    @OnClick(R.id.information_notification_message_act_click_im_message)
    public void clickIMMessage() {
        // Built once and kept in imMessageDialog, so the options and the listener are set only on
        // the first tap.
        if (imMessageDialog == null) {
            List<SelectBean> list = new ArrayList<>();
            // Each option pairs a label shown to the user with a code string from "1" to "3"; only
            // the label is used on this screen.
            list.add(new SelectBean("默认铃声", "1"));
            list.add(new SelectBean("手机系统铃声", "2"));
            list.add(new SelectBean("振动", "3"));
            imMessageDialog = new SelectPickerDialog(this, list);
            imMessageDialog.setOnSelectPickerListener(new SelectPickerDialog.OnSelectPickerListener() {
                @Override
                public void selectBack(SelectBean data) {
                    String showStr = data.getShowStr();
                    // An empty label leaves the current text unchanged.
                    if (ProductUtil.isNull(showStr)) {
                        return;
                    }
                    updateImMessage(showStr);
                }
            });
        }
        imMessageDialog.show();
    }

    private SelectPickerDialog imMessageDialog = null;

    @OnClick({R.id.information_notification_message_act_back
            , R.id.information_notification_message_act_title})
    public void actBack() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_notification_message);
        ButterKnife.bind(this);
    }

    private void updateImMessage(String message) {
        if (message == null) {
            return;
        }
        showIMMessage.setText(message);
    }
}
