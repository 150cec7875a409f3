/*
 * Mutable entry for one child business holding a name, a long id, a selection flag and a special
 * flag; its constructors set progressively more of name, id and the special flag, and BusinessBean
 * keeps a list of these.
 */
package com.ixrotro.smell.shop.bean;

public class ChildBusinessBean {
    private String businessName = "";
    /**
     * -1 remains until the two- or three-argument constructor or setBusinessId supplies an id.
     */
    private long businessId = -1;
    /**
     * No constructor sets this; only setSelect changes it, so every new instance starts
     * unselected.
     */
    private boolean isSelect = false;
    private boolean isSpecial = false;

    public ChildBusinessBean() {
    }

    public ChildBusinessBean(String businessName) {
        this.businessName = businessName;
    }

    public ChildBusinessBean(String businessName, long businessId) {
        this.businessName = businessName;
        this.businessId = businessId;
    }

    public ChildBusinessBean(String businessName, long businessId, boolean isSpecial) {
        this.businessName = businessName;
        this.businessId = businessId;
        this.isSpecial = isSpecial;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Read through getIsSpecial and written through setSpecial, so reflective or bean-based code
     * must use these exact names.
     */
    public boolean getIsSpecial() {
        return isSpecial;
    }

    public void setSpecial(boolean special) {
        isSpecial = special;
    }
}
