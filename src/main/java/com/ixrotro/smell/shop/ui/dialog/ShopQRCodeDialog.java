/*
 * Shows the store's QR code card: the store name, store image, QR image and the store's main
 * businesses joined by "/", all taken from UserUtil and the shared MemoryDataUtil instance. Views
 * are filled once in init, right after binding in onCreate. If no QR content is stored, the dialog
 * shows a toast and closes instead. A long press on the card captures it as a bitmap through
 * SaveImageRelativeLayout.clip and hands that bitmap to the owning MainShopInfoFragment to save.
 * Tapping the cancel button or the outer layout dismisses the dialog.
 */
package com.ixrotro.smell.shop.ui.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.brinobex.product.util.ProductUtil;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.bean.SelectClassifyBean;
import com.ixrotro.smell.shop.fragment.main.MainShopInfoFragment;
import com.ixrotro.smell.shop.ui.SaveImageRelativeLayout;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.MemoryDataUtil;
import com.ixrotro.smell.shop.util.RxJava.OnIoThreadCode;
import com.ixrotro.smell.shop.util.RxJava.OnMainThreadCode;
import com.ixrotro.smell.shop.util.RxJava.RxJavaThread;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.UserUtil;

import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * 门店二维码弹窗
 */
public class ShopQRCodeDialog extends BaseDialog {

    @BindView(R.id.shop_qr_code_dialog_layout_parent_layout)
    public SaveImageRelativeLayout parentLayout;

    @BindView(R.id.shop_qr_code_dialog_layout_shop_name)
    public TextView shopName;

    @BindView(R.id.shop_qr_code_dialog_layout_shop_main_bus)
    public TextView shopMainBusList;

    @BindView(R.id.shop_qr_code_dialog_layout_shop_image)
    public ImageView shopImage;

    @BindView(R.id.shop_qr_code_dialog_layout_show_qr_code)
    public ImageView showQRCode;

    /**
     * Carries the captured card image from the first RxJavaThread callback to the second, which
     * passes it to the fragment.
     */
    private Bitmap clipBitmap = null;

    /**
     * Supplies the dialog's context, the activity used to load the QR image, and the
     * permissionSave call that receives the captured bitmap.
     */
    private MainShopInfoFragment fragment = null;

    public ShopQRCodeDialog(MainShopInfoFragment fragment) {
        // The fragment must already be attached, since its context becomes the dialog's context.
        super(fragment.getContext());
        this.fragment = fragment;
    }

    /**
     * One handler serves both the cancel button and the outer layout.
     */
    @OnClick({R.id.shop_qr_code_dialog_layout_cancle, R.id.shop_qr_code_dialog_layout_all_layout})
    public void cancle() {
        dismiss();
    }

    @OnLongClick(R.id.shop_qr_code_dialog_layout_parent_layout)
    public boolean clickQRCode() {
        // The first callback fills clipBitmap and the second reads it, so the field passes the
        // image between the two callbacks.
        new RxJavaThread().ioToMain(new OnIoThreadCode() {
            @Override
            public void onIoThread(ObservableEmitter emitter, RxJavaThread rxJavaThread) {
                clipBitmap = parentLayout.clip();
            }
        }, new OnMainThreadCode() {
            @Override
            public void onMainThread(RxJavaThread rxJavaThread) {
                // Without a fragment the bitmap is dropped and only a failure toast is shown.
                if (fragment != null) {
                    fragment.permissionSave(clipBitmap);
                } else {
                    UiUtil.toast(getContext(), "保存二维码失败");
                }
            }
        });

        // Returning false leaves the long press unconsumed, so the plain click on the same view,
        // clickNull, may still run; it does nothing.
        return false;
    }

    /**
     * 此处无操作
     */
    @OnClick(R.id.shop_qr_code_dialog_layout_parent_layout)
    public void clickNull() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_qr_code_dialog_layout);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        MemoryDataUtil instance = MemoryDataUtil.getInstance();
        // Runs during onCreate; with no QR content the dialog shows a toast and dismisses before
        // any view is filled.
        if (ProductUtil.isNull(instance.getQrCode())) {
            UiUtil.toast(getContext(), "获取二维码内容失败，请稍后再试");
            dismiss();
            return;
        }

        shopName.setText(UserUtil.getStoreName());

        GlideUtil.show(getContext(), shopImage, UserUtil.getStoreImage(), R.drawable.store_image_null);

        // The QR image comes from getQrCodeUrl and uses the fragment's activity as context, while
        // the store image above uses the dialog's context and falls back to store_image_null.
        GlideUtil.show(fragment.getActivity(), showQRCode, instance.getQrCodeUrl());

        List<SelectClassifyBean> storeMainBusinessList = instance.getStoreMainBusinessList();

        // Builds the business line: for names A, null bean, B the loop gives "A/B". A separator is
        // added only once the text is non-empty, so the line never starts with "/".
        String shopMainBus = "";

        if (!ProductUtil.isNull(storeMainBusinessList)) {
            for (int i = 0; i < storeMainBusinessList.size(); i++) {

                SelectClassifyBean bean = storeMainBusinessList.get(i);
                if (bean != null) {
                    if (!shopMainBus.isEmpty()) {
                        shopMainBus += "/";
                    }
                    shopMainBus += bean.getBusinessName();
                }
            }
        }

        shopMainBusList.setText(shopMainBus);
    }
}
