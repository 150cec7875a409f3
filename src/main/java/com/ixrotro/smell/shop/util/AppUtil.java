/*
 * Static helpers shared across the shop app's screens: bitmap scaling, view sizing, random
 * numbers, soft-keyboard control, folder cleanup, number, price and date formatting, and
 * device-info collection. Some methods also drive navigation. startToLogin clears the session and
 * finishes tracked activities before opening the login screen. runStoreId stores a store id and
 * then opens either the main shop or, for an empty id, the merchant entry screen through
 * storeIdOperationFail. The only mutable state is the static back-press timestamp used by
 * clickKeyBack. toWXPay chains an HTTP order request into WXChatUtil's payment call.
 */
package com.ixrotro.smell.shop.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;

import cn.brinobex.product.util.ProductActivityUtil;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtil;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.MainShopActivity;
import com.ixrotro.smell.shop.activity.login.LoginActivity;
import com.ixrotro.smell.shop.activity.setting.MerchantEntryActivity;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;
import com.ixrotro.smell.shop.util.pay.OnWXChatCallBack;
import com.ixrotro.smell.shop.util.pay.WXChatUtil;
import com.ixrotro.smell.shop.util.push.AliPushUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

//app专用工具类
public class AppUtil {
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It is static, so it
     * is shared by every activity that routes back presses here. Its start value of 0 makes the
     * first press always show the toast.
     */
    private static long firstTime = 0;

