/*
 * Integer codes 1 to 3 for browsing, collecting and adding to the shopping cart;
 * CustomerDynamicsBean defaults to BROWSE, and 0 is not used.
 */
package com.ixrotro.smell.shop.bean;

public class CustomerDynamicsOperationType {
    /**
     * 浏览
     */
    public static final int BROWSE = 1;

    /**
     * 收藏
     */
    public static final int COLLECTION = 2;

    /**
     * 加入购物车
     */
    public static final int ADD_SHOPPING_CART = 3;
}
