/*
 * Stand-in for the Tencent IM UI kit's PopMenuAction: one item of a popup menu, a name and what it does.
 */
package com.tencent.qcloud.tim.uikit.component.action;

public class PopMenuAction {

    private String actionName = "";
    private PopActionClickListener actionClickListener = null;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public PopActionClickListener getActionClickListener() {
        return actionClickListener;
    }

    public void setActionClickListener(PopActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }
}
