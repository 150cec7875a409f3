/*
 * Lets the user enter a price, stock, code and optional image for every combination of one to
 * three spec attributes, then returns the full list as the activity result. initView builds the
 * combinations from the "shop_specs" extra, or takes an earlier "shop_spec_sets" list from the
 * caller. All combinations live in mAllSets, and the rows on screen live in mFilterSets; both
 * lists hold the same ShopSpecSet objects, so an edit made through a filtered row also changes
 * mAllSets. ChoiceAdapter drives a per-attribute filter dropdown that rebuilds mFilterSets, while
 * SpecAdapter edits rows in place and, in batch mode, collects row positions in mDealList for a
 * bulk update that comes back from DealSetActivity. Image picking and previewing leave through
 * startActivityForResult and return in onActivityResult, which uses currentPictureIndex to find
 * the row.
 */
package com.ixrotro.smell.shop.activity.shopManage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.PreviewPicturesActivity;
import com.ixrotro.smell.shop.activity.photo.PhotoActivity;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.ShopSpec;
import com.ixrotro.smell.shop.bean.ShopSpecSet;
import com.ixrotro.smell.shop.ui.dialog.ConfirmDialog;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnUploadSuccessListener;

import java.util.ArrayList;

/**
 * 线上商城的设置规格明细界面
 */

