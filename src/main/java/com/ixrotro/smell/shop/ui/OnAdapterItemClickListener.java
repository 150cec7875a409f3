/*
 * Callback for a click on an adapter item, given the clicked view and the item's position in the
 * list.
 */
package com.ixrotro.smell.shop.ui;

import android.view.View;

/*
 * 条目点击监听
 */

public interface OnAdapterItemClickListener {
    void onItemClick(View v , int postion);
}
