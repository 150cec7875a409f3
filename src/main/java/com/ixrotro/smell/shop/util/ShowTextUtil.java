/*
 * Turns numeric counts, prices, distances and elapsed times into display strings. Most methods
 * just print the number with String.valueOf. Price formatting is delegated to AppUtil, distance
 * gets a metre suffix, and elapsed time is converted from milliseconds to whole minutes.
 */
package com.ixrotro.smell.shop.util;

public class ShowTextUtil {

    public static  String showPrice(double price) {
        return AppUtil.formatPrice(price);
    }

    public static  String showDistance(long distance) {
        // Appends a metre unit with no spacing or unit scaling, so 1500 becomes "1500m".
        return String.valueOf(distance) + "m";
    }

    public static String showBrowseVolume(long volume) {
        return String.valueOf(volume);
    }

    public static String showFollow(long follow) {
        return String.valueOf(follow);
    }

    public static String showShare(long share) {
        return String.valueOf(share);
    }

    public static String showThumnsUp(long thumnsUp) {
        return String.valueOf(thumnsUp);
    }

    public static String showComment(long comment) {
        return String.valueOf(comment);
    }


    public static String showDistanceTime(long time) {
        // Integer division truncates toward zero: 150000 ms gives 150 s and then 2 minutes, so
        // anything under a minute shows as 0 minutes ago.
        return String.valueOf(time / 1000 / 60) + "分钟前";
    }

    public static String showCollectionSum(long sum) {
        return String.valueOf(sum);
    }

    public static String showHotSum(long sum) {
        return String.valueOf(sum);
    }

    public static String showCollectionClassifySum(long sum) {
        return String.valueOf(sum);
    }

    public static String showFans(long sum) {
        return String.valueOf(sum);
    }

    public static String showAllGress(long sum) {
        return String.valueOf(sum);
    }

    public static String showDraftSum(long sum) {
        return String.valueOf(sum);
    }

    public static String showVisitors(long sum) {
        return String.valueOf(sum);
    }

    public static String showSale(long sum) {
        return String.valueOf(sum);
    }

    public static String showStock(long sum) {
        return String.valueOf(sum);
    }
}
