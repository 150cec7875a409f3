/*
 * Stand-in for the Tencent IM UI kit's PopActionClickListener: the action of one popup menu item.
 */
package com.tencent.qcloud.tim.uikit.component.action;

public interface PopActionClickListener {
    /**
     * @param position 被操作条目在列表中的位置
     * @param data     被操作的条目（会话、消息等）
     */
    void onActionClick(int position, Object data);
}
