/*
 * Reads the device model, brand and OS release from Build, and reads hardware identifiers from
 * system services. It then derives a stable UUID string from three of those identifiers. Each
 * identifier getter catches any exception, logs it and still returns a string, so getUUID can hash
 * the results without null checks.
 */
package com.ixrotro.smell.shop.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * 手机设备信息（用于反馈时上传的设备信息）。
 * Identifiers the system withholds (no permission, or newer Android versions) come back as "".
 */
public class PhoneUtil {

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 手机厂商（品牌）
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 系统版本号，例如 10
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * IMEI
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Activity activity) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            return strName(telephonyManager.getDeviceId());
        } catch (Exception e) {
            Clog.e(e);
        }
        return "";
    }

    /**
     * WIFI 的 MAC 地址
     */
    @SuppressLint("HardwareIds")
    public static String getMac(Activity activity) {
        try {
            // WifiManager is taken from the application context rather than the activity, so the
            // service is not tied to the activity's lifetime.
            WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return strName(wifiInfo.getMacAddress());
        } catch (Exception e) {
            Clog.e(e);
        }
        return "";
    }

    /**
     * ANDROID_ID
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidID(Activity activity) {
        try {
            return strName(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Exception e) {
            Clog.e(e);
        }
        return "";
    }

    /**
     * 设备序列号
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialNumber(Activity activity) {
        try {
            // From Android O the serial is read through Build.getSerial, which needs phone-state
            // permission; without it, the SecurityException is caught below. Older releases use
            // the Build.SERIAL field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return strName(Build.getSerial());
            }
            return strName(Build.SERIAL);
        } catch (Exception e) {
            Clog.e(e);
        }
        return "";
    }

    /**
     * 设备唯一标识：由 ANDROID_ID、IMEI 和序列号生成，同一设备每次相同
     */
    public static String getUUID(Activity activity) {
        String androidID = getAndroidID(activity);
        String imei = getIMEI(activity);
        String serialNumber = getSerialNumber(activity);
        // The most significant 64 bits are the ANDROID_ID hash, widened with sign extension. The
        // least significant 64 bits hold the IMEI hash in the top 32 bits and the serial hash in
        // the bottom 32. The mask stops a negative serial hash from filling the top bits: IMEI
        // hash 1 and serial hash -1 give 0x00000001FFFFFFFF, while without the mask the OR would
        // give 0xFFFFFFFFFFFFFFFF.
        UUID uuid = new UUID(androidID.hashCode(), ((long) imei.hashCode() << 32) | (serialNumber.hashCode() & 0xffffffffL));
        return uuid.toString();
    }

    /**
     * 名称整理：null 返回 ""，否则去掉首尾空白
     */
    public static String strName(String name) {
        return name == null ? "" : name.trim();
    }
}
