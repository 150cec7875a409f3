/*
 * Declares a class with no fields or methods.
 */
package com.ixrotro.smell.shop.util;

public class BadgeViewUtil {
}
