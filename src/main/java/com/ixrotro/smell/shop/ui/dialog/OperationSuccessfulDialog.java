/*
 * Shows a titled notice that closes itself autoCloseTime milliseconds after it appears, 1600 by
 * default. show() starts a java.util.Timer whose task runs on the timer's own thread and only
 * sends a message. The Handler then calls dismiss on the looper of the thread that built the
 * dialog. closeTimer cancels the pending timer in both show and dismiss, so at most one countdown
 * is held at a time.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrotro.smell.shop.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 操作提示
 */
public class OperationSuccessfulDialog extends BaseDialog {
    /**
     * 显示标题
     */
    @BindView(R.id.operation_successful_dialog_layout_show_title)
    public TextView showTitle;
    /**
     * 当前的延时关闭时间
     */
    private int autoCloseTime = 1600;
    /**
     * 显示内容
     */
    private String title = "";
    /**
     * 定时器
     */
    private Timer timer = null;

    /**
     * 构造函数
     */
    public OperationSuccessfulDialog(@NonNull Context context, String title) {
        super(context);
        this.title = title;
    }

    /**
     * 构造函数
     */
    public OperationSuccessfulDialog(@NonNull Context context, String title, int autoCloseTime) {
        // autoCloseTime is in milliseconds, and a value of 0 or less makes show() close the dialog
        // at once.
        super(context);
        this.autoCloseTime = autoCloseTime;
        this.title = title;
    }

    /**
     * 处理消息
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.operation_successful_dialog_layout);
        ButterKnife.bind(this);
        showTitle.setText(title);
    }

    @Override
    public void show() {
        super.show();
        // With 1600, the timer fires 1.6 seconds after show and sends message 1.
        if (autoCloseTime > 0) {
            // Cancelling the old timer first means a repeat show restarts the countdown instead of
            // adding a second one.
            closeTimer();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                }
            }, autoCloseTime);
        } else {
            // Even the immediate close goes through the handler, so dismiss runs as a later
            // message rather than inside show.
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void dismiss() {
        // The timer is cancelled before closing, so a manual close stops the pending countdown.
        closeTimer();
        super.dismiss();
    }

    /**
     * 取消定时器
     */
    private void closeTimer() {
        if (timer != null) {
            timer.cancel();
            // Reset to null so the next show starts from a clean state.
            timer = null;
        }
    }
}
