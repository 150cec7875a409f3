/*
 * Callback for a click on a child item, given the view, the group position and the child's
 * position within that group.
 */
package com.ixrotro.smell.shop.ui;

import android.view.View;

/*
 * 子项点击监听
 */

public interface OnAdapterItemClickChildListener {
    void onItemClick(View v, int groupPosition,int childPosition);
}