public class SetSpecifacationDetailActivity extends BaseActivity {
    /**
     * Position in mFilterSets of the row whose image is being picked or previewed. The row's image
     * click sets it just before launching the picker or the preview, and onActivityResult reads it
     * back to know which row the returned image belongs to.
     */
    private int currentPictureIndex;//当前操作图片的规格位置
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.ll_name1)
    LinearLayout llName2;
    @BindView(R.id.img_arrow2)
    ImageView imgArrow2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.ll_name2)
    LinearLayout llName3;
    @BindView(R.id.img_arrow3)
    ImageView imgArrow3;
    @BindView(R.id.ll_condition)
    LinearLayout llCondition;
    @BindView(R.id.ll_choices)
    LinearLayout llChoices;


    @BindView(R.id.tv_set_other)
    TextView tvSetOther;
    @BindView(R.id.tv_operate)
    TextView tvOperate;

    @BindView(R.id.rv_chocies)
    RecyclerView rvChocies;

    @BindView(R.id.tv_choose_all)
    TextView tvChooseAll;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.ll_deal)
    ConstraintLayout llDeal;
    @BindView(R.id.rv_specifications)
    RecyclerView rvSpecifications;

    /**
     * Holds every combination, in the order initView built it or the caller passed it in; this is
     * the list checked and returned on confirm.
     */
    private ArrayList<ShopSpecSet> mAllSets;//全部数组
    /**
     * Rows SpecAdapter currently shows: the members of mAllSets that pass filter1 to filter3, as
     * the same objects. Every row position in this class (mDealList entries, currentPictureIndex,
     * EditText tags) indexes this list, not mAllSets.
     */
    private ArrayList<ShopSpecSet> mFilterSets;
    /**
     * The number of attributes (1, 2, or more) picks the branch in initView and in filtering, and
     * their select values fill the filter dropdown.
     */
    private ArrayList<ShopSpec> mSpecs;//规格总类

    /**
     * "全部" is the value meaning no filter on that attribute. filter1 is compared with a row's
     * first spec value, filter2 with its second and filter3 with its third.
     */
    private String filter1 = "全部";// 筛选的规格值
    private String filter2 = "全部";
    private String filter3 = "全部";

    /**
     * Chooses which attribute ChoiceAdapter lists. It stays -1 until a header is tapped, and at -1
     * the dropdown has no items.
     */
    private int currentFilterIndex = -1;// 0表示筛选第一个规格 1表示第二个
    /**
     * While true, the row EditTexts are disabled, image add and delete clicks are ignored, and
     * each row shows a selection box.
     */
    private boolean dealOperate = false;//是否处于批量操作中
    /**
     * Holds positions in mFilterSets, not ShopSpecSet indexes, so it is cleared whenever
     * mFilterSets is rebuilt or batch mode ends.
     */
    private ArrayList<Integer> mDealList = new ArrayList<>();//被批量操作的数组
    private boolean chooseAll = false;//是否全选了


    /**
     * ButterKnife has to bind the views before initView runs, because initView writes to tvName,
     * the header layouts and both RecyclerViews.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_specification_detail);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Branches on the result. Request code 1 comes from DealSetActivity; the picker and preview
     * results are recognised by their result codes alone.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK && requestCode == 1) {
            //设置其他选项回调
            String price = data.getStringExtra("price");
            String stock = data.getStringExtra("stock");
            String imgUrl = data.getStringExtra("imageUrl");
            // Blank extras keep the existing value. For example, a price of "9.9" with blank stock
            // and image overwrites only the price on each selected row.
            for (int pos : mDealList) {
                ShopSpecSet specSet = mFilterSets.get(pos);
                if (!TextUtils.isEmpty(price)) {
                    specSet.setPrice(price);
                }
                if (!TextUtils.isEmpty(stock)) {
                    specSet.setStock(stock);
                }
                if (!TextUtils.isEmpty(imgUrl)) {
                    specSet.setImageUrl(imgUrl);
                }
            }
            // Same reset as cancelling batch mode in onViewClicked: a finished bulk edit leaves
            // batch mode and drops the selection.
            dealOperate = false;
            chooseAll = false;
            tvChooseAll.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.bg_spec_unselect), null, null, null);
            tvConfirm.setVisibility(View.VISIBLE);
            llDeal.setVisibility(View.INVISIBLE);
            mDealList.clear();
            tvOperate.setText("批量操作");
            rvSpecifications.getAdapter().notifyDataSetChanged();
        } else if (resultCode == AppStr.PHOTO_ACTIVITY_SELECT_SUCCESS_BACK) {//选择图片后,进行数值处理,并上传图片
            // The picker returns its choice as a JSON array string of paths; null or blank entries
            // are skipped before upload.
            String data_back_str = data.getStringExtra("PHOTO_ACTIVITY_SELECT_BACK_STR");
            JSONArray jsonArray_back = JSONArray.parseArray(data_back_str);
            final ArrayList<String> imageList = new ArrayList<>();
            if (jsonArray_back != null && jsonArray_back.size() > 0) {
                for (int i = 0; i < jsonArray_back.size(); i++) {
                    String imagepath = jsonArray_back.getString(i);
                    if (ProductUtil.isNull(imagepath)) continue;
                    imageList.add(imagepath);
                }
            }
            // The upload reports the stored URLs in the "data" field of the response. The local
            // path list is replaced by those URLs, and the first one becomes the image of the row
            // recorded in currentPictureIndex.
            HttpUtil.uploadReleaseGoodImage(SetSpecifacationDetailActivity.this, imageList, "上传商品图片", new OnUploadSuccessListener() {
                @Override
                public void uploadSuccess(String url, JSONObject resultJson, String message) {
                    Log.d("feiyu", message);
                    imageList.clear();
                    imageList.addAll(JSON.parseArray(resultJson.getString("data"), String.class));
                    mFilterSets.get(currentPictureIndex).setImageUrl(imageList.get(0));
                    rvSpecifications.getAdapter().notifyDataSetChanged();
                }
            });
        } else if (data != null && resultCode == AppStr.PREVIEW_PICTURES_ACT_IMAGE_SUCCESS_BACK) //返回后需要处理的事件
        {
            // The preview returns the pictures still kept, as a JSON array string.
            String back_image_str = data.getStringExtra("PREVIEW_PICTURES_ACT_IMAGE_SUCCESS_BACK_STR");// 成功后返回的数据
            if (!ProductUtil.isNull(back_image_str)) {
                JSONArray jsonArray_back = JSONArray.parseArray(back_image_str);
                final ArrayList<String> imageList = new ArrayList<>();
                if (jsonArray_back != null && jsonArray_back.size() > 0) {
                    for (int i = 0; i < jsonArray_back.size(); i++) {
                        String image = jsonArray_back.getString(i);
                        if (ProductUtil.isNull(image)) continue;
                        imageList.add(image);
                    }
                }
                // Only an empty list changes anything: the row's single image was removed in the
                // preview, so its URL is cleared. A non-empty list leaves the row as it was.
                if (imageList.size() == 0) {//表示用户删除了
                    mFilterSets.get(currentPictureIndex).setImageUrl("");
                    rvSpecifications.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Builds one ShopSpecSet per combination of select values, with the first attribute outermost
     * and index counting up from 0. For example, values A, B for the first attribute and X, Y, Z
     * for the second give A/X, A/Y, A/Z, B/X, B/Y, B/Z at indexes 0 to 5. Headers of unused
     * attributes are hidden.
     */
    private void initView() {
        mAllSets = new ArrayList<>();
        mFilterSets = new ArrayList<>();
        mSpecs = getIntent().getParcelableArrayListExtra("shop_specs");
        int index = 0;
        //一个属性
        if (mSpecs.size() == 1) {
            ShopSpec spec1 = mSpecs.get(0);
            for (int i = 0; i < spec1.getSelectValues().size(); i++) {
                ShopSpecSet tempSet = new ShopSpecSet();
                ArrayList<String> subList = new ArrayList<>();
                subList.add(spec1.getSelectValues().get(i));
                tempSet.setSpecValue(subList);
                tempSet.setIndex(index);
                mAllSets.add(tempSet);
                mFilterSets.add(tempSet);
                index++;
            }
            tvName.setText(spec1.getAttributeName());
            llName2.setVisibility(View.GONE);
            llName3.setVisibility(View.GONE);
        } else if (mSpecs.size() == 2) {
            ShopSpec spec1 = mSpecs.get(0);
            ShopSpec spec2 = mSpecs.get(1);
            for (int i = 0; i < spec1.getSelectValues().size(); i++) {
                for (int j = 0; j < spec2.getSelectValues().size(); j++) {
                    ShopSpecSet tempSet = new ShopSpecSet();
                    ArrayList<String> subList = new ArrayList<>();
                    subList.add(spec1.getSelectValues().get(i));
                    subList.add(spec2.getSelectValues().get(j));
                    tempSet.setSpecValue(subList);
                    tempSet.setIndex(index);
                    mAllSets.add(tempSet);
                    mFilterSets.add(tempSet);
                    index++;
                }
            }
            tvName.setText(spec1.getAttributeName());
            tvName2.setText(spec2.getAttributeName());
            llName3.setVisibility(View.GONE);
        } else {
            ShopSpec spec1 = mSpecs.get(0);
            ShopSpec spec2 = mSpecs.get(1);
            ShopSpec spec3 = mSpecs.get(2);
            for (int i = 0; i < spec1.getSelectValues().size(); i++) {
                for (int j = 0; j < spec2.getSelectValues().size(); j++) {
                    for (int z = 0; z < spec3.getSelectValues().size(); z++) {
                        ShopSpecSet tempSet = new ShopSpecSet();
                        ArrayList<String> subList = new ArrayList<>();
                        subList.add(spec1.getSelectValues().get(i));
                        subList.add(spec2.getSelectValues().get(j));
                        subList.add(spec3.getSelectValues().get(z));
                        tempSet.setSpecValue(subList);
                        tempSet.setIndex(index);
                        mAllSets.add(tempSet);
                        mFilterSets.add(tempSet);
                        index++;
                    }
                }
            }
            tvName.setText(spec1.getAttributeName());
            tvName2.setText(spec2.getAttributeName());
            tvName3.setText(spec3.getAttributeName());
        }
        // A non-empty list from the caller replaces the generated one, so previously entered
        // prices and stock come back. mFilterSets gets a new list holding the same objects, so the
        // two lists can later differ in which rows they hold, but a row's content is always shared
        // between them.
        ArrayList<ShopSpecSet> temp = getIntent().getParcelableArrayListExtra("shop_spec_sets");
        if (temp != null && temp.size() > 0) {
            mAllSets = temp;
            mFilterSets = new ArrayList<>();
            for (ShopSpecSet specSet : mAllSets) {
                mFilterSets.add(specSet);
            }
        }
        // Both adapters read the activity's lists directly, so they must be set only after those
        // lists exist.
        rvSpecifications.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvSpecifications.setAdapter(new SpecAdapter());
        rvChocies.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvChocies.setAdapter(new ChoiceAdapter());
    }

    /**
     * 当返回的时候，进行处理
     */
    @Override
    public void onBackPressed() {
        // Asks for confirmation only when some row already has data. The dialog is built once and
        // reused, and confirming finishes without setting a result.
        if (needShowBackDialog()) {
            if (backClickDialog == null) {
                backClickDialog = new ConfirmDialog(SetSpecifacationDetailActivity.this, "是否确认退出,已选择的数据不会保存?");
                backClickDialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
            backClickDialog.show();
        } else {
            finish();
        }
    }

    /**
     * Created on the first back press that needs it, and shared by onBackPressed and the back
     * button.
     */
    private ConfirmDialog backClickDialog = null;//返回时的确认对话框

    /**
     * Returns true as soon as any row in mAllSets, whether currently filtered out or not, has a
     * non-empty price, stock, image URL or code. It returns false for an empty list.
     */
    private boolean needShowBackDialog() {
        for (ShopSpecSet specSet : mAllSets) {
            if (!TextUtils.isEmpty(specSet.getPrice()) || !TextUtils.isEmpty(specSet.getStock()) || !TextUtils.isEmpty(specSet.getImageUrl()) || !TextUtils.isEmpty(specSet.getCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Header taps open the filter dropdown; the other buttons handle select-all, bulk edit,
     * confirm and batch mode.
     */
    @OnClick({R.id.ll_name, R.id.ll_name1, R.id.ll_name2, R.id.back, R.id.tv_choose_all, R.id.tv_set_other, R.id.tv_confirm, R.id.tv_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same logic as onBackPressed, so the on-screen back button and the system back key
            // behave alike.
            case R.id.back:
                //返回按钮
                if (needShowBackDialog()) {
                    if (backClickDialog == null) {
                        backClickDialog = new ConfirmDialog(SetSpecifacationDetailActivity.this, "是否确认退出,已选择的数据不会保存?");
                        backClickDialog.setOnConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }
                    backClickDialog.show();
                } else {
                    finish();
                }
                break;
            case R.id.click_view:
                //当点击其他区域的时候，说明需要过滤了
                llChoices.setVisibility(View.GONE);
                imgArrow.setImageResource(R.drawable.arrow_down);
                imgArrow2.setImageResource(R.drawable.arrow_down);
                imgArrow3.setImageResource(R.drawable.arrow_down);
                rvSpecifications.getAdapter().notifyDataSetChanged();
                //筛选操作
                mFilterSets.clear();
                if (mSpecs.size() == 1) {
                    if (filter1.equals("全部")) {
                        for (ShopSpecSet set : mAllSets) {
                            mFilterSets.add(set);
                        }
                    } else {
                        for (ShopSpecSet set : mAllSets) {
                            if (set.getSpecValue().get(0).equals(filter1)) {
                                mFilterSets.add(set);
                            }
                        }
                    }
                } else if (mSpecs.size() == 2) {
                    for (ShopSpecSet set : mAllSets) {
                        //进行过滤筛选
                        boolean can1 = filter1.equals("全部") ? true : (set.getSpecValue().get(0).equals(filter1));
                        boolean can2 = filter2.equals("全部") ? true : (set.getSpecValue().get(1).equals(filter2));
                        if (!can1 || !can2) continue;
                        mFilterSets.add(set);
                    }
                } else {
                    for (ShopSpecSet set : mAllSets) {
                        //进行过滤筛选
                        boolean can1 = filter1.equals("全部") ? true : (set.getSpecValue().get(0).equals(filter1));
                        boolean can2 = filter2.equals("全部") ? true : (set.getSpecValue().get(1).equals(filter2));
                        boolean can3 = filter3.equals("全部") ? true : (set.getSpecValue().get(2).equals(filter3));
                        if (!can1 || !can2 || !can3) continue;
                        mFilterSets.add(set);
                    }
                }
                rvSpecifications.getAdapter().notifyDataSetChanged();
                break;
            // Opens the dropdown for the first attribute. The opened header's arrow turns down and
            // the others turn up, and the choice list is redrawn for the new currentFilterIndex.
            case R.id.ll_name:
                //第一个筛选
                llChoices.setVisibility(View.VISIBLE);
                currentFilterIndex = 0;
                imgArrow.setImageResource(R.drawable.arrow_down);
                imgArrow2.setImageResource(R.drawable.arrow_up);
                imgArrow3.setImageResource(R.drawable.arrow_up);
                rvChocies.getAdapter().notifyDataSetChanged();
                break;
            // Same as the first header, but lists the second attribute's values.
            case R.id.ll_name1:
                //第二个筛选
                llChoices.setVisibility(View.VISIBLE);
                imgArrow.setImageResource(R.drawable.arrow_up);
                imgArrow2.setImageResource(R.drawable.arrow_down);
                imgArrow3.setImageResource(R.drawable.arrow_up);
                currentFilterIndex = 1;
                rvChocies.getAdapter().notifyDataSetChanged();
                break;
            // Same again for the third attribute; this header is hidden unless there are three or
            // more attributes.
            case R.id.ll_name2:
                //第三个筛选
                llChoices.setVisibility(View.VISIBLE);
                imgArrow.setImageResource(R.drawable.arrow_up);
                imgArrow2.setImageResource(R.drawable.arrow_up);
                imgArrow3.setImageResource(R.drawable.arrow_down);
                currentFilterIndex = 2;
                rvChocies.getAdapter().notifyDataSetChanged();
                break;
            case R.id.tv_choose_all:
                //执行全选操作
                if (!chooseAll) {
                    tvChooseAll.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_specification_value_select), null, null, null);
                    chooseAll = true;
                    for (int i = 0; i < mFilterSets.size(); i++) {
                        if (!mDealList.contains(i)) {
                            mDealList.add(i);
                        }
                    }
                    rvSpecifications.getAdapter().notifyDataSetChanged();
                } else {
                    tvChooseAll.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.bg_spec_unselect), null, null, null);
                    chooseAll = false;
                    mDealList.clear();
                    rvSpecifications.getAdapter().notifyDataSetChanged();
                }
                break;
            case R.id.tv_confirm:
                //确认执行
                for (ShopSpecSet set : mAllSets) {
                    if (TextUtils.isEmpty(set.getPrice()) || TextUtils.isEmpty(set.getStock())) {
                        ToastUtil.toastLongMessage("尚有规格未设置明细");
                        return;
                    }
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("specs", mAllSets);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_set_other:
                //设置其他选项
                Intent intent1 = new Intent(this, DealSetActivity.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.tv_operate:
                // Toggles batch mode. Leaving it clears the selection and the select-all state; in
                // both directions every row is rebound so the selection boxes and the EditText
                // enabled state follow.
                if (dealOperate) {
                    dealOperate = false;
                    chooseAll = false;
                    tvChooseAll.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.bg_spec_unselect), null, null, null);
                    tvConfirm.setVisibility(View.VISIBLE);
                    llDeal.setVisibility(View.INVISIBLE);
                    mDealList.clear();
                    tvOperate.setText("批量操作");
                } else {
                    dealOperate = true;
                    tvConfirm.setVisibility(View.INVISIBLE);
                    llDeal.setVisibility(View.VISIBLE);
                    tvOperate.setText("取消批量操作");
                }
                rvSpecifications.getAdapter().notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Lists the choices for the attribute at currentFilterIndex: position 0 is "全部", and position
     * p is that attribute's select value p - 1.
     */
    class ChoiceAdapter extends RecyclerView.Adapter<ChoiceHolder> {

        @NonNull
        @Override
        public ChoiceHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ChoiceHolder(LayoutInflater.from(SetSpecifacationDetailActivity.this).inflate(R.layout.list_item_spec_choice, null));
        }

        @Override
        public void onBindViewHolder(@NonNull ChoiceHolder holder, final int positon) {
            if (positon == 0) {
                holder.tvValue.setText("全部");
            } else {
                holder.tvValue.setText(mSpecs.get(currentFilterIndex).getSelectValues().get(positon - 1));
            }
            if (currentFilterIndex == 0) {
                if (filter1.equals("全部")) {
                    if (positon == 0) {
                        holder.imgSelect.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgSelect.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (positon == 0) {
                        holder.imgSelect.setVisibility(View.INVISIBLE);
                    } else if (mSpecs.get(currentFilterIndex).getSelectValues().get(positon - 1).equals(filter1)) {
                        holder.imgSelect.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgSelect.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (currentFilterIndex == 1) {
                if (filter2.equals("全部")) {
                    if (positon == 0) {
                        holder.imgSelect.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgSelect.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (positon == 0) {
                        holder.imgSelect.setVisibility(View.INVISIBLE);
                    } else if (mSpecs.get(currentFilterIndex).getSelectValues().get(positon - 1).equals(filter2)) {
                        holder.imgSelect.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgSelect.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (currentFilterIndex == 2) {
                if (filter3.equals("全部")) {
                    if (positon == 0) {
                        holder.imgSelect.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgSelect.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (positon == 0) {
                        holder.imgSelect.setVisibility(View.INVISIBLE);
                    } else if (mSpecs.get(currentFilterIndex).getSelectValues().get(positon - 1).equals(filter3)) {
                        holder.imgSelect.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgSelect.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // Tapping a choice stores it as that attribute's filter, closes the dropdown, resets
            // all arrows and rebuilds mFilterSets from mAllSets. mDealList and select-all are
            // reset because their positions referred to the old mFilterSets.
            holder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (currentFilterIndex == 0) {
                        if (positon == 0) {
                            filter1 = "全部";
                        } else {
                            filter1 = mSpecs.get(currentFilterIndex).getSelectValues().get(positon - 1);
                        }
                    } else if (currentFilterIndex == 1) {
                        if (positon == 0) {
                            filter2 = "全部";
                        } else {
                            filter2 = mSpecs.get(currentFilterIndex).getSelectValues().get(positon - 1);
                        }
                    } else if (currentFilterIndex == 2) {
                        if (positon == 0) {
                            filter3 = "全部";
                        } else {
                            filter3 = mSpecs.get(currentFilterIndex).getSelectValues().get(positon - 1);
                        }
                    }
                    notifyDataSetChanged();
                    llChoices.setVisibility(View.GONE);
                    imgArrow.setImageResource(R.drawable.arrow_up);
                    imgArrow2.setImageResource(R.drawable.arrow_up);
                    imgArrow3.setImageResource(R.drawable.arrow_up);
                    //筛选一次
                    mFilterSets.clear();
                    mDealList.clear();
                    chooseAll = false;
                    tvChooseAll.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.bg_spec_unselect), null, null, null);
                    // A row passes when, for each attribute, the filter is "全部" or equals the
                    // row's value at that position. For example, filter1 "A" with filter2 "全部"
                    // keeps A/X, A/Y and A/Z, three of the six rows.
                    if (mSpecs.size() == 1) {
                        if (filter1.equals("全部")) {
                            for (ShopSpecSet set : mAllSets) {
                                mFilterSets.add(set);
                            }
                        } else {
                            for (ShopSpecSet set : mAllSets) {
                                if (set.getSpecValue().get(0).equals(filter1)) {
                                    mFilterSets.add(set);
                                }
                            }
                        }
                    } else if (mSpecs.size() == 2) {
                        for (ShopSpecSet set : mAllSets) {
                            //进行过滤筛选
                            boolean can1 = filter1.equals("全部") ? true : (set.getSpecValue().get(0).equals(filter1));
                            boolean can2 = filter2.equals("全部") ? true : (set.getSpecValue().get(1).equals(filter2));
                            if (!can1 || !can2) continue;
                            mFilterSets.add(set);
                        }
                    } else {
                        for (ShopSpecSet set : mAllSets) {
                            //进行过滤筛选
                            boolean can1 = filter1.equals("全部") ? true : (set.getSpecValue().get(0).equals(filter1));
                            boolean can2 = filter2.equals("全部") ? true : (set.getSpecValue().get(1).equals(filter2));
                            boolean can3 = filter3.equals("全部") ? true : (set.getSpecValue().get(2).equals(filter3));
                            if (!can1 || !can2 || !can3) continue;
                            mFilterSets.add(set);
                        }
                    }
                    rvSpecifications.getAdapter().notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            if (currentFilterIndex == 0) {
                return mSpecs.get(0).getSelectValues().size() + 1;
            } else if (currentFilterIndex == 1) {
                return mSpecs.get(1).getSelectValues().size() + 1;
            } else if (currentFilterIndex == 2) {
                return mSpecs.get(2).getSelectValues().size() + 1;
            }
            return 0;
        }
    }

    /**
     * convertView is the area the choice click listener is attached to; imgSelect is the check
     * mark.
     */
    class ChoiceHolder extends RecyclerView.ViewHolder {
        ImageView imgSelect;
        TextView tvValue;
        View convertView;

        public ChoiceHolder(@NonNull View itemView) {
            super(itemView);
            imgSelect = (ImageView) itemView.findViewById(R.id.img_select);
            tvValue = itemView.findViewById(R.id.tv_value);
            convertView = itemView.findViewById(R.id.convertView);
        }
    }

    /**
     * Holds the views of one row: the combination name, the image button with its delete badge,
     * the price, stock and code fields, and the batch selection box.
     */
    class SpecHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView imgAdd;
        EditText edtPrice;
        EditText edtStock;
        EditText edtCode;
        ImageView imgSelect, imgDelete;

        public SpecHolder(@NonNull View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            imgAdd = (ImageView) itemView.findViewById(R.id.img_add);
            edtPrice = (EditText) itemView.findViewById(R.id.edt_price);
            edtStock = (EditText) itemView.findViewById(R.id.edt_stock_num);
            edtCode = (EditText) itemView.findViewById(R.id.edt_code);
            imgSelect = (ImageView) itemView.findViewById(R.id.img_select);
            imgDelete = (ImageView) itemView.findViewById(R.id.img_delete);
        }
    }


    /**
     * Renders the rows of mFilterSets and writes typing back into them through one TextWatcher
     * shared by every EditText. It acts as both the touch and the focus listener of those fields.
     */
    class SpecAdapter extends RecyclerView.Adapter<SpecHolder> implements View.OnTouchListener, View.OnFocusChangeListener {

        /**
         * Encodes the row and field of the last touched EditText as position * 3 + field, where
         * field 0 is price, 1 is stock and 2 is code; -1 means none yet.
         */
        private int selectedEditTextPosition = -1; // 保存当前已选中 EditText 的 position
        private TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (selectedEditTextPosition != -1) {//表示需要处理数据了
                    //0价格，1库存,2条码
                    //对比集合的改变
                    int pos = selectedEditTextPosition / 3;//位置
                    int tag = selectedEditTextPosition % 3;//0价格 1库存 2条码
                    if (tag == 0) {//价格
                        mFilterSets.get(pos).setPrice(s.toString());
                    } else if (tag == 1) {//库存
                        mFilterSets.get(pos).setStock(s.toString());
                    } else if (tag == 2) {//条码
                        mFilterSets.get(pos).setCode(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        /**
         * 处理事件的问题
         */
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Records the field's tag on finger up. Returning false lets the EditText handle the
            // touch itself, so it still takes focus and places the cursor.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                selectedEditTextPosition = (int) ((EditText) view).getTag();
            }
            return false;
        }

        /**
         * The shared watcher is attached only while a field has focus, so typing in one field is
         * written through that field alone and not through other recycled EditTexts.
         */
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            EditText editText = (EditText) view;
            if (hasFocus) {
                editText.addTextChangedListener(mTextWatcher);
            } else {
                editText.removeTextChangedListener(mTextWatcher);
            }
        }

        @NonNull
        @Override
        public SpecHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new SpecHolder(LayoutInflater.from(SetSpecifacationDetailActivity.this).inflate(R.layout.list_item_set_spec, null));
        }

        @Override
        public void onBindViewHolder(@NonNull SpecHolder holder, final int position) {
            // temp is captured by the image click listeners below, so an image change applies to
            // this row object.
            final ShopSpecSet temp = mFilterSets.get(position);
            if (dealOperate) {
                holder.imgSelect.setVisibility(View.VISIBLE);
                if (mDealList.contains(position)) {
                    holder.imgSelect.setImageResource(R.drawable.ic_specification_value_select);
                } else {
                    holder.imgSelect.setImageResource(R.drawable.bg_spec_unselect);
                }
            } else {
                holder.imgSelect.setVisibility(View.GONE);
            }
            // Toggles this row in the batch selection and redraws the rows so the box shows the
            // new state.
            holder.imgSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mDealList.contains(position)) {
                        // Integer.valueOf makes this remove the matching value; remove(int) would
                        // instead remove the element at that index of mDealList.
                        mDealList.remove(Integer.valueOf(position));
                    } else {
                        mDealList.add(position);
                    }
                    notifyDataSetChanged();
                }
            });
            // Multiple values are joined with "/", so A, X, S shows as "A/X/S".
            if (temp.getSpecValue().size() == 1) {
                holder.tvName.setText(temp.getSpecValue().get(0));
            } else {
                String values = temp.getSpecValue().get(0);
                for (int j = 1; j < temp.getSpecValue().size(); j++) {
                    values += ("/" + temp.getSpecValue().get(j));
                }
                holder.tvName.setText(values);
            }
            // A stored URL shows that image with the delete badge; without one, the add
            // placeholder is shown and the badge hidden.
            if (!TextUtils.isEmpty(temp.getImageUrl())) {
                holder.imgDelete.setVisibility(View.VISIBLE);
                GlideUtil.show(SetSpecifacationDetailActivity.this, holder.imgAdd, temp.getImageUrl());
            } else {
                holder.imgDelete.setVisibility(View.INVISIBLE);
                GlideUtil.show(SetSpecifacationDetailActivity.this, holder.imgAdd, R.drawable.ic_specification_add_img);
            }
            // Every bind rewrites the fields from the model, because a recycled holder still shows
            // the text of the row it held before.
            holder.edtCode.setText(TextUtils.isEmpty(temp.getCode()) ? "" : temp.getCode());
            holder.edtStock.setText(TextUtils.isEmpty(temp.getStock()) ? "" : temp.getStock());
            holder.edtPrice.setText(TextUtils.isEmpty(temp.getPrice()) ? "" : temp.getPrice());
            // Fields are read-only in batch mode, so values then change only through the bulk
            // edit.
            if (dealOperate) {
                holder.edtPrice.setEnabled(false);
                holder.edtStock.setEnabled(false);
                holder.edtCode.setEnabled(false);
            } else {
                holder.edtPrice.setEnabled(true);
                holder.edtStock.setEnabled(true);
                holder.edtCode.setEnabled(true);
            }
            holder.edtPrice.setOnTouchListener(this);
            holder.edtPrice.setOnFocusChangeListener(this);
            holder.edtStock.setOnTouchListener(this);
            holder.edtStock.setOnFocusChangeListener(this);
            holder.edtCode.setOnTouchListener(this);
            holder.edtCode.setOnFocusChangeListener(this);
            // Tags use the same position * 3 + field scheme the watcher decodes, and are reset on
            // every bind because holders are reused for other positions.
            holder.edtPrice.setTag(position * 3);//该项的价格所存在tag为 0
            holder.edtStock.setTag(position * 3 + 1);//该项的库存所存在tag为 1
            holder.edtCode.setTag(position * 3 + 2);//该项的条码所存在tag为 2
            // After notifyDataSetChanged, the holder that now carries the recorded field requests
            // focus on it again, which reattaches the watcher through onFocusChange; holders
            // without a matching tag keep their focus state. Before any field has been touched,
            // all three fields are cleared of focus.
            if (selectedEditTextPosition != -1) {
                if (position * 3 == selectedEditTextPosition) {
                    holder.edtPrice.requestFocus();
                    holder.edtStock.clearFocus();
                    holder.edtCode.clearFocus();
                } else if (position * 3 + 1 == selectedEditTextPosition) {
                    holder.edtStock.requestFocus();
                    holder.edtPrice.clearFocus();
                    holder.edtCode.clearFocus();
                } else if (position * 3 + 2 == selectedEditTextPosition) {
                    holder.edtCode.requestFocus();
                    holder.edtPrice.clearFocus();
                    holder.edtStock.clearFocus();
                }
            } else {
                //所有都清除焦点
                holder.edtPrice.clearFocus();
                holder.edtStock.clearFocus();
                holder.edtCode.clearFocus();
            }
            // Acts only outside batch mode. Without an image it opens PhotoActivity limited to one
            // picture; with an image it opens a preview of that single URL. Both paths record
            // currentPictureIndex first, so onActivityResult knows which row to update.
            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!dealOperate) {//处于非批量状态下
                        if (TextUtils.isEmpty(temp.getImageUrl())) {
                            //无图片进行添加
                            currentPictureIndex = position;
                            Intent intent = new Intent(SetSpecifacationDetailActivity.this, PhotoActivity.class);
                            intent.putExtra("PHOTO_ACTIVITY_SELECT_MAX_SUM", 1);
                            startActivityForResult(intent, 262);
                        } else {
                            //有的进行查看并处理
                            currentPictureIndex = position;
                            Intent itent = new Intent(SetSpecifacationDetailActivity.this, PreviewPicturesActivity.class);
                            ArrayList<String> imageUrls = new ArrayList<>();
                            imageUrls.add(temp.getImageUrl());
                            itent.putExtra("RELEASE_GOOD_ACT_TO_PREVIEW_PICTURES_IMAGE_LSIT", imageUrls.toArray(new String[imageUrls.size()]));
                            startActivityForResult(itent, AppStr.PREVIEW_PICTURES_ACT_SELECT_PREVIEW_IMAGE_BACK);
                        }
                    }
                }
            });
            // Clears the row's image URL outside batch mode; the redraw then shows the add
            // placeholder again.
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!dealOperate) {//不为批量操作状态下
                        temp.setImageUrl("");
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports 0 while mFilterSets is still null.
            return mFilterSets == null ? 0 : mFilterSets.size();
        }
    }


}
