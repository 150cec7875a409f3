/*
 * No-argument callback that a dialog calls when it is clicked; it passes no view, position or
 * other data.
 */
package com.ixrotro.smell.shop.ui;

/*
 * dialog点击监听
 */

public interface OnDialogClickListener {
    void onClick();
}
