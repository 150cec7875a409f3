/*
 * Keeps the text within maxLength as measured by ProductUtil.calculateLength, not by character
 * count. Every constructor installs a TextWatcher that trims the text after each change. maxLength
 * comes from setMaxLength, or from the last positive LengthFilter when filters are set or the view
 * attaches; 0 or below turns trimming off.
 */
package cn.brinobex.product.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import cn.brinobex.product.util.ProductUtil;

public class LengthEditText extends AppCompatEditText {

    public LengthEditText(Context context) {
        super(context);
        init();
    }

    public LengthEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LengthEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Starts at -1, which getMaxLength and onAttachedToWindow treat as not yet resolved from the
     * filters.
     */
    private int maxLength = -1;

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

                if (maxLength > 0) {
                    try {
                        String limitsTr = sequence.toString();
                        int selectionStart = getSelectionStart();
                        int selectionEnd = getSelectionEnd();
                        // The listener is taken off while it edits the text so that its own
                        // deletions and the clear/append below don't call it again; it is added
                        // back at the end or in the catch.
                        removeTextChangedListener(this);
                        if (!TextUtils.isEmpty(getText())) {
                            // The loop re-reads sequence, so it ends only as deletions from
                            // editable shrink that same text. Each pass removes the character
                            // before the cursor plus any selection, or the last character when the
                            // cursor is at 0. With the cursor at 4 and no selection, [3,4) goes
                            // and the cursor moves to 3.
                            Editable editable = getText();
                            // 超出长度时从光标处向前删除字符
                            while (ProductUtil.calculateLength(sequence.toString()) > maxLength) {
                                if (selectionStart <= 0) {
                                    // Nothing before the cursor, so trim from the end instead.
                                    editable.delete(editable.length() - 1, editable.length());
                                    selectionStart = 0;
                                    continue;
                                }
                                editable.delete(selectionStart - 1, selectionEnd);
                                selectionStart--;
                                selectionEnd--;
                            }

                            limitsTr = editable.toString();

                        }

                        // The trimmed string is written back by clear and append, then the cursor
                        // is placed at selectionStart, the position after the last deletion.
                        Editable editable = getText();
                        editable.clear();
                        editable.append(limitsTr);

                        setSelection(selectionStart);

                        addTextChangedListener(this);

                    } catch (Exception ee) {
                        // Removing before adding keeps the listener from being registered twice if
                        // the failure came after it had already been re-added.
                        removeTextChangedListener(this);
                        addTextChangedListener(this);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    public int getMaxLength() {
        if (maxLength < 0) {
            maxLength = getThisMaxLength();
        }

        return maxLength;
    }

    public int getRealLength() {

        String str = getText().toString();
        int realLength = ProductUtil.calculateLength(str);


        return realLength;
    }

    public int getThisMaxLength() {
        return getThisMaxLength(getFilters());
    }

    /**
     * Returns 0 for null filters or when no LengthFilter has a positive maximum; when several
     * qualify, the last one in the array wins.
     */
    public int getThisMaxLength(InputFilter[] filters) {
        if (filters == null || filters.length < 0) {
            return 0;
        }

        int maxLength = 0;
        try {
            int count = filters.length;
            for (int i = 0; i < count; i++) {
                InputFilter filter = filters[i];
                if (filter != null && filter instanceof InputFilter.LengthFilter) {
                    InputFilter.LengthFilter lengthFilter = (InputFilter.LengthFilter) filter;
                    if (lengthFilter.getMax() > 0) {
                        maxLength = lengthFilter.getMax();
                    }
                }
            }

        } catch (Exception e) {
        }

        return maxLength;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (maxLength <= 0) {
            maxLength = getThisMaxLength();
        }

    }

    @Override
    public void setFilters(InputFilter[] filters) {
        super.setFilters(filters);
        // Replacing the filters always overwrites maxLength, including a value set earlier through
        // setMaxLength.
        maxLength = getThisMaxLength(filters);
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }
}
