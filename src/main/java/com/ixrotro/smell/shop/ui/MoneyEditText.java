/*
 * Number-only EditText that shows the prefix "￥ " before any non-empty input. A text watcher
 * strips the prefix and re-adds it on every change, then moves the cursor to the end. The
 * setInputType and setKeyListener overrides keep the field numeric and limited to digits and a
 * dot. getInputText returns the text without the prefix.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.util.AttributeSet;

import cn.brinobex.product.util.ProductUtil;

/**
 * 仅仅输入数字
 */
public class MoneyEditText extends AppCompatEditText {
    /**
     * The only characters the key listener accepts: the ten digits and the dot.
     */
    private final String digits = "0123456789.";

    private final int maxLength = 20; //最大字数
    /**
     * Prefix of two characters, the currency sign and a space, which the length filter and the
     * watcher both account for.
     */
    private final String headStr = "￥ ";

    public MoneyEditText(Context context) {
        super(context);
        init(context);
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setKeyListener(DigitsKeyListener.getInstance(digits));

        // A length limit set in layout is widened by the prefix length. For example, a limit of 10
        // becomes a filter of 12, so the user still gets 10 characters.
        int len = getMaxLength();
        if (len > 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(len + headStr.length())});
        }

        //添加起始符
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String curStr = s.toString();
                // Empty text is left alone, which lets the field become fully empty.
                if (ProductUtil.isNull(curStr)) return;

                // Detached so the setText below does not call this watcher again.
                removeTextChangedListener(this);

                if (curStr.startsWith(headStr)) curStr = curStr.replace(headStr,"");
                // replace drops every dot, not only the leading one. For example, ".5" becomes "5"
                // and ".5.2" becomes "52".
                if (curStr.startsWith(".")) curStr = curStr.replace(".","");

                //内容非空时才添加起始符
                if (!ProductUtil.isNull(curStr)) {
                    // If the user deletes down to "￥ ", the stripped text is empty, so the field
                    // is cleared instead of showing the bare prefix.
                    curStr = headStr + curStr;
                }

                setText(curStr);
                // The cursor always jumps to the end after an edit, even one made in the middle.
                setSelection(curStr.length());

                addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void setKeyListener(KeyListener input) {
        // Any DigitsKeyListener, including one set from layout, is replaced by one built from
        // digits; other listeners pass through unchanged.
        if (input instanceof DigitsKeyListener) {
            super.setKeyListener(DigitsKeyListener.getInstance(digits));
        } else {
            super.setKeyListener(input);
        }
    }

    @Override
    public void setInputType(int type) {
        // The requested type is ignored and the field always stays number-only.
        super.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * get当前输入框最大长度 maxLength
     */
    public int getMaxLength() {
        return getMaxLength(getFilters());
    }

    /**
     * Returns the max of the last LengthFilter whose max is positive, or 0 when there is none.
     */
    public int getMaxLength(InputFilter[] inputFilters) {
        if (inputFilters == null || inputFilters.length < 0) return 0;

        int maxLen = 0;
        try {
            for (InputFilter inputFilter : inputFilters) {
                //lengthFilter
                if (inputFilter == null || !(inputFilter instanceof InputFilter.LengthFilter)) continue;
                InputFilter.LengthFilter lengthFilter = (InputFilter.LengthFilter) inputFilter;
                if (lengthFilter.getMax() > 0) maxLen = lengthFilter.getMax();
            }
        } catch (Exception ex) {

        }

        return maxLen;
    }

    public String getInputText() {
        String str = getText().toString();
        // Strips the prefix and, as in the watcher, every dot when the text starts with one.
        if (str.startsWith(headStr)) str = str.replace(headStr,"");
        if (str.startsWith(".")) str = str.replace(".","");

        return str;
    }
}
