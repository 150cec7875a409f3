/*
 * Shows a titled dialog with one text box that starts with a default text, a hint and a length
 * cap, and passes the typed text to a callback on confirm or on the keyboard's Go action. The
 * constructor only stores the title, hint, text and cap. onCreate inflates the layout, binds the
 * views through ButterKnife and applies the stored values. show(String) replaces the default text,
 * and show() writes it into the box once the window exists. The callback's boolean decides the
 * outcome: false makes the dialog dismiss itself, and true leaves it open so the caller can reject
 * the input.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.ixrotro.smell.shop.R;

/**
 * 自定义输入内容提示框
 */
public class InputEditTextDialog extends BaseDialog {
    /**
     * 编辑框
     */
    @BindView(R.id.add_shop_classify_dialog_layout_edit_text)
    public EditText editText;
    /**
     * 显示标题
     */
    @BindView(R.id.add_shop_classify_dialog_layout_show_title)
    public TextView showTitle;

    /**
     * 弹窗标题
     */
    private String title = "";

    /**
     * 编辑框提示内容
     */
    private String hint = "";

    /**
     * 默认内容
     */
    private String editTextStr = "";

    /**
     * 最大输入长度
     */
    private int maxLength = 50;

    /**
     * 回调事件
     */
    private OnInputEditTextCallBack onInputEditTextCallBack = null;

    /**
     * Values are only stored here, because the views do not exist until onCreate inflates the
     * layout.
     */
    public InputEditTextDialog(@NonNull Context context, String title, String hint, String editTextStr, int maxLength) {
        super(context);
        this.title = title;
        this.hint = hint;
        this.editTextStr = editTextStr;
        this.maxLength = maxLength;
    }

    /**
     * 取消
     *
     * @param clickView
     */
    @OnClick(R.id.add_shop_classify_dialog_layout_cancle)
    public void cancle(View clickView) {
        dismiss();
    }

    /**
     * 确定
     *
     * @param clickView
     */
    @OnClick(R.id.add_shop_classify_dialog_layout_confirm)
    public void confirm(View clickView) {
        // If the box is unbound or has no text, the dialog closes without calling the callback.
        if (editText == null || editText.getText() == null) {
            dismiss();
            return;
        }
        // With no callback set, a confirm tap does nothing and the dialog stays open; only cancel
        // or a callback returning false closes it.
        if (onInputEditTextCallBack != null) {
            if (!onInputEditTextCallBack.callBack(this, editText.getText().toString())) {
                dismiss();
            }
        }
    }

    @OnEditorAction(R.id.add_shop_classify_dialog_layout_edit_text)
    public boolean searchGoodOnEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Go IME action is handled here. Returning false for any other action lets the
        // EditText apply its default handling.
        if (actionId != EditorInfo.IME_ACTION_GO || v == null || v.getText() == null) {
            return false;
        }
        // Returning true reports the action as consumed whether the dialog closes or stays open.
        // Without a callback, false is returned and the keyboard's default applies.
        if (onInputEditTextCallBack != null) {
            if (!onInputEditTextCallBack.callBack(this, editText.getText().toString())) {
                dismiss();
            }
            return true;
        }
        return false;
    }

    /**
     * 返回当前的回调函数
     *
     * @return
     */
    public OnInputEditTextCallBack getOnInputEditTextCallBack() {
        return onInputEditTextCallBack;
    }

    /**
     * 设置回调函数
     *
     * @param onInputEditTextCallBack
     */
    public void setOnInputEditTextCallBack(OnInputEditTextCallBack onInputEditTextCallBack) {
        this.onInputEditTextCallBack = onInputEditTextCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_shop_classify_dialog_layout);
        // Binding must follow setContentView because the views are looked up in the inflated
        // content; the setText calls below need the bound fields.
        ButterKnife.bind(this);
        showTitle.setText(title);
        editText.setText(editTextStr);
        editText.setHint(hint);
        // setFilters replaces any filters from the layout. With maxLength 10, typed or pasted text
        // past 10 characters is cut off.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 显示提示框
     */
    public void show(String editTextStr) {
        // The text is stored before showing so the show() override writes it into the box.
        this.editTextStr = editTextStr;
        show();
    }

    @Override
    public void show() {
        // On the first display super.show() runs onCreate, so editText is bound by the next line.
        // Setting the text here also replaces whatever was left from an earlier showing.
        super.show();
        editText.setText(editTextStr);
    }

    /**
     * 输入数据回调
     */
    public interface OnInputEditTextCallBack {
        /**
         * Return true to keep the dialog open, or false to have it dismiss itself. showDialog
         * gives the handler access to the dialog that fired.
         */
        boolean callBack(InputEditTextDialog showDialog, String inputContent);
    }
}
