/*
 * Holds one quick-reply group: its id, its name and its reply texts, plus whether the group is
 * expanded and whether it is selected in the list.
 */
package com.ixrotro.smell.shop.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷回复的一个分组：分组名和其中的回复语，以及列表中的展开、选中状态。
 */
public class QuickReplyBean {

    private int id = -1;
    private String groupName = "";
    private List<String> replyList = new ArrayList<>();
    /**
     * Only list state, changed through setOpen and setSelect.
     */
    private boolean isOpen = false;//是否展开
    private boolean isSelect = false;

    /**
     * Id and name are fixed once constructed; the reply list starts empty.
     */
    public QuickReplyBean(int id, String groupName) {
        this.id = id;
        this.groupName = groupName;
    }

    public int getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<String> getReplyList() {
        return replyList;
    }

    /**
     * Replaces the whole list; any list, null included, is stored as given.
     */
    public void setReplyList(List<String> replyList) {
        this.replyList = replyList;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
