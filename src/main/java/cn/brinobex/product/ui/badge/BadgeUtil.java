/*
 * Static helpers for badge text width and geometry. It provides a weighted character count and the
 * two points on a square's inscribed circle that lie on the perpendicular to the line joining two
 * square centres. It also gives distances between points and rect centres.
 */
package cn.brinobex.product.ui.badge;

import android.graphics.PointF;
import android.graphics.Rect;

/**
 * Description: Badge的工具类
 */

public class BadgeUtil {

    /**
     * 计算字符串长度
     * @param strCounter 需要计算的字符串
     * @return 字符串长度
     */
    public static int calculateLength(String strCounter) {
        char[] chars = strCounter.toCharArray();
        int len = 0;
        for(int i=0; i<chars.length; i++) {
            // Every char at or above U+0080 counts 2, since the third test covers both ranges;
            // e.g. "ab中" gives 4.
            if(chars[i] >= '\u2E80' && chars[i] <= '\uFE4F' ||
               chars[i] >= '\uA13F' && chars[i] <= '\uAA40' ||
               chars[i] >= '\u0080') {
                len += 2;
            } else {
                len += 1;
            }
        }
        return len;
    }

    /**
     * 获取圆心位于Rect(firstRect，secondRect) 直线的外切点
     * @param firstRect 第一个方块
     * @param secondRect 第二个方块
     * @return 坐标点
     */
    public static PointF[] getRoundPoints(Rect firstRect, Rect secondRect) {
        PointF pointFirst  = new PointF(0, 0);
        PointF pointSecond = new PointF(0, 0);
        // Both rects must be square; otherwise two (0,0) points are returned.
        if(firstRect ==null || secondRect == null || firstRect.width() != firstRect.height() ||
        secondRect.width() != secondRect.height())
        return new PointF[]{pointFirst, pointSecond};

        // Example: centres (5,5) and (15,5) give slope 0. The perpendicular slope is then negative
        // infinity, its angle is -π/2, and with radius 5 the points are (5,0) and (5,10).
        float slope = (float) (secondRect.centerY() - firstRect.centerY()) /
                               (secondRect.centerX() - firstRect.centerX());

        //垂直线
        float  slopeVertical = -1 / slope;
        double arc = (float) Math.atan(slopeVertical);

        int   radius = firstRect.width() / 2;
        int   centerX= firstRect.centerX();
        int   centerY= firstRect.centerY();

        double cos = Math.cos(arc);

        float x = (float) (cos * radius);
        float y = (float) (Math.sin(arc) * radius);

        pointFirst = new PointF(centerX + x, centerY + y);

        pointSecond = new PointF(centerX - x, centerY - y);
        return new PointF[]{pointFirst, pointSecond};
    }

    public static boolean isNull(String string) {
        // True for null or empty strings.
        return string == null || string.isEmpty() || "".equals(string) || "" == string;
    }

    public static int rectCenterDistance(Rect from, Rect to) {
        if(from != null && to != null) {
            int centerX = from.centerX();
            int centerY = from.centerY();
            int swipeX  = to.centerX();
            int swipeY  = to.centerY();
            return rectDistance(centerX, centerY, swipeX, swipeY);
        }
        // Missing rects give distance 0.
        return 0;
    }

    public static int rectDistance(int x1, int y1, int x2, int y2) {
        int sumX = Math.abs(x1 - x2);
        int sumY = Math.abs(y1 - y2);
        double distance = Math.pow(sumX, 2) + Math.pow(sumY, 2);
        // Truncates to int, e.g. (0,0) to (3,4) gives 5.
        return (int) Math.sqrt(distance);
    }
}
