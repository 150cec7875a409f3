/*
 * Screen that creates a new limited-time discount or edits an existing one. It collects a name,
 * start and end times, an optional per-person limit, a discount value and a list of goods. When
 * the launching intent carries a DiscountBean, init fetches the saved discount and fills the form
 * from the response; otherwise the form starts empty. Start and end times live in two millisecond
 * fields where -1 means not chosen, and each date dialog checks its pick against the other field.
 * Goods come back from SelectDiscountGoodActivity through onActivityResult, and submitting
 * validates, sends, asks DiscountActivity to refresh and closes.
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.DiscountBean;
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

public class AddDiscountActivity extends BaseActivity {
    @BindView(R.id.add_discount_act_select_start_date)
    public TextView selectStartDate;
    @BindView(R.id.add_discount_act_select_end_date)
    public TextView selectEndDate;
    @BindView(R.id.add_discount_act_edit_name)
    public EditText editName;
    @BindView(R.id.add_discount_act_titlie)
    public TextView title;
    @BindView(R.id.add_discount_act_edit_restriction_person)
    public EditText editRestrictionPerson;
    @BindView(R.id.add_discount_act_edit_dicount)
    public EditText editDicount;
    @BindView(R.id.add_discount_act_show_select_list)
    public RecyclerView showSelectList;
    @BindView(R.id.add_discount_act_add_but)
    public TextView addBut;

    /**
     * Both dialogs are created on first use and then reused, so the listener is attached only once
     * per dialog.
     */
    private DiscountSelectDateDialog startDateDialog = null;
    private DiscountSelectDateDialog endDateDialog = null;

    /**
     * Non-null only in edit mode; its id decides whether the save request creates (id 0) or
     * updates an existing discount.
     */
    private DiscountBean discountBean = null;

    /**
     * -1 marks a time not yet chosen: updateStartTime and updateEndTime show the hint text while
     * the value is negative, and addDiscount refuses to submit.
     */
    private long startTimeInMillis = -1L;
    private long endTimeInMillis = -1L;

    /**
     * The same list object is handed to the adapter, so its contents are changed in place (clear,
     * addAll, remove) rather than reassigned, followed by updateSelectList.
     */
    private List<ShopGoodBean> selectList = new ArrayList<>();
    private SelectGoodAdapter selectAdapter = null;

    /**
     * Both the back button and the title text close the screen.
     */
    @OnClick({R.id.add_discount_act_back, R.id.add_discount_act_titlie})
    public void actBack() {
        AddDiscountActivity.this.finish();
    }

    @OnClick(R.id.add_discount_act_select_start_date)
    public void selectStartDate() {
        if (startDateDialog == null) {
            createStartDialog();
        }

        // Passes the current start time as the dialog's preset, which is -1 when none has been
        // chosen yet.
        startDateDialog.show(startTimeInMillis);
    }

    @OnClick(R.id.add_discount_act_select_end_date)
    public void selectEndDate() {
        if (endDateDialog == null) {
            createEndDialog();
        }
        endDateDialog.show(endTimeInMillis);
    }

    @OnClick(R.id.add_discount_act_select_discount_good)
    public void selectDiscountGood() {
        Intent intent = new Intent(this, SelectDiscountGoodActivity.class);
        // The current selection is sent only when non-empty; the Serializable cast relies on
        // selectList being the ArrayList created above.
        if (selectList != null && selectList.size() > 0) {
            intent.putExtra("SELECT_DISCOUNT_ACTIVITY_SELECT_GOOD_INFO", (Serializable) selectList);
        }
        startActivityForResult(intent, AppStr.ADD_DISCOUNT_ACTIVITY_SELECT_GOOD_BACK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with the success code and non-null data replaces the selection; any other
        // result leaves the current goods untouched.
        if (requestCode == AppStr.ADD_DISCOUNT_ACTIVITY_SELECT_GOOD_BACK && resultCode == AppStr.ADD_DISCOUNT_ACTIVITY_SELECT_GOOD_SUCCESS_BACK && data != null) {
            selectList.clear();
            selectList.addAll((List<ShopGoodBean>) data.getSerializableExtra("ADD_DISCOUNT_ACTIVITY_SELECT_GOOD_SUCCESS_BACK_VALUE"));
            updateSelectList();
        }
    }


    @OnClick(R.id.add_discount_act_add_but)
    public void clickAdd() {
        addDiscount();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_discount);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        if (getIntent() != null) {
            discountBean = (DiscountBean) getIntent().getSerializableExtra("ADD_DISCOUNT_ACTIVITY_EDIT_INFO");
        }

        if (discountBean != null) {
            title.setText("编辑限时折扣");
            // In edit mode the form fields are filled later, from getUpdateInfo's response
            // callback.
            getUpdateInfo();
        } else {
            title.setText("添加限时折扣");
        }

        // Starts the goods list empty, which hides the RecyclerView until goods are chosen or
        // loaded.
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        selectList.clear();
        updateSelectList();
    }

    private void createStartDialog() {
        startDateDialog = new DiscountSelectDateDialog(this);
        startDateDialog.setOnClickSelectBackListener(new DiscountSelectDateDialog.OnClickSelectBackListener() {
            @Override
            public boolean clickBack(int year, int month, int day, int hour, int minute) {
                long stamp = AppUtil.getDateStamp(year, month, day, hour, minute);
                if (endTimeInMillis > -1L && endTimeInMillis <= stamp) {
                    UiUtil.toast(AddDiscountActivity.this, "开始时间需要小于结束时间");
                    return true;
                }
                startTimeInMillis = stamp;
                updateStartTime();
                return false;
            }
        });
    }

    private void createEndDialog() {
        endDateDialog = new DiscountSelectDateDialog(this);
        endDateDialog.setOnClickSelectBackListener(new DiscountSelectDateDialog.OnClickSelectBackListener() {
            @Override
            public boolean clickBack(int year, int month, int day, int hour, int minute) {
                long stamp = AppUtil.getDateStamp(year, month, day, hour, minute);
                if (startTimeInMillis > -1L && stamp <= startTimeInMillis) {
                    UiUtil.toast(AddDiscountActivity.this, "结束时间需要大于开始时间");
                    return true;
                }
                endTimeInMillis = stamp;
                updateEndTime();
                return false;
            }
        });
    }

    /**
     * A negative time shows the hint in the auxiliary colour; a real stamp is formatted by
     * AppUtil.stampToTime in the title colour.
     */
    private void updateStartTime() {
        if (startTimeInMillis < 0L) {
            selectStartDate.setTextColor(ContextCompat.getColor(this, R.color.auxiliary_text_color));
            selectStartDate.setText(getString(R.string.add_discount_act_start_time_hint));
        } else {
            selectStartDate.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
            selectStartDate.setText(AppUtil.stampToTime(startTimeInMillis));
        }
    }

    private void updateEndTime() {
        if (endTimeInMillis < 0L) {
            selectEndDate.setTextColor(ContextCompat.getColor(this, R.color.auxiliary_text_color));
            selectEndDate.setText(getString(R.string.add_discount_act_end_time_hint));
        } else {
            selectEndDate.setTextColor(ContextCompat.getColor(this, R.color.title_text_color));
            selectEndDate.setText(AppUtil.stampToTime(endTimeInMillis));
        }
    }

    /**
     * The adapter and layout manager are built only the first time the list is non-empty; later
     * calls just notify the adapter. An empty list clears the child views and hides the
     * RecyclerView but keeps the adapter for reuse.
     */
    private void updateSelectList() {
        if (selectList != null && selectList.size() > 0) {
            UiUtil.visible(showSelectList);
            if (selectAdapter == null) {
                selectAdapter = new SelectGoodAdapter(this, selectList);
                showSelectList.setAdapter(selectAdapter);
                showSelectList.setLayoutManager(new ShowLinearLayoutManager(this));
                showSelectList.setHasFixedSize(true);
                selectAdapter.setOnClickDeleteItemListener(new OnAdapterItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        deleteSelectItem(position);
                    }
                });
            } else {
                selectAdapter.notifyDataSetChanged();
            }
        } else {
            showSelectList.removeAllViews();
            UiUtil.gone(showSelectList);
        }
    }

    /**
     * Ignores positions outside the list, such as an index that no longer matches after the list
     * changed.
     */
    private void deleteSelectItem(int position) {
        if (position < 0 || position >= selectList.size()) {
            return;
        }
        selectList.remove(position);
        updateSelectList();
    }

    /**
     * Skips the request when there is no bean or its id is not positive.
     */
    private void getUpdateInfo() {
        if (discountBean == null || discountBean.getDiscountId() <= 0L) {
            return;
        }

        HttpUtil.getDiscountAllInfo(this, this.discountBean.getDiscountId(), new OnHttpCallBack(new HttpHelper(this,
                "获取限时折扣信息")) {

            @Override
            public void success(Call call, Response response, JSONObject responseBean, String message) {
                super.success(call, response, responseBean, message);
                JSONObject _l_data = responseBean.getJSONObject("data");

                // A response with no data object shows an error alert and leaves the form
                // unchanged.
                if (ProductUtil.isNull(_l_data)) {
                    showErrorAlert();
                    return;
                }

                editName.setText(_l_data.getString("title"));
                // getLongValue yields 0 for a missing key, so a missing time would be shown as
                // stamp 0 rather than as the hint.
                startTimeInMillis = _l_data.getLongValue("startTime");
                endTimeInMillis = _l_data.getLongValue("endTime");

                updateStartTime();
                updateEndTime();

                int purchasing = _l_data.getIntValue("purchasing");
                // A limit of 0 or less leaves the field blank, and addDiscount turns a blank field
                // back into 0.
                if (purchasing > 0) {
                    editRestrictionPerson.setText(purchasing + "");
                }

                // A discount of 0 or less likewise stays blank; a positive one is shown through
                // Double's string form, so 8 appears as "8.0".
                double discount = _l_data.getDoubleValue("discount");

                if (discount > 0d) {
                    editDicount.setText(discount + "");
                }

                selectList.clear();
                // The goods arrive as a JSON array string under discountProductVOS and replace the
                // current selection.
                selectList.addAll(JSONArray.parseArray(_l_data.getString("discountProductVOS"), ShopGoodBean.class));
                updateSelectList();

            }

        });

    }

    /**
     * Checks run in order and stop at the first failure with a toast: name, start time, end time,
     * end not before start, discount text, goods.
     */
    private void addDiscount() {
        String name = editName.getText().toString();
        String restriction_person = editRestrictionPerson.getText().toString();
        String dicount = editDicount.getText().toString();

        if (ProductUtil.isNull(name)) {
            UiUtil.toast(this, "请输入活动名称");
            return;
        }
        if (startTimeInMillis < 0) {
            UiUtil.toast(this, "请选择开始时间");
            return;
        }
        if (endTimeInMillis < 0) {
            UiUtil.toast(this, "请选择结束时间");
            return;
        }
        // Equal start and end pass this check; only the date dialogs demand strict order.
        if (endTimeInMillis > -1L && endTimeInMillis < startTimeInMillis) {
            UiUtil.toast(this, "结束时间需要大于开始时间");
            return;
        }
        if (ProductUtil.isNull(dicount)) {
            UiUtil.toast(this, "请输入折扣");
            return;
        }
        if (ProductUtil.isNull(selectList)) {
            UiUtil.toast(this, "请选择折扣商品");
            return;
        }

        // A blank or non-integer limit silently becomes 0; for example "abc" gives 0.
        int person = 0;
        if (!ProductUtil.isNull(restriction_person)) {
            try {
                person = Integer.valueOf(restriction_person);
            } catch (Exception e) {

            }
        }

        // "0.85" parses to 0.85 and passes. "x" fails to parse and stays 0, and "0" parses to 0;
        // both are then rejected below with the discount prompt.
        double dicountDouble = 0D;
        if (!ProductUtil.isNull(dicount)) {
            try {
                dicountDouble = Double.valueOf(dicount);
            } catch (Exception e) {

            }
        }

        if (dicountDouble <= 0d) {
            UiUtil.toast(this, "请输入折扣");
            return;
        }

        if (ProductUtil.isNull(selectList)) {
            UiUtil.toast(this, "请选择折扣商品");
            return;
        }

        // Sends discount id 0 when creating and the existing id when editing; the same edit or
        // create choice picks the label passed to HttpHelper.
        HttpUtil.addDiscount(this, discountBean != null ? discountBean.getDiscountId() : 0L, name, startTimeInMillis, endTimeInMillis, dicountDouble, person, selectList, new OnHttpCallBack(new HttpHelper(this, (discountBean != null ? "修改" : "添加") +
                "限时折扣")) {

            @Override
            public void success(Call call, Response response, JSONObject responseBean, String message) {
                super.success(call, response, responseBean, message);
                UiUtil.toast(AddDiscountActivity.this, (discountBean != null ? "修改" : "添加") +
                        "限时折扣成功");
                // Asks DiscountActivity through the event bus to reload its list before this
                // screen closes.
                EventBusManager.getInstance().post(new MainThreadBean(DiscountActivity.class, "DISCOUNT_ACTIVITY_REFRESH"));
                AddDiscountActivity.this.finish();
            }

        });
    }
}
