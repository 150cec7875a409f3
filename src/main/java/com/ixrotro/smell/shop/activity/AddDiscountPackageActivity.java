/*
 * Builds the screen for creating a discount package: the user enters a title, discount and
 * purchase quantity, picks a start and end time through two date dialogs, and picks up to five
 * goods on a separate screen. The chosen goods come back through onActivityResult into selectList,
 * whose contents drive both the RecyclerView and the total-price label. Start and end times are
 * held in milliseconds, with -1 meaning not chosen, and each dialog checks its pick against the
 * other side's value. The add button validates the inputs in turn, sends one request through
 * HttpUtil and, on success, posts a refresh event and closes.
 */
package com.ixrotro.smell.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.ShopGoodBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.ShowLinearLayoutManager;
import com.ixrotro.smell.shop.ui.adapter.SelectGoodAdapter;
import com.ixrotro.smell.shop.ui.dialog.DiscountSelectDateDialog;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 添加优惠套餐
 */
public class AddDiscountPackageActivity extends BaseActivity{

    /**选择的最大优惠商品数量*/
    private final int maxSelectGoodSum = 5;

    /**开始时间选择*/
    @BindView(R.id.add_discount_package_act_select_start_date)
    public TextView selectStartDate;

    /**结束时间选择*/
    @BindView(R.id.add_discount_package_act_select_end_date)
    public TextView selectEndDate;

    /**显示选择的折扣商品*/
    @BindView(R.id.add_discount_package_act_show_discount_good)
    public TextView showDiscountGood;

    /**显示选择的折扣商品列表*/
    @BindView(R.id.add_discount_package_act_show_select_list)
    public RecyclerView showSelectList;

    /**显示折扣商品列表总价*/
    @BindView(R.id.add_discount_package_act_show_all_price)
    public TextView showAllPrice;

    /**输入的套餐标题*/
    @BindView(R.id.add_discount_package_act_title_edit)
    public EditText titleEdit;

    /**输入的折扣*/
    @BindView(R.id.add_discount_package_act_discounr_edit)
    public EditText discountEdit;

    /**输入的购买数量*/
    @BindView(R.id.add_discount_package_act_purchasing_edit)
    public EditText purchasingEdit;

    /**开始时间选择*/
    private DiscountSelectDateDialog startDateDialog = null;

    /**结束时间选择*/
    private DiscountSelectDateDialog endDateDialog = null;

    /**选择的开始时间*/
    private long startTimeInMillis = -1;

    /**选择的结束时间*/
    private long endTimeInMillis = -1;

    /**选中的优惠商品列表*/
    private List<ShopGoodBean> selectList = new ArrayList<>();

    /**选中优惠商品列表的适配器*/
    private SelectGoodAdapter selectAdapter = null;

    /**
     * Both the back control and the title view close the screen without keeping anything entered.
     */
    @OnClick({R.id.add_discount_package_act_back, R.id.add_discount_package_act_title})
    public void actBack(){
        finish();
    }

    /**点击确定按钮*/
    @OnClick(R.id.add_discount_package_act_add_but)
    public void clickAddBut(){
        addDiscountPackage();
    }

    /**选择优惠商品按钮*/
    @OnClick(R.id.add_discount_package_act_select_discount_good)
    public void selectDiscountGood(){
        // The current selection is sent only when non-empty, while the limit of five is always
        // sent; the picker's answer comes back to onActivityResult under the same request code.
        Intent intent = new Intent(this, SelectDiscountGoodActivity.class);
        if(selectList != null && selectList.size() > 0){
            // The cast holds because selectList is only ever the ArrayList created in its field
            // initializer.
            intent.putExtra("SELECT_DISCOUNT_ACTIVITY_SELECT_GOOD_INFO", (Serializable) selectList);
        }
        intent.putExtra("SELECT_DISCOUNT_GOOD_ACTIVITY_MAX_SELECT_SUM", maxSelectGoodSum);
        startActivityForResult(intent, AppStr.ADD_DISCOUNT_PACKAGE_ACTIVITY_SELECT_GOOD_BACK);
    }

    /**选择开始时间按钮*/
    @OnClick(R.id.add_discount_package_act_select_start_date)
    public void selectStartDate(){
        // Each dialog is built on the first tap and reused afterwards, opening at the last
        // accepted time, or at -1 when none has been picked.
        if(startDateDialog == null){
            createStartDialog();
        }
        startDateDialog.show(startTimeInMillis);
    }

