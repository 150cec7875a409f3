/*
 * EditText that caps its input by the measure from AppUtil.calculateLength rather than by
 * character count. The cap comes from setMaxLength or from the last LengthFilter among its input
 * filters, and any setFilters call resets it. A text watcher trims characters around the cursor
 * until the measure fits the cap.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.ixrotro.smell.shop.util.AppUtil;

/**
 * 固定长度的text
 */
public class LengthEditText extends AppCompatEditText {
    /**
     * -1 means the cap has not been read yet; 0 or less means the watcher does nothing.
     */
    private int maxLength = -1;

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

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public int getMaxLength() {
        // Reads the cap from the filters lazily on the first call while it is still unset.
        if (maxLength < 0) maxLength = getThisMaxLength();

        return maxLength;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Also fills in a cap of 0, so setMaxLength(0) before attach is replaced by the filter
        // value, or by 0 again if there is none.
        if (maxLength <= 0) maxLength = getThisMaxLength();
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        super.setFilters(filters);
        // Every setFilters call overwrites a value given to setMaxLength, with 0 when no
        // LengthFilter is present.
        maxLength = getThisMaxLength(filters);
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(maxLength > 0) {
                    try {
                        String txt = s.toString();
                        // Start and end of the selection just after the change, used as the range
                        // to delete from.
                        int oldCursorPos = getSelectionStart();
                        int curCursorPos = getSelectionEnd();

                        // The watcher is detached while it edits the text itself; otherwise each
                        // delete and append would call it again.
                        removeTextChangedListener(this);
                        if(!TextUtils.isEmpty(getText())) {
                            Editable edittable = getText();
                            // Length is measured with AppUtil.calculateLength, not character
                            // count. Characters before the cursor (or at the end when the cursor
                            // is at the start) are removed until the measure fits maxLength.
                            while (AppUtil.calculateLength(s.toString()) > maxLength) {
                                if (oldCursorPos <= 0) {
                                    // With the cursor at position 0, the last character is removed
                                    // on each pass.
                                    edittable.delete(edittable.length() - 1, edittable.length());
                                    continue;
                                }
                                // Removes the character just before the cursor, together with any
                                // selection. For example, with "abcdef" and the cursor at 6, this
                                // deletes "f", then "e", and so on until the measure fits.
                                edittable.delete(oldCursorPos -1, curCursorPos);
                                oldCursorPos--;
                                curCursorPos--;
                            }
                            txt = edittable.toString();
                        }

                        // The text is rewritten as a whole and the cursor is moved to the shifted
                        // position before the watcher is attached again.
                        Editable edittable = getText();
                        edittable.clear();
                        edittable.append(txt);
                        setSelection(oldCursorPos);

                        addTextChangedListener(this);
                    } catch (Exception e) {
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

    public int getThisMaxLength() {
        return getThisMaxLength(getFilters());
    }

    /**
     * Returns the max of the last LengthFilter whose max is positive, or 0 when there is none.
     */
    public int getThisMaxLength(InputFilter[] inputFilters) {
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

    /**
     * 获取实际的长度
     */
    public int getRealLength() {
        return AppUtil.calculateLength(getText().toString());
    }
}
