/*
 * LengthEditText that accepts digits and a dot and reshapes the text into a price on every change.
 * The result has at most two decimals, a lone dot becomes "0.", a second dot ends the text, and a
 * leading 0 may be followed only by a dot. This watcher is added after the parent's length
 * watcher, so both see each change.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

public class PriceEditText extends LengthEditText {
    public PriceEditText(Context context) {
        super(context);

        init();
    }

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try{
                    String temp = s.toString();
                    int posDot = temp.indexOf(".");
                    // The cursor is recorded before editing and restored afterwards. If the
                    // recorded position is past the end of the shortened text, setSelection throws
                    // and the catch block only re-attaches the watcher.
                    int recordPos = getSelectionStart();

                    removeTextChangedListener(this);
                    // Example: "12.345" has its dot at 2 and 3 digits after it, so it is cut to
                    // "12.34".
                    if (posDot != -1 && ( temp.length() - 1 - temp.indexOf("."))  > 2) {
                        temp = temp.substring(0,temp.indexOf(".") + 2 + 1);
                    }

                    if (temp.trim().equals(".")) {
                        // A lone "." becomes "0.".
                        temp = "0" + temp;
                    }

                    if (temp.indexOf(".") != temp.lastIndexOf(".")) {
                        // A second dot keeps only the text up to the first one. For example,
                        // "1.2." becomes "1.".
                        temp = temp.substring(0, temp.indexOf(".") + 1);
                    }

                    if(temp.startsWith("0") && temp.trim().length() > 1){
                        // A leading 0 followed by anything but a dot is cut back to "0". For
                        // example, "05" becomes "0", while "0.5" is kept.
                        if(!temp.substring(1, 2).equals(".")){
                            temp  = temp.substring(0,1);
                        }
                    }

                    // The text is rewritten in place while the watcher is detached, so the rewrite
                    // does not call the watcher again.
                    Editable newE = getText();
                    newE.clear();
                    newE.append(temp);
                    setSelection(recordPos);

                    addTextChangedListener(this);
                } catch (Exception ex) {
                    // On any failure the watcher is re-attached, so later edits are still
                    // normalized.
                    removeTextChangedListener(this);
                    addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
