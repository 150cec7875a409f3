/*
 * Offers an app upgrade in a dialog that cannot be dismissed by tapping outside or pressing back,
 * described by an AppUploadBean. If there is no bean, or its version is not newer than the
 * installed one, onCreate only sets isNeedDismiss and show closes the dialog again. Otherwise the
 * dialog moves through three states, each showing one view: upgrade button, download progress,
 * then install button. The downloaded file is checked against the bean's MD5 before installing.
 * Every dismissal records the bean's version through AppSaveUtil.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.AppUploadBean;
import com.ixrotro.smell.shop.util.AppSaveUtil;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 系统升级对话框
 *
 */
public class AppUploadDialog extends BaseDialog {
    @BindView(R.id.app_upload_dialog_layout_cancle_icon)
    public View cancleIcon;
    @BindView(R.id.app_upload_dialog_layout_upload_title)
    public TextView uploadTitle;
    @BindView(R.id.app_upload_dialog_layout_scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.app_upload_dialog_layout_upload_content)
    public TextView uploadContent;
    @BindView(R.id.app_upload_dialog_layout_upload_but)
    public TextView uploadBut;
    @BindView(R.id.app_upload_dialog_layout_upload_down_progress_layout)
    public ViewGroup downProgressLayout;
    @BindView(R.id.app_upload_dialog_layout_upload_down_progress)
    public ProgressBar downProgress;
    @BindView(R.id.app_upload_dialog_layout_upload_down_progress_text)
    public TextView progressText;
    @BindView(R.id.app_upload_dialog_layout_install_but)
    public TextView installBut;

    private Activity activity = null;
    private AppUploadBean appUploadBean = null;
    /**
     * Set in onCreate when no upgrade applies. show reads it to close the dialog immediately.
     */
    private boolean isNeedDismiss = false;//是否需要关闭窗口
    /**
     * True when the bean marks the upgrade as forced. In that case the cancel icon is hidden.
     */
    private boolean isNeedUpdate = false;//是否强制升级

    /**
     * The activity is kept because it is needed for strings, the version check, HTTP calls, saving
     * the version and installing the APK.
     */
    public AppUploadDialog(@NonNull Activity activity, AppUploadBean appUploadBean) {
        super(activity);
        this.activity = activity;
        this.appUploadBean = appUploadBean;
    }

    /**
     * With no bean there is nothing to download, so the dialog just closes.
     */
    @OnClick(R.id.app_upload_dialog_layout_upload_but)
    public void clickUpload() {
        if (appUploadBean == null) {
            dismiss();
            return;
        }
        startDownAPK();
    }

    @OnClick(R.id.app_upload_dialog_layout_cancle_icon)
    public void clickCancle() {
        dismiss();
    }

    /**
     * If no save path is known, the dialog closes instead of trying to install.
     */
    @OnClick(R.id.app_upload_dialog_layout_install_but)
    public void clickInstall() {
        if (appUploadBean == null || ProductUtil.isNull(appUploadBean.getSaveApkPath())) {
            dismiss();
            return;
        }
        //开始安装
        startInstallAPK();
    }

    @Override
    public void show() {
        // On a later show after a skipped onCreate, the dialog closes without appearing.
        if (isNeedDismiss) {
            dismiss();
            return;
        }
        super.show();
        // On the first show, onCreate runs inside super.show and may set the flag, so it is
        // checked again after showing.
        if (isNeedDismiss) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Every close path ends here, including the automatic dismissal and a failed download.
        super.dismiss();
        //设置已经提示过升级（当前版本）
        if (appUploadBean != null) {
            // Stores the bean's version as the last upgrade prompted.
            AppSaveUtil.setLastUploadVersion(activity, appUploadBean.getAppVersion());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_upload_dialog_layout);
        // When no upgrade applies, the method returns before binding, so the views stay null and
        // init must not run.
        if (appUploadBean == null || !ProductUtil
                .isNewVersison(ProductUtil.getAppVersionName(activity), appUploadBean.getAppVersion())) {
            isNeedDismiss = true;
            return;
        }
        ButterKnife.bind(this);
        //点击外部不会关闭窗口
        setCanceledOnTouchOutside(false);
        //点击物理返回键不会关闭窗口
        setCancelable(false);
        init();
    }

    private void init() {
        // Any nonzero value means the upgrade is forced.
        isNeedUpdate = (appUploadBean.getNeedUpdate() != 0);
        uploadTitle.setText(activity.getString(R.string.app_upload_dialog_layout_title) +
                "（v" + appUploadBean.getAppVersion() + "）");
        uploadContent.setText(Html.fromHtml(appUploadBean.getContent()));
        updateNeedUpdate();
        downProgress.setMax(100);
        showView(uploadBut);
        // Resets the progress bar to 0% before any download starts.
        uploadProgress(0);
        // If a file already at the save path matches the MD5, the install button appears. It does
        // not install automatically, because the flag is false.
        downApkSuccess(false);
    }

    /**
     * 刷新是否强制升级按钮
     */
    private void updateNeedUpdate() {
        if (isNeedUpdate) {
            UiUtil.gone(cancleIcon);
        } else {
            UiUtil.visible(cancleIcon);
        }
    }

