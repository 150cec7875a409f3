/*
 * Shows a titled dialog with a multi-line text box that starts with a default text, a hint and a
 * length cap, and passes the typed text to a callback on confirm or on the keyboard's Go action.
 * The constructors store the title, hint, text, cap and line count. onCreate inflates the layout,
 * binds the views through ButterKnife and sets the box to wrap top-left-aligned text over maxLine
 * lines. show(String) swaps the default text, and show() writes it into the box once the window
 * exists. The callback's boolean decides the result: false makes the dialog dismiss itself, and
 * true keeps it open so the caller can reject the input.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.view.Gravity;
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
public class MoreInputEditTextDialog extends BaseDialog {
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
     * 当前最大行数
     */
    private int maxLine = 1;

    /**
     * 回调事件
     */
    private OnInputEditTextCallBack onInputEditTextCallBack = null;

    /**
     * maxLine keeps its default of 1 with this constructor. Values are only stored until onCreate.
     */
    public MoreInputEditTextDialog(@NonNull Context context, String title, String hint, String editTextStr, int maxLength) {
        super(context);
        this.title = title;
        this.hint = hint;
        this.editTextStr = editTextStr;
        this.maxLength = maxLength;
    }


    /**
     * maxLine is passed to setLines in onCreate, so 4 sizes the box for four lines.
     */
    public MoreInputEditTextDialog(@NonNull Context context, String title, String hint, String editTextStr, int maxLength, int maxLine) {
        super(context);
        this.title = title;
        this.hint = hint;
        this.editTextStr = editTextStr;
        this.maxLength = maxLength;
        this.maxLine = maxLine;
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
        // With no bound box or no text, the dialog closes without calling the callback.
        if (editText == null || editText.getText() == null) {
            dismiss();
            return;
        }
        // With no callback set, a confirm tap does nothing and the dialog stays open.
        if (onInputEditTextCallBack != null) {
            if (!onInputEditTextCallBack.callBack(this, editText.getText().toString())) {
                dismiss();
            }
        }
    }

    @OnEditorAction(R.id.add_shop_classify_dialog_layout_edit_text)
    public boolean searchGoodOnEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Go IME action is handled. For any other action, false lets the EditText use its
        // default handling.
        if (actionId != EditorInfo.IME_ACTION_GO || v == null || v.getText() == null) {
            return false;
        }
        // true is returned whenever a callback exists, whether or not it closed the dialog;
        // without one, false leaves the action to the keyboard.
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
        // Binding needs the content view set first, since the views are found inside it.
        ButterKnife.bind(this);
        showTitle.setText(title);
        // Text starts at the top-left corner instead of centred, which suits a box several lines
        // tall.
        editText.setGravity(Gravity.LEFT | Gravity.TOP);
        editText.setLines(maxLine);
        // Turning single-line off lets the text wrap onto new lines.
        editText.setSingleLine(false);
        editText.setText(editTextStr);
        editText.setHint(hint);
        // setFilters replaces any filters from the layout. With maxLength 200, input past 200
        // characters is cut off.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 显示提示框
     */
    public void show(String editTextStr) {
        // Stored first so the show() override below writes it into the box.
        this.editTextStr = editTextStr;
        show();
    }

    @Override
    public void show() {
        // On the first display super.show() runs onCreate, so editText is bound before the next
        // line. Setting the text here also replaces what was left from an earlier showing.
        super.show();
        editText.setText(editTextStr);
    }

    /**
     * 输入数据回调
     */
    public interface OnInputEditTextCallBack {
        /**
         * Return true to keep the dialog open, or false to have it dismiss itself.
         */
        boolean callBack(MoreInputEditTextDialog showDialog, String inputContent);
    }
}
