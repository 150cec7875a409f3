/*
 * Lets the user pick one photo album and return it to the caller as JSON. On create it shows the
 * loading layout and checks storage permission through PhotoAlbumActivityPermissionsDispatcher.
 * Once permission is granted, toImage starts a background thread that fills photoAlbumList from
 * PhoneFileUtil. That thread posts an event, and onEventBus turns it into updatePhotoAlbumList,
 * which replaces the loading layout with either the empty layout or the list. Tapping a row puts
 * the chosen album into the launching intent and finishes with result code
 * AppStr.PHOTO_ACTIVITY_START_BACK.
 */
package com.ixrotro.smell.shop.activity.photo;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;

import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.PhotoPathBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.photo.PhotoAlbumActivityListAdapter;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.PhoneFileUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * PhotoAlbumActivityPermissionsDispatcher calls toImage, showRationaleForRecord, showRecordDenied
 * and onRecordNeverAskAgain by name from another class, so these methods must keep their
 * signatures and must not become private.
 */
@RuntimePermissions
public class PhotoAlbumActivity extends BaseActivity {

    /**
     * The four ViewGroup layouts below are alternative screen states, and showView decides which
     * one, if any, is visible.
     */
    @BindView(R.id.photo_album_act_not_image_layout)
    public ViewGroup notImageLayout;

    @BindView(R.id.photo_album_act_not_authority_layout)
    public ViewGroup notAuthorityLayout;

    @BindView(R.id.photo_album_act_loading_layout)
    public ViewGroup loadingLayout;

    @BindView(R.id.photo_album_act_show_image_layout)
    public ViewGroup showImageLayout;

    @BindView(R.id.photo_album_act_show_photo_album_list)
    public RecyclerView showPhotoAlbumList;

    @BindView(R.id.photo_loading_layout_show_loading)
    public ImageView showLoading;

    @BindView(R.id.not_file_layout_not_file_msg)
    public TextView notFile;

    /**
     * Created on the first non-empty load and reused afterwards, so later loads only ask it to
     * refresh.
     */
    private PhotoAlbumActivityListAdapter photoAlbumActivityListAdapter = null;

    /**
     * Replaced on the loader thread in showPhotoAlbum, then read by updatePhotoAlbumList and by
     * the item click handler.
     */
    private List<PhotoPathBean> photoAlbumList = new ArrayList<>();

    @Override
    public void finish() {
        super.finish();
        // Plays the exit slide as the activity closes, matching the entry slide set in onCreate.
        this.overridePendingTransition(0, R.anim.slide_top_out);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_album);
        this.overridePendingTransition(R.anim.slide_top_in, 0);
        ButterKnife.bind(this);

        notFile.setText("你还没有照片哦~");

        // Passing null hides all four state layouts until the permission outcome picks one.
        this.showView(null);

        GlideUtil.show(this, showLoading, R.drawable.photo_act_loading);

