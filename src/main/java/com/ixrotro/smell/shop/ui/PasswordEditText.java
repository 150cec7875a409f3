/*
 * Password EditText that starts with the hidden-password input type and switches between the
 * hidden and visible types. Each change of input type, including the one made at construction,
 * moves the cursor to the end of the text.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 密码编辑框
 */
public class PasswordEditText extends AppCompatEditText {
    /**
     * These are InputType values: TYPE_CLASS_TEXT with the password variation (0x81), and the
     * visible-password variation alone, without TYPE_CLASS_TEXT (0x90).
     */
    private final int PASSWORD_NOT_VISIBLE = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    private final int PASSWORD_VISIBLE = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;

    public PasswordEditText(Context context) {
        super(context);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(PASSWORD_NOT_VISIBLE);
    }

    public boolean isVisiblePsd() {
        // Exact equality, so any input type other than PASSWORD_VISIBLE, including one set from
        // outside, counts as hidden.
        return getInputType() == PASSWORD_VISIBLE;
    }

    /**
     * 可见密码
     */
    public void visiblePsd() {
        if(!isVisiblePsd())
            setInputType(PASSWORD_VISIBLE);
    }

    /**
     * 不可见
     */
    public void notVisiblePsd() {
        if(isVisiblePsd())
            setInputType(PASSWORD_NOT_VISIBLE);
    }

    /**
     * 切换状态
     */
    public void switchVisible() {
        // Flips between the two types in a single call, whatever the current state.
        setInputType(isVisiblePsd()?PASSWORD_NOT_VISIBLE:PASSWORD_VISIBLE);
    }

    @Override
    public void setInputType(int type) {
        super.setInputType(type);
        // Applies to every setInputType call, so the cursor lands at the end after each toggle.
        setSelection(getText().length()); //设置到最后位置
    }
}
