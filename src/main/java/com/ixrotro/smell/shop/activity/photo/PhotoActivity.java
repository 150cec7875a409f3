/*
 * Lets the user pick device photos from a four-column grid, up to an optional limit, and returns
 * their paths to the caller as a JSON array. onCreate reads the limit and the preview flag from
 * the launching Intent, then asks for storage permission through
 * PhotoActivityPermissionsDispatcher. Once permission is granted, a worker thread fills
 * showPhotoList and posts an EventBus event whose handler rebuilds the grid. Taps toggle photos in
 * selectPhotoList, whose order gives each photo its 1-based number, and updateUi restyles the
 * preview and finish buttons from that list's size. The album and preview screens are opened for
 * results that either reload the grid or finish the selection.
 */
package com.ixrotro.smell.shop.activity.photo;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.ui.RadiusTextView;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.PhotoBean;
import com.ixrotro.smell.shop.bean.PhotoPathBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.photo.PhotoActivityImageListAdapter;
import com.ixrotro.smell.shop.ui.dialog.PhotoSelectMaxDialog;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.Clog;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.PhoneFileUtil;
import com.ixrotro.smell.shop.util.UiUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class PhotoActivity extends BaseActivity{

    /**
     * The initial 6 holds only until onCreate replaces it with the Intent extra.
     */
    private int selectMaxImageSum=6;//最大可选数
    private PhotoActivityImageListAdapter imageListAdapter=null;
    private PhotoPathBean selectPathBean=null;//选择返回对象
    /**
     * Photos shown in the grid; the loader threads replace this list as a whole, and the adapter
     * and the click handler read it by index.
     */
    List<PhotoBean> showPhotoList =new ArrayList<>();
    /**
     * Photos the user picked, in pick order; the bean at index i carries selectPosition i+1.
     */
    List<PhotoBean> selectPhotoList=new ArrayList<>();

    @BindView(R.id.not_authority_open)public View notAuthorityOpen;
    @BindView(R.id.photo_act_not_image_layout)public ViewGroup notImageLayout;
    @BindView(R.id.photo_act_not_authority_layout)public ViewGroup notAuthorityLayout;
    @BindView(R.id.photo_act_loading_layout)public ViewGroup loadingLayout;
    @BindView(R.id.photo_act_show_image_layout)public ViewGroup showImageLayout;
    @BindView(R.id.photo_act_show_image_list)public RecyclerView showImageList;
    @BindView(R.id.photo_act_preview_text)public TextView previewText;
    @BindView(R.id.photo_act_click_select_over)public RadiusTextView clickSelectOver;
    @BindView(R.id.photo_act_file_name_title)public TextView fileNameTitle;
    @BindView(R.id.photo_loading_layout_show_loading)public ImageView showLoading;
    @BindView(R.id.not_file_layout_not_file_msg)public TextView notFile;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent=getIntent();
        // A missing extra yields 0, and the click handler applies the limit only when it is above
        // 0, so 0 means no limit.
        selectMaxImageSum=intent.getIntExtra("PHOTO_ACTIVITY_SELECT_MAX_SUM",0);

        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);

        notFile.setText("你还没有照片哦~");

        // The preview button stays visible unless the caller passes false explicitly, because the
        // default is true.
        if (!intent.getBooleanExtra("PHOTO_ACTIVITY_SELECT_IS_PREVIEW",true)){
            UiUtil.invisible(previewText);
        }else {
            UiUtil.visible(previewText);
        }

        // null matches none of the four layouts, so all of them stay hidden until the permission
        // flow picks one; updateUi then styles the buttons for an empty selection.
        showView(null);
        updateUi();
        GlideUtil.show(this,showLoading,R.drawable.photo_act_loading);

        // Runs toImage at once if storage permission is already held; otherwise the dispatcher
        // shows the rationale or requests the permission, and the answer comes back through
        // onRequestPermissionsResult.
        PhotoActivityPermissionsDispatcher.toImageWithPermissionCheck(this);
    }

    @OnClick({R.id.photo_act_back,R.id.photo_act_cancel})
    public void actBack(View v){
        finish();
    }


    /**
     * The toast explains why the permission is needed, and proceed() then issues the permission
     * request straight away.
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showRationaleForRecord(PermissionRequest request) {
        UiUtil.toast(this,"选择图片需要存储权限");
        request.proceed();
    }

    /**
     * Reached through the dispatcher once permission is granted.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void toImage() {
        selectAllPhoto();
    }

    /**
     * A plain denial re-runs the permission check, so the request repeats until the user grants it
     * or chooses never ask again.
     */
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showRecordDenied() {
        UiUtil.toast(this,"拒绝存储权限将无法选择图片");
        PhotoActivityPermissionsDispatcher.toImageWithPermissionCheck(this);
    }

    /**
     * Shows the no-permission layout; its open button leads to the app's system settings through
     * clickNotAuthorityOpen.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onRecordNeverAskAgain() {
        showView(notAuthorityLayout);
    }

    /**
     * The dispatcher matches its own request code and then calls toImage, showRecordDenied or
     * onRecordNeverAskAgain.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PhotoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Shows the loading layout and scans all photos on a new thread so the UI thread is not
     * blocked. The event is posted even when PhoneFileUtil returns null, so the handler still ends
     * loading and shows either the grid or the empty layout.
     */
    private void selectAllPhoto(){
        showView(loadingLayout);
        new Thread(new Runnable() {
            @Override
            public void run() {
                PhoneFileUtil fileUtil= PhoneFileUtil.getInstance(PhotoActivity.this);
                if (fileUtil!=null){
                    showPhotoList=fileUtil.getAllPhoto().getPhotoList();
                }
                EventBusManager.getInstance().post(new MainThreadBean("PHOTO_ACTIVITY_UPDATE_IMAGE_LIST"));
            }
        }).start();

    }

    /**
     * Both loader threads post this flag. The handler rebuilds the grid and, for album picks, sets
     * the title to the album name whenever ProductUtil.isNull reports the name as present.
     */
    @Override
    public void onEventBus(MainThreadBean bean) {
        super.onEventBus(bean);
        switch (bean.getFunctionFlag()){
            case "PHOTO_ACTIVITY_UPDATE_IMAGE_LIST":
                updateImageList();
                String title=bean.getStr();
                if (!ProductUtil.isNull(title)){
                    fileNameTitle.setText(title);
                }
                break;
        }
    }

    /**
     * A null or empty list shows the empty layout and returns early, which leaves the old
     * selection as it is. Otherwise the selection is cleared, because a new list makes earlier
     * picks meaningless. The adapter and its click handler are created once; later calls hand the
     * new list to updateList.
     */
    private void updateImageList(){
        if (showPhotoList==null || showPhotoList.size()<=0){
            showView(notImageLayout);
            return;
        }

        if (selectPhotoList==null){
            selectPhotoList=new ArrayList<>();
        }
        selectPhotoList.clear();
        updateUi();

        showView(showImageLayout);
        if (imageListAdapter==null) {
            imageListAdapter = new PhotoActivityImageListAdapter(this, showPhotoList);
            showImageList.setAdapter(imageListAdapter);
            showImageList.setLayoutManager(new GridLayoutManager(this, 4));
            imageListAdapter.setOnAdapterItemClickListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (selectPhotoList==null){
                        selectPhotoList=new ArrayList<>();
                    }
                    // Guards against stale positions, because the handler reads the current
                    // showPhotoList field, which a reload may have replaced.
                    if (position>=0 && position< showPhotoList.size()){
                        PhotoBean bean= showPhotoList.get(position);
                        if (bean!=null){
                            if (!bean.isSelect()){
                                // Example with a limit of 6: when six photos are already picked, a
                                // seventh tap opens the limit dialog and changes nothing else.
                                if (selectMaxImageSum>0 && selectPhotoList.size()>=selectMaxImageSum){//存在最大限制
                                    if (selectPhotoList.size()> selectMaxImageSum){//校正超选数，异常图片数
                                        for (int i= selectMaxImageSum; i<selectPhotoList.size(); i++){
                                            selectPhotoList.remove(i);
                                        }
                                    }
                                    openSelectMaxDialog();
                                    return;
                                }else {//未达到最大限制
                                    // The new pick's number is the list size after adding, so the
                                    // third pick gets selectPosition 3.
                                    selectPhotoList.add(bean);
                                    showPhotoList.get(position).setSelectPosition(selectPhotoList.size());
                                }
                            }else {//取消选中
                                // Removing a pick leaves a gap in the numbering, so
                                // updateSelectList renumbers the rest; with A=1, B=2 and C=3,
                                // unpicking B makes C number 2.
                                selectPhotoList.remove(bean);
                                showPhotoList.get(position).setSelect(false);
                                updateSelectList();
                            }
                            // notifyDataSetChanged redraws every cell, because one removal can
                            // change the numbers shown on many of them.
                            updateUi();
                            imageListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }else {
            imageListAdapter.updateList(showPhotoList);
        }
    }

    //更新已选图片的序号
    private void updateSelectList(){
        // For each selected bean in the grid, finds it in selectPhotoList by reference and sets
        // its number to that index plus one; the cost grows with the grid size times the selection
        // size.
        for (int i=0; i<showPhotoList.size(); i++){
            PhotoBean bean=showPhotoList.get(i);
            if (bean.isSelect() && selectPhotoList.contains(bean)){
                for (int j=0; j<selectPhotoList.size(); j++){
                    if (selectPhotoList.get(j)==bean){
                        showPhotoList.get(i).setSelectPosition(j+1);
                        break;
                    }
                }
            }
        }
    }

    //更新预览和完成UI
    private void updateUi(){
        if (selectPhotoList==null){
            selectPhotoList=new ArrayList<>();
        }

        // An empty selection gets the inactive colours and the plain label; otherwise the label
        // shows the count, so three picks append (3).
        if (selectPhotoList.size()==0){
            previewText.setTextColor(ContextCompat.getColor(this,R.color.photo_act_not_select_preview_color));
            previewText.setText(getResources().getString(R.string.photo_act_preview_text));
            clickSelectOver.setBackgroundColor(ContextCompat.getColor(this,R.color.photo_act_not_select_click_background));
            clickSelectOver.setTextColor(ContextCompat.getColor(this,R.color.photo_act_not_select_click_text_color));
        }else {
            previewText.setTextColor(ContextCompat.getColor(this,R.color.photo_act_select_preview_color));
            previewText.setText(getResources().getString(R.string.photo_act_preview_text)+"("+selectPhotoList.size()+")");
            clickSelectOver.setBackgroundColor(ContextCompat.getColor(this,R.color.photo_act_select_click_background));
            clickSelectOver.setTextColor(ContextCompat.getColor(this,R.color.photo_act_select_click_text_color));
        }
    }

    /**
     * Shows the one layout that matches the argument and hides the other three; null, or any other
     * view, hides all four.
     */
    private void showView(View view){
        if (view==notImageLayout){
            UiUtil.visible(notImageLayout);
        } else {
            UiUtil.gone(notImageLayout);
        }

        if (view==notAuthorityLayout){
            UiUtil.visible(notAuthorityLayout);
        } else {
            UiUtil.gone(notAuthorityLayout);
        }

        if (view==loadingLayout){
            UiUtil.visible(loadingLayout);
        }else {
            UiUtil.gone(loadingLayout);
        }

        if (view==showImageLayout){
            UiUtil.visible(showImageLayout);
        }else {
            UiUtil.gone(showImageLayout);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request codes come from the two launchers below; any other code falls through with
        // no effect.
        switch (requestCode){
            case AppStr.PHOTO_ACTIVITY_START_BACK:
                if (data==null){
                    return;
                }
                // Holds a PhotoPathBean as JSON from PhotoAlbumActivity; when ProductUtil.isNull
                // reports the string as empty, the current grid is left as it is.
                String jsonStr=data.getStringExtra("PHOTO_ALBUM_ACTIVITY_SLEECT_BACK");
                if (ProductUtil.isNull(jsonStr)){
                    return;
                }

                try {
                    final PhotoPathBean bean= JSON.parseObject(jsonStr,PhotoPathBean.class);
                    if (bean==null){
                        return;
                    }

                    // Kept in a field as the latest pick. The worker thread reads its own copy, and
                    // the field is cleared once the event is posted.
                    selectPathBean=bean;
                    // The worker clears both lists and then loads by path type: all photos, nearby
                    // photos, or one album by id, path and name. If fileUtil is null or the type
                    // matches none of these, the list stays empty and the empty layout is shown.
                    showView(loadingLayout);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PhoneFileUtil fileUtil=PhoneFileUtil.getInstance(PhotoActivity.this);

                            if ( showPhotoList==null) {
                                showPhotoList =new ArrayList<>();
                            }
                            showPhotoList.clear();

                            if (selectPhotoList==null){
                                selectPhotoList=new ArrayList<>();
                            }
                            selectPhotoList.clear();

                            if (fileUtil!=null){
                                if (bean.getPathType()== PhotoPathBean.PathType.ALL_PHOTO) {
                                    showPhotoList =fileUtil.getAllPhoto().getPhotoList();
                                }else if (bean.getPathType()== PhotoPathBean.PathType.NEARBY_PHOTO) {
                                    showPhotoList =fileUtil.getNearbyPhoto().getPhotoList();
                                }else if (bean.getPathType() == PhotoPathBean.PathType.PHOTO) {
                                    showPhotoList = fileUtil.getPathPhoto(bean.getId(), bean.getImagePath(), bean.getName()).getPhotoList();
                                }
                            }
                            // The album name travels on the event and becomes the title in
                            // onEventBus.
                            EventBusManager.getInstance().post(new MainThreadBean(PhotoActivity.this,"PHOTO_ACTIVITY_UPDATE_IMAGE_LIST").setStr(bean.getName()));
                            selectPathBean=null;
                        }
                    }).start();

                }catch (Exception e){
                    Clog.e(e);
                    return;
                }

                break;

            // Any non-null result from the preview screen finishes the selection with the current
            // picks, as if the finish button had been tapped.
            case AppStr.PHOTO_ACTIVITY_START_OVER_BACK_TWO:
                if (data==null){
                    return;
                }
                clickSelectOver(null);
                break;
        }
    }


    /**
     * Tapping the title opens the album list, and its choice returns to onActivityResult.
     */
    @OnClick(R.id.photo_act_file_name_title)
    public void toPhotoAlbumAct(View v){
        // PHOTO_ACTIVITY_START_BACK must match the case in onActivityResult.
        startActivityForResult(new Intent(this,PhotoAlbumActivity.class), AppStr.PHOTO_ACTIVITY_START_BACK);
    }

    @OnClick(R.id.photo_act_preview_text)
    public void toPhotoPreviewAct(View v){
        // Does nothing when the selection is empty; otherwise it sends the picked paths, in pick
        // order, as a JSON array string.
        if (selectPhotoList==null){
            selectPhotoList=new ArrayList<>();
        }
        if (selectPhotoList.size()<=0){
            return;
        }

        Intent intent=new Intent(this,PhotoPreviewActivity.class);

        List<String> list=new ArrayList<>();
        for (int i=0; i<selectPhotoList.size(); i++){
            list.add(selectPhotoList.get(i).getImagePath());
        }
        intent.putExtra("PHOTO_ACTIVITY_TO_PREVIEW_LIST",JSON.toJSONString(list));

        // PHOTO_ACTIVITY_START_OVER_BACK_TWO must match the case in onActivityResult.
        startActivityForResult(intent,AppStr.PHOTO_ACTIVITY_START_OVER_BACK_TWO);
    }

    @OnClick(R.id.photo_act_click_select_over)
    public void clickSelectOver(View v){
        // At least one pick is required. The result reuses the launching Intent, so the caller
        // also gets its own extras back alongside the JSON array of paths.
        if (selectPhotoList.size()<=0){
            UiUtil.toast(this,"请选择图片");
            return;
        }

        List<String> list=new ArrayList<>();
        for (int i=0; i<selectPhotoList.size(); i++){
            list.add(selectPhotoList.get(i).getImagePath());
        }

        Intent intent=getIntent();
        intent.putExtra("PHOTO_ACTIVITY_SELECT_BACK_STR",JSON.toJSONString(list));
        // Callers must check for PHOTO_ACTIVITY_SELECT_SUCCESS_BACK, which is not RESULT_OK (-1).
        setResult(AppStr.PHOTO_ACTIVITY_SELECT_SUCCESS_BACK,intent);
        finish();
    }

    @OnClick( R.id.not_authority_open)
    public void clickNotAuthorityOpen(){
        // Opens the app's system settings only while this button is visible.
        if (notAuthorityOpen.getVisibility()==View.VISIBLE){
            AppUtil.toSelfSetting(this);
        }
    }

    private void openSelectMaxDialog(){
        // Passes the limit to PhotoSelectMaxDialog and shows it.
        new PhotoSelectMaxDialog(this,selectMaxImageSum).show();
    }

}