    /**
     * 设置按钮文本并显示按钮
     *
     * @param text
     */
    private void showBut(String text) {
        showView(uploadBut);
        uploadBut.setText(text);
    }

    /**
     * 显示哪一个view，其他view隐藏
     *
     * @param view
     */
    private void showView(View view) {
        // Exactly one of the three views becomes visible. Passing any other view hides all three.
        if (view == uploadBut) {
            UiUtil.visible(uploadBut);
        } else {
            UiUtil.gone(uploadBut);
        }
        if (view == downProgressLayout) {
            UiUtil.visible(downProgressLayout);
        } else {
            UiUtil.gone(downProgressLayout);
        }
        if (view == installBut) {
            UiUtil.visible(installBut);
        } else {
            UiUtil.gone(installBut);
        }
    }

    /**
     * 设置进度条的进度文本
     *
     * @param progress
     */
    private void uploadProgress(int progress) {
        // Progress is clamped to 0–100, so values such as -5 or 130 show as 0% and 100%.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        downProgress.setProgress(progress);
        progressText.setText(progress + activity.getString(R.string.percent_sign_str));
    }

    /**
     * 开始下载新的APK
     */
    private void startDownAPK() {
        if (appUploadBean == null || ProductUtil.isNull(appUploadBean.getUrl())) {
            dismiss();
            return;
        }
        String url = appUploadBean.getUrl();
        //显示进度条
        showView(downProgressLayout);
        uploadProgress(0);
        //下载过程中隐藏关闭按钮
        if (cancleIcon.getVisibility() == View.VISIBLE) {
            UiUtil.invisible(cancleIcon);
        }
        HttpUtil.downUploadApp(activity, url, appUploadBean.getSavePath(), appUploadBean.getSaveFileName(), new OnHttpCallBack(new HttpHelper(
                activity)) {
            @Override
            public void start() {
                super.start();
                //先尝试删除已经存在的安装包
                AppUtil.cleanAPKFilePath();
            }

            @Override
            public void end() {
                super.end();
                // Runs after the download finishes, whatever the outcome, and restores the cancel
                // icon unless the upgrade is forced.
                updateNeedUpdate();
            }

            @Override
            public void success(Call call, Response response, JSONObject json, String filePath) {
                super.success(call, response, json, filePath);
                // Only checks that the callback's file exists. Verification then reads
                // getSaveApkPath rather than filePath.
                File file = new File(filePath);
                if (file.exists()) {
                    downApkSuccess(true);
                } else {
                    //提示下载错误
                    downApkError();
                }
            }

            @Override
            public void progress(long progress, long total, boolean done) {
                super.progress(progress, total, done);
                // For example, 512 of 2048 bytes gives 25.0, which shows as 25%. A total of 0
                // gives NaN or Infinity, which the cast and the clamp turn into 0 or 100.
                double percent = ((double) progress) / ((double) total) * 100.0;
                uploadProgress((int) percent);
            }

            @Override
            public void fail(Call call, Response response, int status) {
                super.fail(call, response, status);
                //提示下载错误
                downApkError();
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject json, String result, int code, String message) {
                super.operationFail(call, response, json, result, code, message);
                //提示下载错误
                downApkError();
            }

            @Override
            public void error(Call call, Throwable e) {
                super.error(call, e);
                //处理下载错误
                downApkError();
            }
        });
    }

    /**
     * 下载apk包成功
     */
    private void downApkSuccess(boolean isStartInstall) {
        if (appUploadBean == null) {
            return;
        }
        //校验MD5值
        String md5 = appUploadBean.getMd5();
        // With no save path, or when the file's MD5 cannot be computed, the button falls back to
        // the upgrade label so the user can download again.
        String filePath = appUploadBean.getSaveApkPath();
        if (ProductUtil.isNull(filePath)) {
            showBut("立即升级");
            return;
        }
        String fileMD5 = ProductUtil.getFileMD5(filePath);
        if (ProductUtil.isNull(fileMD5)) {
            showBut("立即升级");
            return;
        }
        // The comparison ignores case. A missing expected MD5 counts as a failed check.
        if (ProductUtil.isNull(md5) || !md5.toLowerCase().equals(fileMD5.toLowerCase())) {
            //下载APK包下载错误
            checkApkError();
            return;
        }
        //校验成功
        showView(installBut);
        if (isStartInstall) {
            // After a fresh download, installation starts right away through the same path as
            // tapping the install button.
            clickInstall();
        }
    }

    /**
     * 下载apk包错误处理
     */
    private void downApkError() {
        if (appUploadBean == null) {
            return;
        }
        showBut("下载失败，请稍后重试");
    }

    /**
     * 校验apk包错误
     */
    private void checkApkError() {
        if (appUploadBean == null) {
            return;
        }
        showBut("验证apk失败，请稍后重试");
    }

    /**
     * 开始安装新的APK
     */
    private void startInstallAPK() {
        // Installs nothing unless the activity, the bean and an existing file at the save path are
        // all present.
        if (activity == null || appUploadBean == null || ProductUtil.isNull(appUploadBean.getSaveApkPath())) {
            return;
        }
        File file = new File(appUploadBean.getSaveApkPath());
        if (!file.exists()) {
            return;
        }
        ProductUtil.installApk(activity, file.getAbsolutePath());
    }
}
