/*
 * Callback for a long press on an adapter item at a position; the boolean goes back to whoever
 * dispatches the press.
 */
package com.ixrotro.smell.shop.ui;

import android.view.View;

/*
 * 条目长按监听
 */

public interface OnAdapterItemLongClickListener {
    boolean onLongClick(View v , int postion);
}
