/*
 * Stand-in for the Tencent IM UI kit's PopWindowUtil: a confirm dialog, an information dialog and a
 * popup window shown at a point.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopWindowUtil {

    public interface EnsureListener {
        /**
         * 点了确认
         *
         * @param data 附带数据，这里没有，为 null
         */
        void sure(Object data);

        /**
         * 点了取消，或返回键关闭
         */
        void cancel();
    }

    /**
     * 显示一个确认框
     *
     * @param context  界面
     * @param title    标题
     * @param content  内容
     * @param cancel   取消按钮文字
     * @param sure     确认按钮文字
     * @param listener 结果
     */
    public static void buildEnsureDialog(Context context, String title, String content, String cancel, String sure,
                                         final EnsureListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (listener != null) {
                            listener.cancel();
                        }
                    }
                })
                .setPositiveButton(sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (listener != null) {
                            listener.sure(null);
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        if (listener != null) {
                            listener.cancel();
                        }
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 生成（不显示）一个只有一个按钮的信息框
     *
     * @param context  界面
     * @param content  内容
     * @param sure     按钮文字
     * @param listener 点按钮时回调 sure，可为 null
     */
    public static Dialog buildInfoDialog(Context context, String content, String sure, final EnsureListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (listener != null) {
                            listener.sure(null);
                        }
                    }
                })
                .create();
    }

    /**
     * 在 parent 所在窗口的 (x, y) 处弹出 windowView，点外部关闭
     */
    public static PopupWindow popupWindow(View windowView, View parent, int x, int y) {
        PopupWindow popupWindow = new PopupWindow(windowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.START, x, y);
        return popupWindow;
    }
}
