/*
 * Mutable second-level category entry with a name, int id, goods count, selection flag and a
 * special-qualification flag. Four constructors fill a growing prefix of name, id, goodSum and
 * that flag, and ClassifyBean holds a list of these as its children.
 */
package com.ixrotro.smell.shop.bean;

public class ChildClassifyBean {

    private String name = "";
    /**
     * -1 until a constructor with an id argument or setId supplies one.
     */
    private int id = -1;
    /**
     * No constructor sets this; it changes only through setSelect, so new instances start
     * unselected.
     */
    private boolean isSelect = false;
    /**
     * 0 unless the three- or four-argument constructor or setGoodSum provides a count.
     */
    private int goodSum = 0;
    private boolean isNeedSpecialQualification = false;

    public ChildClassifyBean() {
    }

    public ChildClassifyBean(String name) {
        this.name = name;
    }

    public ChildClassifyBean(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public ChildClassifyBean(String name, int id, int goodSum) {
        this.name = name;
        this.id = id;
        this.goodSum = goodSum;
    }

    public ChildClassifyBean(String name, int id, int goodSum,boolean isNeedSpecialQualification) {
        this.name = name;
        this.id = id;
        this.goodSum = goodSum;
        this.isNeedSpecialQualification = isNeedSpecialQualification;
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

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getGoodSum() {
        return goodSum;
    }

    public void setGoodSum(int goodSum) {
        this.goodSum = goodSum;
    }

    /**
     * Boolean getter named after the field itself, so under JavaBean naming the property is
     * needSpecialQualification.
     */
    public boolean isNeedSpecialQualification() {
        return isNeedSpecialQualification;
    }

    public void setNeedSpecialQualification(boolean needSpecialQualification) {
        isNeedSpecialQualification = needSpecialQualification;
    }
}
