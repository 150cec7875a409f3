package com.ixrotro.smell.shop.ui.popup;

import android.view.View;

/**
 * position is always zero or more, because callers skip the call while it is -1.
 */
public interface onClickPopupItemListener {

    // Returning false lets the popup dismiss itself after the click.
    boolean onClick(View contentView, int position);
}
