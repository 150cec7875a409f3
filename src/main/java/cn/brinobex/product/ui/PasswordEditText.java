/*
 * Switches the field between a hidden and a visible password input type, starting hidden from
 * init. Every switch goes through the overridden setInputType, which then moves the cursor to the
 * end of the text.
 */
package cn.brinobex.product.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;

public class PasswordEditText extends AppCompatEditText {

    private final int PASSWORD_NOT_VISIBLE = InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD ;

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

    private void init(){
        setInputType(PASSWORD_NOT_VISIBLE);
    }

    public boolean isVisiblePsd(){
        // The whole input type must equal the visible constant, which lacks the text class bit, so
        // any other type, including one set from outside, reads as hidden.
        return getInputType()==PASSWORD_VISIBLE;
    }

    public void notVisiblePsd(){
        if (isVisiblePsd()){
            setInputType(PASSWORD_NOT_VISIBLE);

        }
    }

    @Override
    public void setInputType(int type) {
        super.setInputType(type);
        setSelection(getText().length());
    }

    public void switchVisible(){
        setInputType(isVisiblePsd()?PASSWORD_NOT_VISIBLE:PASSWORD_VISIBLE);
    }

    public void visiblePsd(){
        if (!isVisiblePsd()){
            setInputType(PASSWORD_VISIBLE);

        }
    }
}
