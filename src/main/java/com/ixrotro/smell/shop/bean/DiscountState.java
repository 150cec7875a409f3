/*
 * Integer discount status codes 0, 1 and 2 for not yet begun, in progress and ended; the 0 and 1
 * values share their names with CouponState's first two constants.
 */
package com.ixrotro.smell.shop.bean;

public class DiscountState {

    /**
     * 尚未开始
     */
    public static final int NOT_YET_BEGUN = 0;

    /**
     * 进行中手中的
     */
    public static final int HAVE_IN_HAND = 1;

    /**
     * 已结束
     */
    public static final int HAS_ENDED = 2;
}
