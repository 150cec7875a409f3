/*
 * Shows the store's card page with its name, image, QR code and business scope, and lets the user
 * share it or save it as a picture. init starts a background download of the store image, which is
 * compressed into imageBytes for the card share, and fills the views from MemoryDataUtil, fetching
 * the QR data over HTTP first when none is cached. clickShare renders rlShare into share.jpg and
 * opens a share dialog whose actions read path and imageBytes. Saving goes through clickQRCode,
 * which captures parentLayout into clipBitmap, then through the permission dispatcher to
 * toSaveClip and saveClipImage, which uses up and clears clipBitmap.
 */
package com.ixrotro.smell.shop.activity.modify;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.SelectClassifyBean;
import com.ixrotro.smell.shop.bean.ShareBean;
import com.ixrotro.smell.shop.ui.SaveImageRelativeLayout;
import com.ixrotro.smell.shop.ui.dialog.AppShareDialog;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.MemoryDataUtil;
import com.ixrotro.smell.shop.util.RxJava.OnIoThreadCode;
import com.ixrotro.smell.shop.util.RxJava.OnMainThreadCode;
import com.ixrotro.smell.shop.util.RxJava.RxJavaThread;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.UserUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;
import com.ixrotro.smell.shop.util.pay.QQUtil;
import com.ixrotro.smell.shop.util.pay.WXChatUtil;

import io.reactivex.ObservableEmitter;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * RuntimePermissions pairs this class with ShopQRCodeActivityPermissionsDispatcher, which calls
 * the NeedsPermission, OnPermissionDenied, OnShowRationale and OnNeverAskAgain methods below.
 */
@RuntimePermissions
public class ShopQRCodeActivity extends BaseActivity {

    // 路径
    private String path;

    /**
     * The back arrow and the title both close the page.
     */
    @OnClick({R.id.shop_qr_code_act_back, R.id.shop_qr_code_act_title})
    public void actBack() {
        finish();
    }


    //点击分享
    @OnClick(R.id.tv_share)
    public void clickShare() {
        clipBitmap = parentLayout.clip();
        // The shared picture is taken from rlShare's drawing cache. It is copied with createBitmap
        // before caching is turned off, because turning caching off drops the cached bitmap.
        rlShare.setDrawingCacheEnabled(true);
        clipBitmap = rlShare.getDrawingCache();
        clipBitmap = Bitmap.createBitmap(clipBitmap);
        // The copy is laid over the app background colour so that transparent areas of the
        // captured view get a solid fill.
        clipBitmap = drawableBitmapOnWhiteBg(clipBitmap);
        rlShare.setDrawingCacheEnabled(false);
        //创建输出流
        FileOutputStream fos = null;
        //文件
        File file = new File(Environment.getExternalStorageDirectory(), "share.jpg");
        // Either branch leaves the file absent or empty, because opening the FileOutputStream
        // below creates or truncates it.
        try {
            //创建新的图片
            if (file.exists()){
                file.delete();
            }else {
                //创建文件
                file.createNewFile();
            }
            //将要存储图片的路径
            fos = new FileOutputStream(file);
            // Written as PNG into share.jpg on external storage; the share actions send this
            // file's path.
            clipBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            // path is set only if compress did not throw. A failure clears it below.
            path = file.getAbsolutePath();
            //刷新输出流
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // On a failed write the user is told, and path is cleared so the picture share options
            // have nothing to send.
            UiUtil.toast(ShopQRCodeActivity.this, "生成分享图片失败，请稍后再试");
            path = null;
        } finally {
            //关闭输出流
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Only the three entries added here are offered in the dialog.
        List<ShareBean> shareList = new ArrayList<>();
        shareList.add(new ShareBean("微信好友", ShareBean.ShareType.WE_CHAT_FRIENDS));
        shareList.add(new ShareBean("微信朋友圈", ShareBean.ShareType.WE_CHAT_FRIENDS_SHIP));
        shareList.add(new ShareBean("下载图片", ShareBean.ShareType.DOWNLOAD_PICTURE));
        AppShareDialog dialog = new AppShareDialog(ShopQRCodeActivity.this, shareList);
        dialog.setOnClickShareItemListener((position, item) -> {
            switch (item.getShareType()) {
                case WE_CHAT_FRIENDS:
                    // imageBytes is set only once init's background download and compression have
                    // finished; until then this call gets null.
                    WXChatUtil.getInstance().shareWxMini(ShopQRCodeActivity.this, "我在周鱼发现" + UserUtil.getStoreName() + "的店铺,赶快来看看吧", imageBytes);
                    break;
                case WE_CHAT_FRIENDS_SHIP:
                    // Skipped when path is null, that is, when writing share.jpg failed.
                    if (path != null) WXChatUtil.getInstance().sharePic(ShopQRCodeActivity.this, path, 1);
                    break;
                case QQ_FRIENDS:
                    QQUtil.getInstance().sharePicToQQ(ShopQRCodeActivity.this, path);
                    break;
                case QQ_ZONE:
                    QQUtil.getInstance().sharePicToQQZone(ShopQRCodeActivity.this, path);
                    break;
                case DOWNLOAD_PICTURE:
                    // Download reuses the long-press save flow, so it captures parentLayout again
                    // and goes through the permission check.
                    clickQRCode();
                    break;
                default:
                    break;
            }
        });
        dialog.show();
    }

    //图片转为白色背景的
    public Bitmap drawableBitmapOnWhiteBg(Bitmap bitmap){
        // The output has the same width and height as the source and is always ARGB_8888, whatever
        // the source's config.
        Bitmap dstbmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstbmp);
        // The canvas is filled first; drawing the source at (0, 0) afterwards lets the fill show
        // through its transparent pixels.
        canvas.drawColor(getResources().getColor(R.color.app_background_color));
        canvas.drawBitmap(bitmap, 0, 0, new Paint());
        return dstbmp;
    }

