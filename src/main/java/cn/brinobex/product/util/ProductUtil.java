/*
 * Stand-alone static helpers used by the library and the app: null-or-empty checks, activity and
 * thread state, screen and status-bar metrics, package queries, color parsing, file hashing, APK
 * install, main-process detection and version comparison. Shared steps are few: getPackageInfo
 * sits behind both version getters, and fffToColor sits behind isColorLight. Several helpers turn
 * failures into neutral results such as null, 0, an empty string or false, logging some through
 * ProductLog.
 */
package cn.brinobex.product.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;

import cn.brinobex.product.ui.badge.BadgeUtil;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.List;

/**
 * @类描述：帮助库的通用工具
 */
public class ProductUtil {

    public static boolean isNull(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isNull(JSONObject jsonObject) {
        return jsonObject == null || jsonObject.isEmpty();
    }

    public static boolean isNull(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Activity是否还能用于回调界面（未关闭、未销毁）
     */
    public static boolean canUserActivity(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1); below that, the not-finishing
        // check alone decides.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }

    public static boolean isMainThread() {
        // A thread without a looper gets null from myLooper, so it compares unequal and yields
        // false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name. If the platform does not
        // define it, the id is 0 and the height falls back to 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 计算字符串长度，汉字和全角符号算2
     */
    public static int calculateLength(String str) {
        return BadgeUtil.calculateLength(str);
    }

    public static int dpToPxInt(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // An unknown package or a missing version name yields an empty string.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Activity activity) {
        PackageInfo info = getPackageInfo(activity);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            ProductLog.error(e);
            return null;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Only existence matters: the lookup throws NameNotFoundException for a package that
            // is not installed, and that becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getDisplayHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getDisplayWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * 颜色字符串转颜色值，支持#fff简写
     */
    public static int fffToColor(String color) {
        // The leading # is optional. A three-digit value has each digit doubled, so "#f0a" becomes
        // "ff00aa". Any other length goes to Color.parseColor unchanged, which throws
        // IllegalArgumentException for text it cannot parse.
        String value = color.startsWith("#") ? color.substring(1) : color;
        if (value.length() == 3) {
            StringBuilder builder = new StringBuilder();
            for (char c : value.toCharArray()) {
                builder.append(c).append(c);
            }
            value = builder.toString();
        }
        return Color.parseColor("#" + value);
    }

    /**
     * 颜色是否为浅色（浅色背景上应使用深色字体）
     */
    public static boolean isColorLight(String color) {
        int value = fffToColor(color);
        // Weighted luminance 0.299R + 0.587G + 0.114B, scaled to 0..1. "#fff" gives 1.0 (light)
        // and "#000" gives 0.0 (dark); exactly 0.5 counts as dark.
        double luminance = (0.299 * Color.red(value) + 0.587 * Color.green(value) + 0.114 * Color.blue(value)) / 255;
        return luminance > 0.5;
    }

    /**
     * 文件MD5值，文件不存在或读取失败时返回null
     */
    public static String getFileMD5(String filePath) {
        File file = new File(filePath);
        // Directories and missing paths return null before any stream is opened.
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The file is read in 8 KB chunks, so it is hashed without being loaded whole.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each of the 16 digest bytes becomes two lowercase hex digits, giving a
                // 32-character string.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            ProductLog.error(e);
            return null;
        }
    }

    /**
     * 安装APK，7.0以上通过应用的FileProvider（authority为包名.fileprovider）
     */
    public static void installApk(Activity activity, String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    /**
     * 是否为应用的主进程（推送等服务可能在其他进程里创建Application）
     */
    public static boolean isNowApplication(Application application) {
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        // If the process list cannot be read, the caller is treated as the main process.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                // The main process is the one whose name equals the package name; processes
                // declared with their own process name differ from it.
                return application.getPackageName().equals(info.processName);
            }
        }
        // A pid that is not found in the list also counts as the main process.
        return true;
    }

    /**
     * 比较版本号，newVersion比nowVersion新时返回true，如1.2.10比1.2.9新
     */
    public static boolean isNewVersison(String nowVersion, String newVersion) {
        // An empty new version is never newer. An empty current version makes any non-empty new
        // version newer.
        if (isNull(newVersion)) {
            return false;
        }
        if (isNull(nowVersion)) {
            return true;
        }
        String[] now = nowVersion.split("\\.");
        String[] news = newVersion.split("\\.");
        // Versions are compared part by part as numbers, with missing parts treated as 0. For
        // 1.2.10 against 1.2.9, 10 is compared with 9 and the result is true. For 1.2 against
        // 1.2.0, all parts are equal and the result is false.
        for (int i = 0; i < Math.max(now.length, news.length); i++) {
            int a = i < now.length ? parseVersionPart(now[i]) : 0;
            int b = i < news.length ? parseVersionPart(news[i]) : 0;
            if (a != b) {
                return b > a;
            }
        }
        return false;
    }

    private static int parseVersionPart(String part) {
        try {
            // Non-digit characters are stripped before parsing, so "3-beta" reads as 3. A part
            // with no digits, or one too large for an int, counts as 0.
            return Integer.parseInt(part.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
