/*
 * Shows the detail screen of one limited-time discount. It reads a DiscountBean from the launching
 * intent, shows its name and rate, counts down to its start or end, and loads its products from
 * the server into a RecyclerView. For the countdown, a java.util.Timer takes 1000 ms off
 * remainingTime each second on its own thread and posts a MainThreadBean whose flag onEventBus
 * matches; onEventBus then calls updateTime to redraw the fields. updateTime stops the timer and
 * hides the countdown once no time is left, and onDestroy also stops the timer. Any failed or
 * empty product request finishes the activity.
 */
package com.ixrotro.smell.shop.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.DiscountBean;
import com.ixrotro.smell.shop.bean.DiscountInfoGoodBean;
import com.ixrotro.smell.shop.bean.DiscountState;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.DiscountInfoGoodAdapter;
import com.ixrotro.smell.shop.ui.headerBar.HeaderLinearLayout;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.Clog;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能：活动信息
 */
public class DiscountInfoActivity extends BaseActivity {


    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and set back to null by the
     * binding's unbind.
     */
    @BindView(R.id.discount_info_act_header_linear_layout)
    public HeaderLinearLayout headerLinearLayout;
    @BindView(R.id.discount_info_act_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.discount_info_act_remaining_date)
    public TextView showRemainingDate;
    @BindView(R.id.discount_info_act_remaining_day)
    public TextView showRemainingDay;
    @BindView(R.id.discount_info_act_remaining_hour)
    public TextView showRemainingHour;
    @BindView(R.id.discount_info_act_remaining_minute)
    public TextView showRemainingMinute;
    @BindView(R.id.discount_info_act_remaining_second)
    public TextView showRemainingSecond;
    @BindView(R.id.discount_info_act_remaining_layout)
    public ViewGroup remainingLayout;
    @BindView(R.id.discount_info_act_show_name)
    public TextView showName;
    @BindView(R.id.discount_info_act_show_discount)
    public TextView showDiscount;
    //剩余时间描述（开始/结束）
    private String remainingTimeStr = "";

    /**
     * Comes from the intent in init; init finishes the activity first when it is null or has a
     * negative id, so later methods can rely on it.
     */
    private DiscountBean item = null;
    /**
     * Milliseconds left until the target time. The timer thread lowers it by 1000 each tick, and
     * any value of 0 or less makes updateTime show the ended state.
     */
    private long remainingTime = 0;//剩余时间
    /**
     * The adapter holds this same list, so getData clears and refills it in place instead of
     * replacing it.
     */
    private List<DiscountInfoGoodBean> list = new ArrayList<>();
    /**
     * Created on the first successful load; each later load only notifies it.
     */
    private DiscountInfoGoodAdapter discountInfoGoodAdapter = null;
    /**
     * Created by createTimer and cancelled and set to null by destoryTimer.
     */
    private Timer timer = null;
    private TimerTask timerTask = null;