    /**
     * Intercepts back only when the activity tracker reports at most one screen. The first press
     * shows a toast and returns true so the event is consumed. A second press within 2000 ms
     * returns false, which lets the system close the screen. Example: a press at 10000 shows the
     * toast and sets firstTime to 10000. A press at 11500 differs by 1500, returns false and
     * exits. A press at 13000 instead would differ by 3000 and show the toast again.
     */
    public static boolean clickKeyBack(Activity activity, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && ProductActivityUtil.getInstance().getSize() <= 1) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                UiUtil.toast(activity, "再次点击退出" + activity.getResources().getString(R.string.app_name));
                firstTime = secondTime;//更新firstTime
                return true;//返回true，系统不会继续处理该事件
            }
        }
        return false;
    }

    public static boolean isMainThread() {
        // A thread with no Looper gets null from myLooper, so this returns false for such
        // background threads.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static String getShopImage() {
        // Always returns the same fixed entry, unlike getTestImage, which picks one at random.
        int index = 10;
        return AppStr.testImage[index];
    }

    public static String getTestImage() {
        // nextInt includes its upper bound, so length - 1 covers every index. With 5 entries the
        // index is 0 to 4, and with 1 entry nextInt(0, 0) returns 0.
        int index = AppUtil.nextInt(0, AppStr.testImage.length - 1);
        return AppStr.testImage[index];
    }


    public static void initTheme(Activity activity) {
        if (activity == null) {
            return;
        }
        // Null-tolerant entry point that forwards to the Window overload.
        initTheme(activity.getWindow());
    }

    public static void initTheme(Window window) {
        if (window == null) {
            return;
        }
        // The status bar is made transparent first, then its icons and text are switched to the
        // dark variant, so content behind the bar stays readable.
        AppStatusUtil.transparentStatusBar(window);
        AppStatusUtil.blackFont(window);
    }

    public static void initTheme(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
    }

    /**
     * 比例缩放bitmap
     *
     * @param propor 缩放比例
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, double propor) {
        // Multiplies both sides by propor and truncates to int, so 300x200 at 0.5 becomes 150x100.
        // Any exception, such as the NullPointerException from a null bitmap, is logged and the
        // input is returned unchanged.
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            return changeBitmap(bitmap, (int) (propor * width), (int) (propor * height));
        } catch (Exception e) {
            Clog.e(e);
            return bitmap;
        }
    }

    /**
     * Builds a scale matrix from target/source per axis and lets createBitmap apply it, with
     * filtering on for smoother results. Example: 400x300 to 200x150 gives scales 0.5 and 0.5.
     * Unequal ratios stretch the image. On any failure the source bitmap is returned as is.
     */
    public static Bitmap changeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            float scaleWidht, scaleHeight;
            scaleWidht = ((float) newWidth / width);
            scaleHeight = ((float) newHeight / height);
            matrix.postScale(scaleWidht, scaleHeight);

            Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                    matrix, true);

            return resizeBitmap;
        } catch (Exception e) {
            Clog.e(e);
            return bitmap;
        }
    }

    /**
     * 设置组件高度 dp
     */
    public static void setViewHeight(Context context, View view, int whDp) {
        // getLayoutParams returns null until the view has been given params or added to a parent,
        // and this line then throws. Passing the params back through setLayoutParams is what
        // triggers a new layout.
        ViewGroup.LayoutParams linearParams = view.getLayoutParams();
        linearParams.height = ProductUtil.dpToPxInt(context, whDp);
        view.setLayoutParams(linearParams);
    }

    /**
     * 设置组件高度 px
     */
    public static void setViewHeight(View view, int wh) {
        // Same as the dp overload, but the value is taken as raw pixels with no conversion.
        ViewGroup.LayoutParams linearParams = view.getLayoutParams();
        linearParams.height = wh;
        view.setLayoutParams(linearParams);
    }

    /**
     * 修改组建宽度 dp
     */
    public static void setViewWidth(Context context, View view, int dp) {
        ViewGroup.LayoutParams linearParams = view.getLayoutParams();
        // The dp value is converted to whole pixels by ProductUtil before it is assigned, matching
        // setViewHeight.
        linearParams.width = ProductUtil.dpToPxInt(context, dp);
        view.setLayoutParams(linearParams);
    }

    public static void setViewWidth(View view, int px) {
        ViewGroup.LayoutParams linearParams = view.getLayoutParams();
        linearParams.width = px;
        view.setLayoutParams(linearParams);
    }

    /**
     * 获取组件中心x坐标
     */
    public static int getViewCenterX(View mChartContainer) {
        if (mChartContainer == null)
            return -1;
        // Uses parent-relative edges: half the width plus the left edge. Example: left 100 and
        // right 300 give 200 / 2 + 100 = 200. A null view yields -1.
        return (mChartContainer.getRight() - mChartContainer.getLeft()) / 2
                + mChartContainer.getLeft();
    }

    /**
     * 获取组件中心y坐标
     */
    public static int getViewCenterY(View mChartContainer) {
        if (mChartContainer == null) {
            return -1;
        }
        // Vertical counterpart of getViewCenterX: half the height plus the top edge, in parent
        // coordinates.
        return (mChartContainer.getBottom() - mChartContainer.getTop()) / 2
                + mChartContainer.getTop();
    }

    /**
     * 随机double，不含max值
     */
    public static double nextDouble(double min, double max) {
        // Returns a value in [min, max), or min when the range is empty or inverted. A new Random
        // is created on each call.
        if (max <= min) {
            return min;
        }
        return min + new Random().nextDouble() * (max - min);
    }

    /**
     * 随机float，不含max值
     */
    public static float nextFloat(float min, float max) {
        // Same contract as nextDouble, in float precision.
        if (max <= min) {
            return min;
        }
        return min + new Random().nextFloat() * (max - min);
    }

    /**
     * 随机nextInt，包含max值
     */
    public static int nextInt(int min, int max) {
        // Inclusive of both ends: for min 3 and max 5 the bound is 3, so nextInt yields 0 to 2 and
        // the result is 3 to 5. If max - min + 1 exceeds Integer.MAX_VALUE, the bound wraps
        // negative and Random.nextInt throws IllegalArgumentException.
        if (max <= min) {
            return min;
        }
        return min + new Random().nextInt((max - min) + 1);
    }

    /**
     * 随机boolean
     */
    public static boolean nextBoolean() {
        // Draws 0 or 1 with equal chance and maps 0 to true.
        int t = nextInt(0, 1);
        return t == 0 ? true : false;
    }

    /**
     * 显示键盘
     */
    public static void showSoftKeyBoard(EditText edit) {
        if (edit == null || edit.getContext() == null) {
            return;
        }
        // The field is made focusable and given focus before the input method is asked to show,
        // because the keyboard attaches to the focused view.
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(edit, 1);
        // Places the caret at the end so typing continues after any existing text.
        moveSelection(edit);
    }

    /**
     * 将光标移动到最后面
     */
    public static void moveSelection(EditText edit) {
        if (edit == null || edit.getContext() == null) {
            return;
        }
        // Setting the selection to the text length puts the caret after the last character, so
        // "abc" gives position 3.
        edit.setSelection(edit.getText().length());
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftKeyBoard(Activity activity) {
        if (activity == null) {
            return;
        }
        // Hiding needs the window token of the focused view. With no focused view the method
        // returns silently and nothing is hidden.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        if (activity.getCurrentFocus() == null || activity.getCurrentFocus().getWindowToken() == null) {
            return;
        }
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * 键盘是否显示
     */
    public static boolean isSoftInputShow(Activity activity) {
        // Visibility is inferred rather than measured: true only when the decor view exists, the
        // input method is active and the window has a focused view.
        View decorView = activity.getWindow().peekDecorView();
        boolean isShow = false;
        if (decorView != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive() && activity.getWindow().getCurrentFocus() != null) {
                isShow = true;
            }
        }
        return isShow;
    }

    /**
     * x and y must be screen coordinates, because the view's position comes from
     * getLocationOnScreen. All edges are inclusive and the size is the measured size. Example: a
     * view at (50,100) measuring 200x80 matches x from 50 to 250 and y from 100 to 180.
     */
    public static boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left
                && x <= right) {
            return true;
        }
        return false;
    }

    /**
     * Scans the touchable views reported by getTouchables in list order and returns the first
     * whose screen bounds contain the point. When views overlap, the earlier one wins. Returns
     * null when none match.
     */
    public static View getTouchTarget(View view, int x, int y) {
        ArrayList<View> touchableList = view.getTouchables();
        Iterator<View> iterator = touchableList.iterator();
        while (iterator.hasNext()) {
            View target = iterator.next();
            if (isTouchPointInView(target, x, y)) {
                return target;
            }
        }
        return null;
    }

    /**
     * 打开应用详情设置
     */
    public static void toSelfSetting(Context context) {
        // Opens this app's details page in system settings. FLAG_ACTIVITY_NEW_TASK allows the call
        // from a non-activity context. The two version branches cover every API level, so an
        // action is always set.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }

    /**
     * Returns true when either argument is null. Otherwise it is true only when thisFragment is
     * attached and is the very instance reported as visible.
     */
    public static boolean isFragementVisible(Fragment thisFragment, Fragment visibleFragment) {
        if (thisFragment == null || visibleFragment == null) {
            return true;
        }
        return thisFragment.isAdded() && thisFragment == visibleFragment ? true : false;
    }

    /**
     * 清空文件夹，但不删除文件夹
     */
    public static void cleanFolder(String path) {
        // Acts only on an existing directory. deleteDir removes what is inside, and the folder
        // itself remains. Exceptions are logged.
        try {
            File filePath = new File(path);
            if (filePath.exists() && filePath.isDirectory()) {
                deleteDir(filePath.getPath());
            }
        } catch (Exception e) {
            Clog.e(e);
        }
    }

    /**
     * Depth-first: each subdirectory is emptied by recursion before its own delete, because
     * File.delete cannot remove a non-empty directory. The directory at path itself is never
     * deleted. Return values of delete are ignored, so entries that fail to delete stay silently.
     */
    public static void deleteDir(String path) {
        try {
            File filePath = new File(path);
            if (!filePath.exists() || !filePath.isDirectory()) {
                return;
            }
            if (filePath.list() != null) {
                for (String spath : filePath.list()) {
                    File file = new File(path, spath);
                    if (file.isDirectory()) {
                        deleteDir(file.getAbsolutePath());
                    }
                    file.delete();
                }
            }
        } catch (Exception e) {
            Clog.e(e);
        }
    }

    /**
     * Returns the name of the running process whose pid matches this one, not the manifest
     * package. It returns an empty string when no listed process matches.
     */
    public static String getPackageName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) context.
                getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                break;
            }
        }
        return processName;
    }

    /**
     * 格式化数字，0填充
     */
    public static String autoGenericCode(int num, int count) {
        // Left-pads with zeros to count digits, so (42, 5) gives "00042". Longer numbers are not
        // cut: (123456, 3) gives "123456".
        String result = String.format("%0" + count + "d", num);
        return result;
    }

    public static String autoGenericCode(long num, int count) {
        String result = String.format("%0" + count + "d", num);
        return result;
    }

    public static double cutSecondDecimal(double value) {
        // Keeps three decimal places via cutDecimal, so 1.23456 becomes 1.235.
        return cutDecimal(value, 3);
    }

    /**
     * 裁切数字
     *
     * @param decimal 小数位
     */
    @SuppressLint("DefaultLocale")
    public static double cutDecimal(double value, int decimal) {
        // Formats with the given number of decimals, which rounds rather than truncates, and then
        // parses the text back. The result is the double nearest to the rounded decimal.
        String important = String.format("%." + decimal + "f", value);
        return Double.parseDouble(important);
    }

    /**
     * 判断view是否已滚动到顶部
     */
    public static boolean isViewTop(View view) {
        // A ScrollView is at the top when scrollY is 0. A RecyclerView or ListView is at the top
        // when it cannot scroll further up, which is direction -1. Any other type, or null,
        // returns false.
        if (view instanceof ScrollView && view.getScrollY() == 0) {
            return true;
        }
        if (view instanceof RecyclerView && !((RecyclerView) view).canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ListView && !((ListView) view).canScrollVertically(-1)) {
            return true;
        }
        return false;
    }

    /**
     * Reads the asset line by line and concatenates the lines without separators, so line breaks
     * are dropped. Any error returns an empty string, and the reader is closed in every case.
     */
    public static String getFromAssets(Context context, String fileName) {
        String Result = "";
        BufferedReader bufReader = null;
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null)
                Result += line;
        } catch (Exception e) {
            Clog.e(e);
            return "";
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (Exception e) {
                    Clog.e(e);
                }
            }
        }
        return Result;
    }

    /**
     * Values above 10000 are divided by 10000 and truncated to two decimals with a "w" suffix:
     * 12345 gives "1.23w" and 20000 gives "2.0w". Exactly 10000 gives "1w". Values from 1001 to
     * 9999 use "k": 1500 gives "1.5k". 1000 gives "1k". Anything lower, including negatives, is
     * returned as plain digits.
     */
    public static String formatInt(int value) {
        String result = value + "";
        if (value > 10000) {
            BigDecimal b = BigDecimal.valueOf(value * 1.0 / 10000);
            result = b.setScale(2, BigDecimal.ROUND_DOWN).doubleValue() + "w";
        } else if (value == 10000) {
            result = value / 10000 + "w";
        } else if (value > 1000) {
            BigDecimal b = BigDecimal.valueOf(value * 1.0 / 1000);
            result = b.setScale(2, BigDecimal.ROUND_DOWN).doubleValue() + "k";
        } else if (value == 1000) {
            result = value / 1000 + "k";
        }
        return result;
    }

    /**
     * Same thresholds as formatInt, but the exact-boundary cases use double division, so 10000.0
     * gives "1.0w". Below 1000 the value is rounded to two decimals and trailing zeros are
     * stripped: 12.50 gives "12.5" and 3.0 gives "3". A result like ".50" from the pattern still
     * parses, so 0.5 gives "0.5".
     */
    public static String formatDouble(double value) {
        String result = value + "";
        if (value > 10000) {
            BigDecimal b = BigDecimal.valueOf(value * 1.0 / 10000);
            result = b.setScale(2, BigDecimal.ROUND_DOWN).doubleValue() + "w";
        } else if (value == 10000) {
            result = value / 10000 + "w";
        } else if (value > 1000) {
            BigDecimal b = BigDecimal.valueOf(value * 1.0 / 1000);
            result = b.setScale(2, BigDecimal.ROUND_DOWN).doubleValue() + "k";
        } else if (value == 1000) {
            result = value / 1000 + "k";
        } else {
            DecimalFormat df = new DecimalFormat("#.00");
            String tmp = df.format(value);
            BigDecimal bigDecimal = new BigDecimal(tmp);
            result = bigDecimal.stripTrailingZeros().toPlainString();
        }
        return result;
    }

    /**
     * Uses the default locale and time zone. A new formatter is built per call, so no
     * SimpleDateFormat instance is shared between threads.
     */
    public static String stampToPattern(String pattern, long value) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(value));
    }

    public static String stampToTimeSecond(long timeStamp) {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        // Full date and time to the second, rendered through stampToPattern.
        return stampToPattern(pattern, timeStamp);
    }

    public static String stampToTime(long timeStamp) {
        String pattern = "yyyy-MM-dd HH:mm";
        // Date plus hours and minutes, with no seconds.
        return stampToPattern(pattern, timeStamp);
    }

    public static String stampToTimeMin(long timeStamp) {
        // Hours and minutes only, so stamps on different days can render the same.
        String pattern = "HH:mm";
        return stampToPattern(pattern, timeStamp);
    }

    /**
     * The input must match the millisecond pattern exactly. On a parse failure, or a null input,
     * the exception is logged and an empty string is returned.
     */
    public static String timeToTime(String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            Date date = format.parse(time);
            SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return temp.format(new Date(date.getTime()));
        } catch (Exception e) {
            Clog.e(e);
        }
        return "";
    }


    public static String timeToDay(String time) {
        // Empty input is returned as an empty string before parsing. It otherwise behaves like
        // timeToTime, but keeps only the date part.
        if (ProductUtil.isNull(time)) {
            return "";
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            Date date = format.parse(time);
            SimpleDateFormat temp = new SimpleDateFormat("yyyy-MM-dd");
            return temp.format(new Date(date.getTime()));
        } catch (Exception e) {
            Clog.e(e);
        }
        return "";
    }

    public static String stampToDate(long timeStamp) {
        String pattern = "yyyy-MM-dd";
        // Date only, the same pattern isSameDay compares on.
        return stampToPattern(pattern, timeStamp);
    }


    /**
     * 格式化价格，保留两位小数后去除无效的0
     */
    public static String formatPriceRemovalInvalid(double value) {
        // Rounds to two decimals with DecimalFormat's default half-even mode, then strips zeros:
        // 12.50 gives "12.5". 10.00 gives "10", because toPlainString turns the stripped 1E+1 back
        // into plain digits.
        DecimalFormat formatter = new DecimalFormat("0.00");
        String tmp = formatter.format(value);
        BigDecimal reverse = new BigDecimal(tmp);
        String orgiString = reverse.stripTrailingZeros().toPlainString();
        return orgiString;
    }

    /**
     * 格式化价格，要求必须带两位小数点（0也显示）
     */
    public static String formatPrice(double value) {
        DecimalFormat formatter = new DecimalFormat("0.00");
        // Always shows two decimals, so 3 gives "3.00". Rounding is half-even, so the exact binary
        // value 0.125 gives "0.12".
        return formatter.format(value);
    }

    /**
     * 格式化折扣，要求必须带一位小数点（0也显示）
     */
    public static String formatDiscount(float value) {
        DecimalFormat df = new DecimalFormat("0.0");
        // Rounds to one decimal and keeps it, so 8 gives "8.0".
        return df.format(value);
    }

    public static String formatDiscount(double value) {
        // Unlike the float overload, this truncates and drops zeros. BigDecimal.valueOf reads 8.56
        // as its decimal text, ROUND_DOWN gives 8.5, and 8.0 becomes "8".
        BigDecimal b = BigDecimal.valueOf(value);
        return b.setScale(1, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
    }

    public static String formatPercentage(double value) {
        // Rounds to two decimals, then strips trailing zeros, so 12.30 gives "12.3".
        DecimalFormat formatter = new DecimalFormat("#.00");
        String tmp = formatter.format(value);
        BigDecimal reverse = new BigDecimal(tmp);
        return reverse.stripTrailingZeros().toPlainString();
    }


    /**
     * Counts ASCII characters as 1 and every char at or above 0x80 as 2, since the last condition
     * covers the other two ranges. "ab中" counts 4. A character outside the basic plane is two
     * chars, so it counts 4. A null string throws.
     */
    public static int calculateLength(String slengthStr) {
        char[] sno = slengthStr.toCharArray();
        int strlength = 0;
        for (int i = 0; i < sno.length; i++) {
            if ((sno[i] >= 0x2E80 && sno[i] <= 0xFE4F) ||// 汉字
                    (sno[i] >= 0xA13F && sno[i] <= 0xAA40) ||// 汉字
                    (sno[i] >= 0x80)) {// 全角符号
                strlength += 2;
            } else {
                strlength += 1;
            }
        }
        return strlength;
    }

    /**
     * 去除无效数字
     */
    public static String removalInvalidDouble(double price) {
        // valueOf uses the shortest decimal text of the double, so 2.50 gives "2.5" and 100.0
        // gives "100".
        BigDecimal reverse = BigDecimal.valueOf(price);
        return reverse.stripTrailingZeros().toPlainString();
    }

    public static long getDateStamp(String year, String month, String day) {
        // Throws NumberFormatException when any part is not an integer.
        return getDateStamp(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
    }

    public static long getDateStamp(int year, int month, int day) {
        // Takes a 1-based month and passes month - 1 to Calendar's 0-based field, so month 3 is
        // stored as 2. clear() zeroes the time fields, giving local midnight. Out-of-range values
        // roll over because Calendar is lenient by default.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }


    public static long getDateStamp(int year, int month, int day, int hour, int minute) {
        // Seconds and milliseconds stay zero after clear, so the stamp lands exactly on the given
        // minute in local time.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTimeInMillis();
    }


    /**
     * 获取当前年份开始时间*
     */
    public static long getNowYearStart() {
        // With only YEAR set after clear, every other field takes its minimum, giving the first
        // millisecond of the current year in the default time zone.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Calendar cal = Calendar.getInstance();
        // 清除信息
        cal.clear();
        cal.set(Calendar.YEAR, year);

        return cal.getTimeInMillis();
    }

    /**
     * 获取当前年份结束时间*
     */
    public static long getNowYearEnd() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Calendar cal = Calendar.getInstance();
        // 清除信息
        cal.clear();
        // The start of the next year minus 1 ms is the last millisecond of the current year.
        cal.set(Calendar.YEAR, year + 1);

        return cal.getTimeInMillis() - 1;
    }

    public static long dateToStamp(String date) {
        try {
            // Requires seconds in the input. Returns 0 when parsing fails.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date time = simpleDateFormat.parse(date);
            long timestamp = time.getTime();
            return timestamp;
        } catch (Exception e) {
            Clog.e(e);
        }
        return 0;
    }

    /**
     * 将输入一切拼接起来的 如2017年3月9日 转成时间戳
     */
    public static long fixedDateToStamp(String time) {
        try {
            // The pattern includes the literal year, month and day characters shown in the doc
            // comment. Returns -1 when parsing fails.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            Date date = simpleDateFormat.parse(time);
            return date.getTime();
        } catch (Exception e) {
            Clog.e(e);
            return -1;
        }
    }


    public static long birthDateToStamp(String time) {
        try {
            // Expects eight digits with no separators. Returns -1 when parsing fails.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            Date date = simpleDateFormat.parse(time);
            return date.getTime();
        } catch (Exception e) {
            Clog.e(e);
            return -1;
        }
    }


    /**
     * 判断是否同一天
     */
    public static boolean isSameDay(Date date1, Date date2) {
        // Compares the calendar days as formatted in the default time zone. Instants hours apart
        // on the same local day match, and a null Date throws.
        boolean ret = false;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String strDate1 = dateFormat.format(date1);
        String strDate2 = dateFormat.format(date2);
        if (strDate1.equals(strDate2)) {
            ret = true;
        } else {
            ret = false;
        }
        return ret;
    }

    public static boolean isSameDay(long value1, long value2) {
        // Wraps both stamps as Dates and defers to the Date overload.
        return isSameDay(new Date(value1), new Date(value2));
    }

    /**
     * 获取请求参数
     */
    public static Map<Object, Object> getHttpValue(Request request) {
        // Only form-encoded bodies contribute entries; a missing or other body type yields an
        // empty map. A repeated field name keeps its last value.
        Map<Object, Object> map = new HashMap<Object, Object>();
        RequestBody body = request.body();
        if (body instanceof FormBody) {
            FormBody formBody = (FormBody) body;
            for (int i = 0; i < formBody.size(); i++) {
                map.put(formBody.name(i), formBody.value(i));
            }
        }
        return map;
    }

    public static boolean isNull(LatLng latLng) {
        // A point at exactly 0 latitude and 0 longitude is treated as unset, the same as null.
        if (latLng == null || (latLng.latitude == 0 && latLng.longitude == 0)) {
            return true;
        }
        return false;
    }

    public static void startToMerchantEntry(Activity activity) {
        Intent intent = new Intent(activity, MerchantEntryActivity.class);
        intent.putExtra("MERCHANT_ENTRY_ACTIVITY_BACK_LOGIN_STATE", true);
        activity.startActivity(intent);
    }

    public static void startToLogin(Activity activity) {
        startToLogin(activity, true);
    }

    public static void startToLogin(Activity activity, boolean showTitle) {
        if (activity == null) {
            return;
        }
        // The session and cached store info are cleared and tracked activities finished before
        // LoginActivity starts, so the new screen is not among those finished.
        UserUtil.loginOut(true);
        MemoryDataUtil.getInstance().cleanStoreInfo();
        ProductActivityUtil.getInstance().finishAllActivity();
        if (showTitle) {
            UiUtil.toast(activity, "身份验证失败");
        }
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * 跳转店铺id
     */
    public static void runStoreId(Activity activity) {
        String storeId = UserUtil.getStoreId();
        // An empty push account means no push binding happens on this path.
        runStoreId(activity, storeId, "");
    }

    /**
     * 跳转店铺id
     */
    public static void runStoreId(Activity activity, String storeId, String pushAccount) {
        // Order matters: screens are finished and the id is persisted before the next screen
        // opens. An empty id goes to storeIdOperationFail with NULL_STORE_ID, which leads to
        // merchant entry.
        ProductActivityUtil.getInstance().finishAllActivity();
        UserUtil.setStoreId(storeId);
        if (!ProductUtil.isNull(pushAccount)) {
            AliPushUtil.getInstance().bindAccount(pushAccount);
        }
        if (ProductUtil.isNull(storeId)) {//状态异常
            storeIdOperationFail(activity, AppStr.NULL_STORE_ID, pushAccount);
        } else {
            activity.startActivity(new Intent(activity, MainShopActivity.class));
        }
    }

    /**
     * 微信支付
     */
    public static void toWXPay(Activity activity, String orderId, OnWXChatCallBack onWXChatCallBack) {
        // Returns silently for a null activity or an empty order id. On a successful response, the
        // parent handler runs first, then the "data" object is passed to WXChatUtil with the
        // caller's callback.
        if (activity == null || ProductUtil.isNull(orderId)) {
            return;
        }
        HttpUtil.toWXPay(activity, orderId, new OnHttpCallBack(new HttpHelper(activity, "请求微信支付")) {
            @Override
            public void success(Call call, Response response, JSONObject jsonObject, String des) {
                super.success(call, response, jsonObject, des);
                WXChatUtil.getInstance().pay(jsonObject.getJSONObject("data"), onWXChatCallBack);
            }
        });
    }

    /**
     * 保存图片到缓存目录
     */
    public static boolean saveBitmap(Activity activity, Bitmap bitmap, String fileName) {
        if (activity == null || bitmap == null) {
            return false;
        }
        // The target folder is created if needed and cleared before each write, so only the newest
        // image remains. The name is fileName, or a random UUID when that is empty, plus ".png".
        // After writing, the media scanner is notified. Returns true only when every step
        // succeeds; any exception is logged and false is returned.
        String dirs = AppStr.saveImageFilePath;
        FileOutputStream outputStream = null;
        try {
            File dir = new File(dirs);
            File file;
            if (!dir.exists()) {
                dir.mkdirs();
            }
            FileUtil.cleanFolder(dir.getAbsolutePath());//清空缓存目录除所有图片
            file = new File(dir, (ProductUtil.isNull(fileName) ? UUID.randomUUID().toString() : fileName) + ".png");
            if (file.exists()) {
                file.delete();
            }
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            Uri uri = Uri.fromFile(file);
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            activity.sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            Clog.e(e);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                    Clog.e(e);
                }
            }
        }
        return false;
    }

    /***
     *
     * @param pushAccount 如果有推送账号则自动绑定
     */
    public static void storeIdOperationFail(Activity activity, int errorCode, String pushAccount) {
        // Only NULL_STORE_ID is handled: it finishes tracked screens, opens merchant entry and
        // binds a non-empty push account. Every other code does nothing.
        if (errorCode == AppStr.NULL_STORE_ID) {
            ProductActivityUtil.getInstance().finishAllActivity();
            startToMerchantEntry(activity);
            if (!ProductUtil.isNull(pushAccount)) {
                AliPushUtil.getInstance().bindAccount(pushAccount);
            }
        }
    }

    public static JSONObject getSystemInfo(Activity activity) {
        // Collects device model, brand, OS version, SDK level, manufacturer, device identifiers
        // from PhoneUtil and the app version into one JSON object with fixed keys.
        JSONObject jsonObject = new JSONObject();
        /**
         SystemModel,
         DeviceBrand,Build.MANUFACTURER
         systemVersion
         sdk
         */
        jsonObject.put("systemModel", PhoneUtil.strName(PhoneUtil.getSystemModel()));
        jsonObject.put("deviceBrand", PhoneUtil.strName(PhoneUtil.getDeviceBrand()));
        jsonObject.put("systemVersion", PhoneUtil.getSystemVersion());
        jsonObject.put("sdk", Build.VERSION.SDK_INT);
        jsonObject.put("manufacturer", Build.MANUFACTURER);

        /**
         IMEI,
         mac,
         androidID,
         serialNum UUID
         */
        jsonObject.put("os", "android");
        jsonObject.put("IMEI", PhoneUtil.getIMEI(activity));
        jsonObject.put("mac", PhoneUtil.getMac(activity));
        jsonObject.put("androidID", PhoneUtil.getAndroidID(activity));
        jsonObject.put("serialNum", PhoneUtil.getSerialNumber(activity));
        jsonObject.put("UUID", PhoneUtil.getUUID(activity));
        jsonObject.put("versionName", ProductUtil.getAppVersionName(activity));
        jsonObject.put("versionCode", ProductUtil.getAppVersionCode(activity));
        return jsonObject;
    }

    public static void cleanAPKFilePath() {
        // Empties the APK folder while keeping the folder itself.
        cleanFolder(AppStr.apkFilePath);
    }

    /**
     * 获取运营广播intent
     */
    public static Intent getAppRecevier(String tag) {
        // Builds a broadcast addressed by the receiver action. The caller's tag is carried in an
        // extra, so one action can signal different events.
        Intent intent = new Intent("com.ixrotro.smell.shop.receiver.AppReceiver");
        intent.setAction("com.ixrotro.smell.shop.receiver.AppReceiver");
        intent.putExtra("APP_RECEIVER_TAG", tag);
        return intent;
    }

    public static void cleanIMAllUnread(Context context) {
        // Clears the IM unread counts and removes the launcher badge number together, so the two
        // stay in step.
        TUIKitUtil.cleanAllUnread();
        ShortcutBadger.removeCount(context);
    }

    public static int[] getImageFileWidthHeight(String imagePath) {
        // Returns {0, 0} for an empty path, a missing file, a directory, or an image that cannot
        // be decoded. In that last case decodeFile gives null, and the exception from getWidth is
        // caught. The whole image is decoded just to read its size.
        int[] result = new int[]{0, 0};
        if (ProductUtil.isNull(imagePath)) {
            return result;
        }
        File image = new File(imagePath);
        if (!image.exists() || image.isDirectory()) {
            return result;
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
            result[0] = bitmap.getWidth();
            result[1] = bitmap.getHeight();
        } catch (Exception e) {
            return result;
        }
        return result;
    }

    /**
     * 将bitmap转成字节数组，needRecycle为true时回收bitmap
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // JPEG has no alpha channel, so transparency is lost. The bitmap is recycled only after
        // compression has finished, and the caller must not use it afterward when needRecycle is
        // true.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


}
