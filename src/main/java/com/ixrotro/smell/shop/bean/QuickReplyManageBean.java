/*
 * Holds one row of the delete-quick-reply list, either a group or a reply, together with its
 * selected flag.
 */
package com.ixrotro.smell.shop.bean;

/**
 * 删除快捷回复列表中的一行：分组行（parentId 为 -1）或回复行（parentId 为所在分组的 id）。
 */
public class QuickReplyManageBean {

    private int id = -1;
    private String name = "";
    /**
     * Stays -1 for group rows; reply rows hold the owning group's id.
     */
    private int parentId = -1;
    /**
     * The only field that can change after construction.
     */
    private boolean isSelect = false;

    /**
     * 分组行
     */
    public QuickReplyManageBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * 回复行
     */
    public QuickReplyManageBean(int id, String name, int parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