    //保存店铺名片图片
    @OnLongClick(R.id.shop_qr_code_act_parent_layout)
    public boolean clickQRCode() {
        //保存整个图片
        new RxJavaThread()
                .ioToMain(new OnIoThreadCode() {
                    @Override
                    public void onIoThread(ObservableEmitter data, RxJavaThread onIoThread) {
                        // The capture runs in the IO callback and is kept in clipBitmap for
                        // saveClipImage to read.
                        clipBitmap = parentLayout.clip();
                    }
                }, new OnMainThreadCode() {
                    @Override
                    public void onMainThread(RxJavaThread thread) {
                        // The save starts from the main-thread callback after the capture, and the
                        // dispatcher may first ask for storage permission.
                        ShopQRCodeActivityPermissionsDispatcher.toSaveClipWithPermissionCheck(ShopQRCodeActivity.this);
                    }
                });
        // Returning false leaves the long press unconsumed. The view binding passes this value
        // straight back to Android.
        return false;
    }

    // ============================ 状态变量,Rx等处理 =================================================

    // 布局根控件的容器
    @BindView(R.id.shop_qr_code_act_parent_layout)
    public SaveImageRelativeLayout parentLayout;

    // 店铺名称
    @BindView(R.id.shop_qr_code_act_shop_name)
    public TextView shopName;

    // 店铺经营范围的文案
    @BindView(R.id.shop_qr_code_act_shop_main_bus)
    public TextView shopMainBusList;

    // 店铺的图片
    @BindView(R.id.shop_qr_code_act_shop_image)
    public ImageView shopImage;

    // 展示二维码的控件
    @BindView(R.id.shop_qr_code_act_show_qr_code)
    public ImageView showQRCode;

    @BindView(R.id.rl_share)
    RelativeLayout rlShare;

