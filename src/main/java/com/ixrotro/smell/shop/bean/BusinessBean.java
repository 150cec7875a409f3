/*
 * Mutable holder that pairs a business name and an int id with an optional list of
 * ChildBusinessBean entries, filled through one of three constructors or the setters.
 */
package com.ixrotro.smell.shop.bean;

import java.util.List;

public class BusinessBean {
    private String businessName = "";
    /**
     * -1 marks an id that has not been set, because the no-argument and name-only constructors
     * never assign it.
     */
    private int businessId = -1;
    /**
     * Stays null unless the three-argument constructor or setListBusiness supplies a list, so
     * check for null before iterating; the list reference is stored as given.
     */
    private List<ChildBusinessBean> listBusiness = null;

    public BusinessBean() {
    }

    public BusinessBean(String businessName) {
        this.businessName = businessName;
    }

    public BusinessBean(String businessName, int businessId, List<ChildBusinessBean> listBusiness) {
        this.businessName = businessName;
        this.businessId = businessId;
        this.listBusiness = listBusiness;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public List<ChildBusinessBean> getListBusiness() {
        return listBusiness;
    }

    public void setListBusiness(List<ChildBusinessBean> listBusiness) {
        this.listBusiness = listBusiness;
    }
}
