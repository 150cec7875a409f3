/*
 * Limits a text field to digits and a dot, and rewrites the text after every change into a short
 * number that starts with 0 or 1 and has at most two decimals. Any other first character empties
 * the field. The watcher detaches itself while it writes the corrected text back, so its own edit
 * does not trigger it again. It then restores the cursor and reattaches.
 */
package com.ixrotro.smell.shop.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

/**
 * 折扣输入框
 */
public class DiscountEditText extends LengthEditText {
    public DiscountEditText(Context context) {
        super(context);
        init();
    }

    public DiscountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        // The key listener blocks every character except digits and the dot. Pasted text can still
        // begin with any of these, which the watcher below handles.
        setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String contents = s.toString();
                    int tempSelection = getSelectionStart();
                    // The listener is removed before the rewrite because clearing and appending
                    // below would otherwise call onTextChanged again.
                    removeTextChangedListener(this);

                    // For example, "5" or "." becomes empty, while "1" and "0.5" pass through to
                    // the checks below.
                    if (!contents.startsWith("0") && !contents.startsWith("1")){
                        contents = "";
                    }else {
                        // For example, "0.123" has 3 digits after the dot, so it is cut to "0.12".
                        if (contents.contains(".")){
                            // 存在小数点后两位为最大值
                            if (contents.length() - 1 - contents.indexOf(".") > 2) {
                                contents = contents.substring(0,
                                        contents.indexOf(".") + 2+1);
                            }
                        }

                        if (contents.trim().equals(".")){
                            contents = "0" + contents;
                        }

                        // For example, "1.2.3" is first cut by the decimal rule to "1.2.". It
                        // still has two dots, so it keeps only up to the first one and becomes
                        // "1.".
                        if(contents.indexOf(".") != contents.lastIndexOf(".")){
                            //出现多个小数点
                            contents = contents.substring(0, contents.indexOf(".") + 1);
                        }

                        // A leading 0 must be followed by a dot. For example, "05" becomes "0",
                        // while "0.5" is kept.
                        if(contents.startsWith("0")
                                && contents.trim().length()>1){
                            if(!contents.substring(1, 2).equals(".")){
                                //第一个为0,后一个不是小数点单独输入0
                                contents = contents.substring(0, 1);
                            }
                        }
                    }

                    Editable editable = getText();
                    editable.clear();
                    editable.append(contents);
                    // Restores the cursor position taken before the rewrite. If the text was
                    // shortened past that position, the exception lands in the catch below.
                    setSelection(tempSelection);
                    addTextChangedListener(this);
                }catch (Exception err){
                    // After any failure the watcher is detached and attached again, so it is still
                    // registered and later edits are still filtered.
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