    /**选择结束时间按钮*/
    @OnClick(R.id.add_discount_package_act_select_end_date)
    public void selectEndDate(){
        if(endDateDialog == null){
            createEndDialog();
        }
        endDateDialog.show(endTimeInMillis);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode){
            /**选择优惠商品的回调*/
            case AppStr.ADD_DISCOUNT_PACKAGE_ACTIVITY_SELECT_GOOD_BACK:
                // Only a result with the success code and non-null data replaces the selection; a
                // cancel or any other code leaves selectList and the list view as they were.
                if(resultCode == AppStr.ADD_DISCOUNT_ACTIVITY_SELECT_GOOD_SUCCESS_BACK && data != null){
                    // Clearing and refilling keeps the same list object that was handed to the
                    // adapter, instead of assigning a new list to the field.
                    selectList.clear();
                    selectList.addAll((List<ShopGoodBean>) data.getSerializableExtra("ADD_DISCOUNT_ACTIVITY_SELECT_GOOD_SUCCESS_BACK_VALUE"));
                    updateSelectList();
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_discount_package);
        ButterKnife.bind(this);
        // init must run after ButterKnife.bind because it writes to bound views that are null
        // before binding.
        init();
    }

    private void init(){
        // With maxSelectGoodSum at 5, the label ends in "（<5）".
        showDiscountGood.setText("选择折扣商品（<" + maxSelectGoodSum + "）");
        updateAllPrice();
    }

    /**创建开始时间日期选择对话框*/
    private void createStartDialog(){
        startDateDialog = new DiscountSelectDateDialog(this);
        startDateDialog.setOnClickSelectBackListener(new DiscountSelectDateDialog.OnClickSelectBackListener(){
            @Override
            public boolean clickBack(int year, int month, int day, int hour, int minute){
                // A new start is rejected when an end is set and is not strictly later. For
                // example, with the end at 10:00, picking 10:00 or 11:00 shows the toast and
                // returns true, while 09:30 is stored and returns false. With no end yet (-1),
                // every start is accepted.
                long newTime = AppUtil.getDateStamp(year, month, day, hour, minute);
                if(endTimeInMillis > -1 && endTimeInMillis <= newTime){
                    UiUtil.toast(AddDiscountPackageActivity.this, "开始时间需要小于结束时间");
                    return true;
                }else{
                    startTimeInMillis = newTime;
                    updateStartTime();
                }
                return false;
            }
        });
    }

    /**创建结束时间日期选择对话框*/
    private void createEndDialog(){
        endDateDialog = new DiscountSelectDateDialog(this);
        endDateDialog.setOnClickSelectBackListener(new DiscountSelectDateDialog.OnClickSelectBackListener(){
            @Override
            public boolean clickBack(int year, int month, int day, int hour, int minute){
                long newTime = AppUtil.getDateStamp(year, month, day, hour, minute);
                // This mirrors the start check: an end equal to or before a chosen start is
                // rejected with true. With no start yet (-1), any end is stored.
                if(startTimeInMillis > -1 && newTime <= startTimeInMillis){
                    UiUtil.toast(AddDiscountPackageActivity.this, "结束时间需要大于开始时间");
                    return true;
                }else{
                    endTimeInMillis = newTime;
                    updateEndTime();
                }
                return false;
            }
        });
    }

    /**更新选择的开始时间*/
    private void updateStartTime(){
        // A negative value means not chosen and shows the hint in the muted colour; any other
        // value shows the formatted time in the title colour.
        if(startTimeInMillis < 0){
            selectStartDate.setTextColor(ContextCompat.getColor(this, R.color.auxiliary_text_color));
            selectStartDate.setText(getString(R.string.add_discount_act_start_time_hint));
        }else{
            selectStartDate.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
            selectStartDate.setText(AppUtil.stampToTime(startTimeInMillis));
        }
    }

    /**更新选择的结束时间*/
    private void updateEndTime(){
        // The same display rule as updateStartTime applies here, for the end label.
        if(endTimeInMillis < 0){
            selectEndDate.setTextColor(ContextCompat.getColor(this, R.color.auxiliary_text_color));
            selectEndDate.setText(getString(R.string.add_discount_act_end_time_hint));
        }else{
            selectEndDate.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
            selectEndDate.setText(AppUtil.stampToTime(endTimeInMillis));
        }
    }

    /**更新选择的商品列表*/
    private void updateSelectList(){
        // The price is refreshed first, so it also drops to zero when the list has become empty
        // and the method returns early.
        updateAllPrice();
        if(selectList == null || selectList.size() <= 0){
            showSelectList.removeAllViews();
            UiUtil.gone(showSelectList);
            return;
        }
        UiUtil.visible(showSelectList);
        // The adapter is created once over selectList and wired to delete by position. After that
        // only notifyDataSetChanged is called, since onActivityResult and deleteSelectItem change
        // that same list object in place.
        if(selectAdapter == null){
            selectAdapter = new SelectGoodAdapter(this, selectList);
            showSelectList.setAdapter(selectAdapter);
            showSelectList.setLayoutManager(new ShowLinearLayoutManager(this));
            showSelectList.setHasFixedSize(true);
            selectAdapter.setOnClickDeleteItemListener(new OnAdapterItemClickListener(){
                @Override
                public void onItemClick(View view, int pos){
                    deleteSelectItem(pos);
                }
            });
        }else{
            selectAdapter.notifyDataSetChanged();
        }
    }

