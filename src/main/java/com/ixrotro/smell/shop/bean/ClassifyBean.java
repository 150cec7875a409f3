package com.ixrotro.smell.shop.bean;

import java.util.List;

/**
 * Mutable top-level category holding a name, id, goods count, selection flag and an optional list
 * of ChildClassifyBean children.
 */
public class ClassifyBean {
    private String name = "";
    /**
     * Neither constructor sets the id, so it stays -1 until setId is called.
     */
    private int id = -1;
    /**
     * Null until setChildren is called, because neither constructor creates a list; iterate only
     * after a null check.
     */
    private List<ChildClassifyBean> children = null;
    private boolean isSelect = false;
    private int goodSum = 0;

    public ClassifyBean() {
    }

    /**
     * Sets only name and goodSum, leaving the id at -1 and children null.
     */
    public ClassifyBean(String name, int goodSum) {
        this.name = name;
        this.goodSum = goodSum;
    }

    public int getGoodSum() {
        return goodSum;
    }

    public void setGoodSum(int goodSum) {
        this.goodSum = goodSum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<ChildClassifyBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildClassifyBean> children) {
        this.children = children;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
