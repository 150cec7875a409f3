/*
 * Integer coupon status codes; NOT_YET_BEGUN is CouponBean's default status, and All = 4 stands
 * apart from the consecutive values 0 to 2.
 */
package com.ixrotro.smell.shop.bean;

public class CouponState {
    public static final int NOT_YET_BEGUN=0;//未开始
    public static final int HAVE_IN_HAND=1;//已领取
    public static final int EXPIRED=2;//已过期
    public static final int All = 4;
}