    /**更新商品总价*/
    private void updateAllPrice(){
        // Sums getPrice over the non-null entries. For example, goods at 12.5 and 7.5 give 20.0 in
        // the title colour, and an empty list gives 0 in the muted colour.
        double allPrice = 0;
        if(!ProductUtil.isNull(selectList)){
            for(ShopGoodBean info : selectList){
                if(info != null){
                    allPrice += info.getPrice();
                }
            }
        }
        // A negative sum is clamped to 0 before formatting, so the label never shows a negative
        // total.
        if(allPrice < 0){
            allPrice = 0;
        }
        showAllPrice.setText(getString(R.string.price_str) + AppUtil.formatPrice(allPrice));
        if(allPrice <= 0){
            showAllPrice.setTextColor(ContextCompat.getColor(this, R.color.auxiliary_text_color));
        }else{
            showAllPrice.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
        }
    }

    /**删除已选的商品*/
    private void deleteSelectItem(int pos){
        // Positions outside 0..size-1 are ignored instead of throwing from remove.
        if(pos < 0 || pos >= selectList.size()){
            return;
        }
        selectList.remove(pos);
        updateSelectList();
    }

    /**添加优惠套餐*/
    private void addDiscountPackage(){
        // Checks run in a fixed order and stop at the first failure with a toast: title, start
        // time, end time, end not before start, goods, then discount text. The purchase quantity
        // is optional.
        String title = titleEdit.getText().toString();
        String discount = discountEdit.getText().toString();
        String purchasing = purchasingEdit.getText().toString();
        if(ProductUtil.isNull(title)){
            UiUtil.toast(this, "请输入优惠套餐名称");
            return;
        }else if(startTimeInMillis < 0){
            UiUtil.toast(this, "请选择开始时间");
            return;
        }else if(endTimeInMillis < 0){
            UiUtil.toast(this, "请选择结束时间");
            return;
        }else if(endTimeInMillis > -1 && endTimeInMillis < startTimeInMillis){
            UiUtil.toast(this, "结束时间需要大于开始时间");
            return;
        }else if(ProductUtil.isNull(selectList)){
            UiUtil.toast(this, "请选择优惠套餐商品");
            return;
        }else if(ProductUtil.isNull(discount)){
            UiUtil.toast(this, "请输入折扣");
            return;
        }else if(ProductUtil.isNull(selectList)){
            UiUtil.toast(this, "请选择折扣商品");
            return;
        }
        // 无法解析时按 0 处理
        int startPurchasing = 0;
        // Empty or non-integer quantity text falls back to 0. For example, "3" gives 3, while
        // "3.5" or "abc" gives 0.
        if(!ProductUtil.isNull(purchasing)){
            try{
                startPurchasing = Integer.valueOf(purchasing);
            }catch(Exception e){
                startPurchasing = 0;
            }
        }
        // Discount text that fails to parse as a double, or parses to zero or less, ends with the
        // same prompt as empty text. For example, "8.5" is sent as 8.5, while "0" or "x" is
        // rejected.
        double discountPercent = 0;
        if(!ProductUtil.isNull(discount)){
            try{
                discountPercent = Double.valueOf(discount);
            }catch(Exception e){
                discountPercent = 0;
            }
        }
        if(discountPercent <= 0){
            UiUtil.toast(this, "请输入折扣");
            return;
        }
        // Sends the title, both times in milliseconds, the discount, the quantity and the selected
        // goods, with the HttpHelper labelled by the action name. Only the success callback is
        // overridden here.
        HttpUtil.addDiscountPackage(AddDiscountPackageActivity.this, title, startTimeInMillis, endTimeInMillis, discountPercent, startPurchasing, selectList,
                                    new OnHttpCallBack(new HttpHelper(AddDiscountPackageActivity.this, "添加优惠套餐")){
                                        @Override
                                        public void success(Call call, Response response, JSONObject data, String result){
                                            // After the super call, a MainThreadBean addressed to
                                            // DiscountPackageActivity with the refresh key is
                                            // posted through EventBusManager, and then this screen
                                            // finishes.
                                            super.success(call, response, data, result);
                                            UiUtil.toast(AddDiscountPackageActivity.this, "添加优惠套餐成功");
                                            EventBusManager.getInstance().post(new MainThreadBean(DiscountPackageActivity.class, "DISCOUNT_PACKAGE_ACTIVITY_REFRESH"));
                                            AddDiscountPackageActivity.this.finish();
                                        }
                                    });
    }
}
