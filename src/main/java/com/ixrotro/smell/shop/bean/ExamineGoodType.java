/*
 * Integer review status codes 1 to 3 for in audit, passed and not passed, stored in
 * ExamineGoodBean's examineType; that bean's default of 0 is not among them.
 */
package com.ixrotro.smell.shop.bean;

public class ExamineGoodType {
    /**
     * 审核中
     */
    public static final int IN_AUDIT = 1;

    /**
     * 审核通过
     */
    public static final int IS_PASS = 2;

    /**
     * 审核未通过
     */
    public static final int NOT_PASS = 3;
}