        // Calls toImage at once if storage permission is already held; otherwise it shows the
        // rationale or asks the system.
        PhotoAlbumActivityPermissionsDispatcher.toImageWithPermissionCheck(this);
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showRationaleForRecord(PermissionRequest request) {
        UiUtil.toast(this, "选择图片需要存储权限");
        // The toast does not wait for the user; proceed immediately asks the system for the
        // permission.
        request.proceed();
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void toImage() {
        showPhotoAlbum();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showRecordDenied() {
        UiUtil.toast(this, "拒绝存储权限将无法选择图片");
        // Runs the check again right after a denial, so the request repeats until the user grants
        // it or refuses permanently.
        PhotoAlbumActivityPermissionsDispatcher.toImageWithPermissionCheck(this);
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onRecordNeverAskAgain() {
        // With the permission permanently refused, the screen stays on the no-permission layout
        // and no loading starts.
        showView(notAuthorityLayout);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so the dispatcher can route them to toImage, showRecordDenied
        // or onRecordNeverAskAgain.
        PhotoAlbumActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Compares by reference: the layout passed in is shown and the other three are hidden, while
     * null or any other view hides all four.
     */
    private void showView(View view) {
        if (view == notImageLayout) {
            UiUtil.visible(notImageLayout);
        } else {
            UiUtil.gone(notImageLayout);
        }

        if (view == notAuthorityLayout) {
            UiUtil.visible(notAuthorityLayout);
        } else {
            UiUtil.gone(notAuthorityLayout);
        }

        if (view == loadingLayout) {
            UiUtil.visible(loadingLayout);
        } else {
            UiUtil.gone(loadingLayout);
        }

        if (view == showImageLayout) {
            UiUtil.visible(showImageLayout);
        } else {
            UiUtil.gone(showImageLayout);
        }
    }

    private void showPhotoAlbum() {
        this.showView(loadingLayout);
        if (photoAlbumList == null) {
            photoAlbumList = new ArrayList<>();
        }

        // Photos are read on a plain thread, and the results reach the screen only through the
        // event posted at the end of run.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PhoneFileUtil phoneFileUtil = PhoneFileUtil.getInstance(PhotoAlbumActivity.this);
                if (phoneFileUtil != null) {
                    // Replaces the list instead of appending to it, so each load starts from
                    // PhoneFileUtil's album list.
                    photoAlbumList = phoneFileUtil.getAllPhotoAlbumPhoto();
                    PhotoPathBean rencent = phoneFileUtil.getNearbyPhoto();
                    if (rencent != null) {
                        if (rencent.getPhotoList().size() > 0) {
                            // The recent entry and the all-photos entry both go to index 0 and are
                            // skipped when empty; all-photos is inserted last, so albums A and B
                            // end up ordered as all, recent, A, B.
                            photoAlbumList.add(0, rencent);
                        }
                    }

                    PhotoPathBean all = phoneFileUtil.getAllPhoto();
                    if (all != null) {
                        if (all.getPhotoList().size() > 0) {
                            photoAlbumList.add(0, all);
                        }
                    }
                }

                // Posted even when PhoneFileUtil returned null, so the screen still leaves the
                // loading state.
                EventBusManager.getInstance().post(new MainThreadBean("PHOTO_ALBUM_ACTIVITY_UPDATE_IMAGE_LIST"));
            }
        }).start();
    }

    @Override
    public void onEventBus(MainThreadBean mainThreadBean) {
        super.onEventBus(mainThreadBean);
        String functionFlag = mainThreadBean.getFunctionFlag();
        // Only the flag posted by showPhotoAlbum is handled, and other flags are ignored; view
        // updates happen here rather than on the loader thread.
        switch (functionFlag) {
            case "PHOTO_ALBUM_ACTIVITY_UPDATE_IMAGE_LIST":
                this.updatePhotoAlbumList();
                break;
            default:
                break;
        }
    }

    private void updatePhotoAlbumList() {
        // A null list and an empty list both lead to the no-photos layout.
        if (photoAlbumList == null || photoAlbumList.size() <= 0) {
            this.showView(notImageLayout);
        } else {
            this.showView(showImageLayout);

            if (photoAlbumActivityListAdapter == null) {
                photoAlbumActivityListAdapter = new PhotoAlbumActivityListAdapter(this, photoAlbumList);
                showPhotoAlbumList.setAdapter(photoAlbumActivityListAdapter);
                showPhotoAlbumList.setLayoutManager(new LinearLayoutManager(this));
                photoAlbumActivityListAdapter.setOnAdapterItemClickListener(new OnAdapterItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Ignores a position that falls outside the current list.
                        if (position >= 0 && position < photoAlbumList.size()) {
                            PhotoPathBean photoPathBean = photoAlbumList.get(position);
                            // Clears the photo list before serializing, so the returned JSON
                            // describes the album without its photos.
                            photoPathBean.setPhotoList(null);
                            // Reuses the launching intent as the result, so its existing extras go
                            // back together with the selection.
                            Intent indent = PhotoAlbumActivity.this.getIntent();
                            indent.putExtra("PHOTO_ALBUM_ACTIVITY_SLEECT_BACK",
                                    JSONObject.toJSONString(photoPathBean));
                            PhotoAlbumActivity.this.setResult(AppStr.PHOTO_ACTIVITY_START_BACK, indent);
                            PhotoAlbumActivity.this.finish();
                        }
                    }
                });
            } else {
                // The adapter already holds the list, so a data refresh is all that is needed.
                photoAlbumActivityListAdapter.notifyDataSetChanged();
            }
        }
    }
}