    // 需要保存的图片
    private Bitmap clipBitmap = null;
    /**
     * Written from init's background work and read on the main thread when sharing, so volatile
     * makes the newest array visible across threads.
     */
    private volatile byte[] imageBytes;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_qr_code);
        // Views must be bound before init, because updateQRData writes to shopName, shopImage,
        // showQRCode and shopMainBusList.
        ButterKnife.bind(this);
        init();
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void toSaveClip() {
        // Called by the dispatcher only when storage permission is held or has just been granted.
        saveClipImage();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRecordDenied() {
        UiUtil.toast(ShopQRCodeActivity.this, "拒绝存储权限将无法保存二维码图片");
        // After the message the permission check runs again, which asks the user again or shows
        // the rationale.
        ShopQRCodeActivityPermissionsDispatcher.toSaveClipWithPermissionCheck(ShopQRCodeActivity.this);
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showRationaleForRecord(PermissionRequest request) {
        UiUtil.toast(ShopQRCodeActivity.this, "保存二维码图片需要存储权限");
        // proceed sends the system permission request; the answer comes back through
        // onRequestPermissionsResult.
        request.proceed();
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onRecordNeverAskAgain() {
        // With permission blocked for good, nothing is saved and only this message is shown.
        UiUtil.toast(ShopQRCodeActivity.this, "拒绝存储权限导致无法保存二维码图片");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantCode) {
        super.onRequestPermissionsResult(requestCode, permissions, grantCode);
        // Hands the system answer to the dispatcher, which sends it to toSaveClip or to one of the
        // denial handlers.
        ShopQRCodeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantCode);
    }

    // ================================= 自定义方法区 ===========================================

    // 初始化数据
    private void init() {
        // The download runs on its own thread because Android does not allow network I/O on the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(UserUtil.getStoreImage());
                    URLConnection conn = url.openConnection();

                    // getContentLength returns -1 when the server sends no length, so the buffer
                    // size is used only when it is positive.
                    int lenghtOfFile = ((HttpURLConnection) conn).getContentLength();
                    conn.connect();

                    InputStream is = conn.getInputStream();

                    if (lenghtOfFile > 0) {
                        new BufferedInputStream(is, lenghtOfFile);
                    }

                    // The download is copied in chunks of up to 1024 bytes.
                    byte[] data = new byte[1024];

                    // share1.jpg is replaced on each open; when it existed it is deleted, and the
                    // FileOutputStream below creates it again.
                    File file1 = new File(AppStr.sdFilePath, "share1.jpg");
                    if (file1.exists()) {
                        file1.delete();
                    } else {
                        file1.createNewFile();
                    }
                    OutputStream oos = new FileOutputStream(file1);
                    int count;
                    // The nested finally closes the input stream even if closing the output stream
                    // throws.
                    try {
                        while ((count = is.read(data)) != -1) {
                            oos.write(data, 0, count);
                        }
                    } finally {
                        try {
                            oos.close();
                        } finally {
                            is.close();
                        }
                    }
                    // Luban shrinks the downloaded image to a size limit, and the subscriber reads
                    // the result into imageBytes.
                    Luban.compress(ShopQRCodeActivity.this, file1)
                            .setMaxSize(128)//压缩文件大小,单位kb
                            .putGear(4)
                            .asObservable()
                            .subscribe(file -> {
                                FileInputStream fileInputStream;
                                try {
                                    fileInputStream = new FileInputStream(file);
                                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                                    byte[] buffer = new byte[1024];
                                    int len = 0;
                                    while ((len = fileInputStream.read(buffer)) != -1) {
                                        outStream.write(buffer, 0, len);
                                    }
                                    // imageBytes is replaced only after the whole compressed file
                                    // has been read. A read error keeps the earlier value, which
                                    // is null on the first open.
                                    imageBytes = outStream.toByteArray();
                                    fileInputStream.close();
                                    outStream.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            });
                } catch (IOException e) {
                    // Any download or file error is only logged, so imageBytes stays null and
                    // sharing goes on without a thumbnail.
                    e.printStackTrace();
                }
            }
        }).start();
        // 如果不存在二维码的信息,则前去请求
        if (ProductUtil.isNull(MemoryDataUtil.getInstance().getQrCode())) {
            // Runs only when MemoryDataUtil has no QR content cached; the result is cached there
            // for later opens.
            HttpHelper helper = new HttpHelper(ShopQRCodeActivity.this, "获取二维码信息");
            HttpUtil.getStoreQRCode(ShopQRCodeActivity.this, new OnHttpCallBack(helper) {
                @Override
                public void success(Call call, Response response, JSONObject json, String result) {
                    super.success(call, response, json, result);
                    // 逻辑处理,获取二维码的信息,店铺信息
                    JSONObject data = json.getJSONObject("data");
                    // A response without a data object closes the page instead of showing an empty
                    // card.
                    if (ProductUtil.isNull(data)) {
                        UiUtil.toast(ShopQRCodeActivity.this, "获取二维码内容失败，请稍后再试");
                        ShopQRCodeActivity.this.finish();
                        return;
                    }
                    // 存储结果
                    MemoryDataUtil mdu = MemoryDataUtil.getInstance();
                    mdu.setQrCode(data.getString("qrContent"));
                    // qrContent is the QR text and shareImgUrl is the QR image shown in
                    // showQRCode; businessList is parsed into SelectClassifyBean entries.
                    mdu.setQrCodeUrl(data.getString("shareImgUrl"));
                    // 设置分类数据的信息
                    mdu.setStoreMainBusinessList(JSONArray.parseArray(data.getString("businessList"), SelectClassifyBean.class));
                    // 更新UI内容
                    updateQRData();
                }
            });
            // Returning here means the views are filled only in the HTTP success callback, once
            // the data has been cached.
            return;
        }

        // With cached QR content the views are filled at once, with no request.
        updateQRData();
    }

    private void updateQRData() {
        MemoryDataUtil mdu = MemoryDataUtil.getInstance();
        // This check also covers a successful response whose qrContent was missing or empty.
        if (ProductUtil.isNull(mdu.getQrCode())) {
            UiUtil.toast(ShopQRCodeActivity.this, "获取二维码内容失败，请稍后再试");
            finish();
            return;
        }
        shopName.setText(UserUtil.getStoreName());

        // store_image_null is the image shown when the store image URL is absent or fails to load.
        GlideUtil.show(ShopQRCodeActivity.this, shopImage, UserUtil.getStoreImage(), R.drawable.store_image_null);

        GlideUtil.show(ShopQRCodeActivity.this, showQRCode, mdu.getQrCodeUrl());

        // 获取经营范围内容
        List<SelectClassifyBean> list = mdu.getStoreMainBusinessList();
        // Business names are joined with "/": A, B, C gives "A/B/C". Null entries are skipped, so
        // null, A, B gives "A/B".
        String mainBus = "";
        // A null or empty list leaves the scope text empty.
        if (!ProductUtil.isNull(list)) {
            for (int i = 0; i < list.size(); i++) {
                SelectClassifyBean bean = list.get(i);
                if (bean == null) {
                    continue;
                }
                // The separator goes in only when a name has already been added, so there is never
                // a leading "/".
                if (!mainBus.isEmpty()) {
                    mainBus = mainBus + "/";
                }
                mainBus = mainBus + bean.getBusinessName();
            }
        }
        shopMainBusList.setText(mainBus);
    }

    // ================================= 权限请求区 ================================

    // 开始保存图片
    private void saveClipImage() {
        // 保存当前的图片
        if (clipBitmap != null && AppUtil.saveBitmap(ShopQRCodeActivity.this, clipBitmap, UserUtil.getStoreId())) {
            UiUtil.toast(ShopQRCodeActivity.this, "保存二维码成功");
        } else {
            // Shown both when nothing was captured and when AppUtil.saveBitmap returns false.
            UiUtil.toast(ShopQRCodeActivity.this, "保存二维码失败");
        }
        // Clearing the bitmap means each save needs a new capture through clickQRCode.
        clipBitmap = null;
    }
}
