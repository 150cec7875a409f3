/*
 * Holds custom permission name strings as constants in a nested permission class, so code refers
 * to them by field rather than literal.
 */
package com.ixrotro.smell.shop;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.ixrotro.smell.shop.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE="com.ixrotro.smell.shop.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG="com.com.yufa.smell.shop.permission.PROCESS_PUSH_MSG";
    }
}
