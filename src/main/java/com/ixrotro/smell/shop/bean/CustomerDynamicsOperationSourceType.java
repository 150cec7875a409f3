/*
 * Integer codes for the origin of a customer action, WEB = 1 and APP = 2; CustomerDynamicsBean
 * defaults to APP.
 */
package com.ixrotro.smell.shop.bean;

public class CustomerDynamicsOperationSourceType {

    /**
     * 网页来源
     */
    public static final int WEB = 1;

    /**
     * APP来源
     */
    public static final int APP = 2;
}