    @OnClick({R.id.discount_info_act_back, R.id.discount_info_act_title})
    public void actBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer first so its thread posts no more ticks for this activity.
        destoryTimer();
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_info);
        // Must run before init, because init writes to the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        if (getIntent() == null) {
            finish();
            return;
        }
        item = (DiscountBean) getIntent().getSerializableExtra("DISCOUNT_INFO_ACTIVITY_INTENT_BEAN");
        // A negative id is treated as invalid here and again in getData.
        if (item == null || item.getDiscountId() < 0) {
            finish();
            return;
        }
        showName.setText(item.getName());
        // The rate is multiplied by 10 before formatting, so a discount of 0.8 is shown as 8
        // within 【…折】.
        showDiscount.setText("【" + AppUtil.formatDiscount(item.getDiscount() * 10) + "折】");
        switch (item.getStatus()) {
            case DiscountState.NOT_YET_BEGUN:
                remainingTimeStr = "开始";
                break;
            case DiscountState.HAVE_IN_HAND:
                remainingTimeStr = "结束";
                break;
            default:
                remainingTimeStr = "";
                break;
        }
        // Not started counts down to getStartTimes(), running to getEndTimes(). Other statuses
        // keep the text empty, so updateTime hides the countdown.
        if (item.getStatus() == DiscountState.NOT_YET_BEGUN || item.getStatus() == DiscountState.HAVE_IN_HAND) {
            // Example: if the target time is 90,061,000 ms from now, remainingTime starts at
            // 90061000.
            remainingTime = (item.getStatus() == DiscountState.NOT_YET_BEGUN ? item.getStartTimes() : item.getEndTimes()) - System.currentTimeMillis();
            // Draws the countdown at once instead of waiting a second for the first tick.
            updateTime();
            UiUtil.visible(remainingLayout);
            createTimer();
        } else {
            // A zero value with an empty label sends updateTime down its ended branch, which sets
            // 已结束 and hides the layout.
            remainingTime = 0;
            updateTime();
            UiUtil.gone(remainingLayout);
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        headerLinearLayout.setScrollView(recyclerView);
        getData();
    }


    @Override
    public void onEventBus(MainThreadBean bean) {
        super.onEventBus(bean);
        // This screen handles only the tick flag; other flags are left to the base class.
        switch (bean.getFunctionFlag()) {
            case "DISCOUNT_INFO_ACTIVITY_UPDATE_TIME":
                updateTime();
                break;
        }
    }

    private void updateRecyclerView() {
        // The first call builds the adapter with the discount status and sets the layout manager.
        // Later calls only refresh, because the adapter already holds the same list.
        if (discountInfoGoodAdapter == null) {
            discountInfoGoodAdapter = new DiscountInfoGoodAdapter(this, list, item.getStatus());
            recyclerView.setAdapter(discountInfoGoodAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            //删除事件
            discountInfoGoodAdapter.setOnClickDeleteListener(
                    new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Passes the adapter position on to clickDelete.
                    clickDelete(position);
                }
            });
        } else {
            discountInfoGoodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击删除商品的回调
     *
     * @param position position
     */
    private void clickDelete(int position) {
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
    }

    /**
     * 更新计时器
     */
    private void updateTime() {
        // The countdown stops either when the time has run out or when the status had no start/end
        // label.
        if (remainingTime <= 0 || ProductUtil.isNull(remainingTimeStr)) {
            showRemainingDate.setText("已结束");
            destoryTimer();
            UiUtil.gone(remainingLayout);
            return;
        }
        UiUtil.visible(remainingLayout);
        //显示时间
        long day = remainingTime / (24 * 60 * 60 * 1000);
        long remainingDay = remainingTime % (24 * 60 * 60 * 1000);
        long hour = remainingDay / (60 * 60 * 1000);
        long remainingHour = remainingDay % (60 * 60 * 1000);
        long minute = remainingHour / (60 * 1000);
        long remainingMinute = remainingHour % (60 * 1000);
        long second = remainingMinute / (1000);
        showRemainingDate.setText("距离" + remainingTimeStr);
        showRemainingDay.setText(day + "");
        // Hours, minutes and seconds are passed with a width of 2; the day count is shown as is.
        showRemainingHour.setText(AppUtil.autoGenericCode(hour, 2) + "");
        showRemainingMinute.setText(AppUtil.autoGenericCode(minute, 2) + "");
        showRemainingSecond.setText(AppUtil.autoGenericCode(second, 2) + "");
    }

    /**
     * 创建定时器
     */
    private void createTimer() {
        // Reuses any existing timer or task. The task runs first after a 1000 ms delay and then
        // every 1000 ms.
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // This runs on the Timer's background thread, so it only changes the count.
                    // The views are redrawn through the posted event.
                    remainingTime -= 1000;
                    EventBusManager.getInstance().post(new MainThreadBean("DISCOUNT_INFO_ACTIVITY_UPDATE_TIME"));
                }
            };
        }
        //每一秒执行一次
        timer.schedule(timerTask, 1000, 1000);
    }


    /**
     * Each cancel has its own try block, so a failure in one does not skip the other. Setting both
     * to null lets createTimer build fresh ones, and repeated calls from updateTime and onDestroy
     * do nothing.
     */
    private void destoryTimer() {
        try {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        } catch (Exception e) {
            Clog.e(e);
        }
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            Clog.e(e);
        }
    }

    private void getData() {
        if (item == null || item.getDiscountId() < 0) {
            finish();
            return;
        }
        // The HttpHelper is given a label for this request. The error, operationFail and fail
        // callbacks all call super and then close the screen.
        HttpUtil.getDiscountInfo(this, item.getDiscountId(), new OnHttpCallBack(new HttpHelper(DiscountInfoActivity.this, "获取限时折扣信息")) {
            @Override
            public void error(Call call, Throwable e) {
                super.error(call, e);
                DiscountInfoActivity.this.finish();
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject jsonObjectBack, String result, int code, String msgError) {
                super.operationFail(call, response, jsonObjectBack, result, code, msgError);
                DiscountInfoActivity.this.finish();
            }

            @Override
            public void fail(Call call, Response response, int code) {
                super.fail(call, response, code);
                DiscountInfoActivity.this.finish();
            }

            @Override
            public void success(Call call, Response response, JSONObject jsonObjectBack, String result) {
                super.success(call, response, jsonObjectBack, result);
                // If the response has no data object, the callback shows an error alert and
                // finishes the activity.
                JSONObject jsonObjectData = jsonObjectBack.getJSONObject("data");
                if (ProductUtil.isNull(jsonObjectData)) {
                    showErrorAlert();
                    DiscountInfoActivity.this.finish();
                    return;
                }
                list.clear();
                // The discountProductVOS array is parsed into DiscountInfoGoodBean items, added to
                // the cleared list, and then shown.
                list.addAll(JSONArray.parseArray(jsonObjectData.getString("discountProductVOS"), DiscountInfoGoodBean.class));
                updateRecyclerView();
            }
        });
    }
}
