package com.ixrotro.smell.shop.bean;

import com.ixrotro.smell.shop.app.AppStr;

import java.io.File;

/**
 * 版本更新信息（/merchants/appVersion 的 data）。
 * The APK is saved into AppStr.apkFilePath under a name built from appVersion, so the download
 * (getSavePath + getSaveFileName) and the install (getSaveApkPath) always point at the same file.
 */
public class AppUploadBean {

    private String appVersion = "";//新版本号，例如 1.2.0
    /**
     * 0 means optional; any other value forces the update (no close button in AppUploadDialog).
     */
    private int needUpdate = 0;//是否强制升级
    private String content = "";//更新内容（HTML）
    private String url = "";//apk下载地址
    private String md5 = "";//apk文件MD5

    public AppUploadBean() {
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(int needUpdate) {
        this.needUpdate = needUpdate;
    }

    /**
     * Reads the same needUpdate field: true for any value other than 0.
     */
    public boolean isNeedUpdate() {
        return needUpdate != 0;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * 安装包保存目录
     */
    public String getSavePath() {
        return AppStr.apkFilePath;
    }

    /**
     * 安装包保存文件名，例如 smell_1.2.0.apk
     */
    public String getSaveFileName() {
        return AppStr.sdFileName + "_" + appVersion + ".apk";
    }

    /**
     * 安装包完整路径
     */
    public String getSaveApkPath() {
        return new File(getSavePath(), getSaveFileName()).getAbsolutePath();
    }
}
