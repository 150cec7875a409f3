/*
 * Shows one product's analysis screen: a header with the product's image, name, price, stock,
 * sales, views and time, and three swipeable pages of daily, weekly and monthly report totals.
 * onCreate reads the product id from the launching Intent and finishes at once when the id is
 * missing or not positive. Otherwise init inflates three copies of one data layout, binds each to
 * its own GoodAnalysisHolder, zero-fills them, installs them in the ViewPager and requests the
 * product info. After that info arrives, and whenever a page is selected, changePosition loads
 * that page's report once and writes the summed figures into its holder.
 */
package com.ixrotro.smell.shop.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.GoodAnalysisInfoReportBean;
import com.ixrotro.smell.shop.ui.adapter.ViewPagerViewAdapter;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.ShowTextUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品分析 - 详情
 */
public class GoodAnalysisInfoActivity extends BaseActivity {
    /**
     * Header views, bound by ButterKnife.bind(this) in onCreate after the content view is set.
     */
    @BindView(R.id.good_analysis_info_act_show_good_image)
    public ImageView showGoodImage;
    @BindView(R.id.good_analysis_info_act_show_good_name)
    public TextView showGoodName;
    @BindView(R.id.good_analysis_info_act_show_good_price)
    public TextView showGoodPrice;
    @BindView(R.id.good_analysis_info_act_show_good_stock)
    public TextView showGoodStock;
    @BindView(R.id.good_analysis_info_act_show_good_sales_volume)
    public TextView showGoodSalesVolume;
    @BindView(R.id.good_analysis_info_act_show_good_visible)
    public TextView showGoodVisible;
    @BindView(R.id.good_analysis_info_act_show_good_update_time)
    public TextView showGoodUpdateTime;
    /**
     * Hidden by init on every launch.
     */
    @BindView(R.id.good_analysis_info_act_show_arrow_right)
    public View showArrowRight;

    /**
     * Shows one tab per pager page, titled from tabTitle once updateViewPager links the two.
     */
    @BindView(R.id.good_analysis_info_act_tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.good_analysis_info_act_show_view_pager)
    public ViewPager viewPager;

    /**
     * Index i titles page i, and changePosition maps pages 0, 1 and 2 to the daily, weekly and
     * monthly holders and to report types 1, 2 and 3. updateViewPager builds the pager only when
     * viewList has exactly this many pages.
     */
    private final String[] tabTitle = {"日报", "周报", "月报",};
    //商品id
    private long goodId = -1;
    private ViewPagerViewAdapter viewPagerViewAdapter = null;
    /**
     * Pages in tab order; init fills this with the three inflated layouts.
     */
    private List<View> viewList = new ArrayList<>();
    private View goodAnalysisDaily = null;
    private View goodAnalysisWeekly = null;
    private View goodAnalysisMonthly = null;
    /**
     * Each holder keeps its own loaded flag, and changePosition skips a holder that is null or
     * already loaded.
     */
    private GoodAnalysisHolder goodAnalysisDailyHolder = null;
    private GoodAnalysisHolder goodAnalysisWeeklyHolder = null;
    private GoodAnalysisHolder goodAnalysisMonthlyHolder = null;
    /**
     * Both are read from string resources at the start of init, before any holder's updateData
     * formats with them.
     */
    private String priceStr = "";
    private String percentSignStr = "";

    /**
     * Both the back control and the title close the screen, and the product request's failure
     * callbacks call this too.
     */
    @OnClick({R.id.good_analysis_info_act_back, R.id.good_analysis_info_act_title})
    public void actBack() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            goodId = intent.getLongExtra("GOOD_ANALYSIS_ACT_TO_INFO_BEAN", -1);
        }
        // A missing extra leaves -1, and an explicit 0 or negative id is rejected the same way;
        // returning before setContentView means no views are bound and init never runs.
        if (goodId <= 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_good_analysis_info);
        // This must follow setContentView, because the views are looked up in the window content.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Resources resources = getResources();
        priceStr = resources.getString(R.string.price_str);
        percentSignStr = resources.getString(R.string.percent_sign_str);
        UiUtil.gone(showArrowRight);
        if (viewList == null) {
            viewList = new ArrayList<>();
        }
        viewList.clear();
        // Three separate inflations of the same layout give each period its own view tree. Because
        // the parent is null, the pages are not attached until the adapter adds them.
        goodAnalysisDaily = LayoutInflater.from(this).inflate(R.layout.good_analysis_info_data_layout, null);
        goodAnalysisWeekly = LayoutInflater.from(this).inflate(R.layout.good_analysis_info_data_layout, null);
        goodAnalysisMonthly = LayoutInflater.from(this).inflate(R.layout.good_analysis_info_data_layout, null);
        goodAnalysisDailyHolder = new GoodAnalysisHolder();
        goodAnalysisWeeklyHolder = new GoodAnalysisHolder();
        goodAnalysisMonthlyHolder = new GoodAnalysisHolder();
        // Each bind looks up the ids inside its own page, so the three holders never share views.
        ButterKnife.bind(goodAnalysisDailyHolder, goodAnalysisDaily);
        ButterKnife.bind(goodAnalysisWeeklyHolder, goodAnalysisWeekly);
        ButterKnife.bind(goodAnalysisMonthlyHolder, goodAnalysisMonthly);
        // With zero visitors, updateData takes its no-division branch, so each page shows zeros
        // and a 0.0 rate until its report arrives.
        goodAnalysisDailyHolder.updateData(0, 0, 0, 0);
        goodAnalysisWeeklyHolder.updateData(0, 0, 0, 0);
        goodAnalysisMonthlyHolder.updateData(0, 0, 0, 0);
        // The add order fixes page indexes 0, 1 and 2 to match tabTitle and the cases in
        // changePosition.
        viewList.add(goodAnalysisDaily);
        viewList.add(goodAnalysisWeekly);
        viewList.add(goodAnalysisMonthly);
        // The pager is set up before the product request, so the success callback can load the
        // report for the page on screen.
        updateViewPager();
        getInfo();
    }

    private void getInfo() {
        // Error, fail and operationFail each close the screen. A success without a data object
        // shows the error alert and closes it as well.
        HttpUtil.getGoodAnalysisProduct(this, goodId, new OnHttpCallBack(new HttpHelper(GoodAnalysisInfoActivity.this, "获取商品信息")) {
            @Override
            public void success(Call call, Response response, JSONObject jsonObject, String msg) {
                super.success(call, response, jsonObject, msg);
                JSONObject data = jsonObject.getJSONObject("data");
                if (ProductUtil.isNull(data)) {
                    showErrorAlert();
                    actBack();
                    return;
                }
                updateUi(data);
                // A page-change listener does not report the page shown at start, so its report
                // (page 0 on first open) is requested here; later pages load from onPageSelected.
                changePosition(viewPager.getCurrentItem());
            }

            @Override
            public void error(Call call, Throwable throwable) {
                super.error(call, throwable);
                actBack();
            }

            @Override
            public void fail(Call call, Response response, int statusCode) {
                super.fail(call, response, statusCode);
                actBack();
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject jsonObject, String msg, int statusCode, String errorMsg) {
                super.operationFail(call, response, jsonObject, msg, statusCode, errorMsg);
                actBack();
            }
        });
    }

    /**
     * Fills the header from the product JSON. With fastjson, getDoubleValue and getLongValue give
     * 0 for a missing key, while getString gives null.
     */
    private void updateUi(JSONObject productInfo) {
        if (ProductUtil.isNull(productInfo)) {
            return;
        }
        GlideUtil.show(this, showGoodImage, productInfo.getString("productImg"));
        showGoodName.setText(productInfo.getString("productName"));
        showGoodPrice.setText(priceStr + ShowTextUtil.showPrice(productInfo.getDoubleValue("price")));
        showGoodStock.setText("库存：" + ShowTextUtil.showStock(productInfo.getLongValue("stock")));
        showGoodSalesVolume.setText("销量：" + ShowTextUtil.showSale(productInfo.getLongValue("sales")));
        showGoodVisible.setText("浏览量：" + ShowTextUtil.showVisitors(productInfo.getLongValue("visitors")));
        showGoodUpdateTime.setText(productInfo.getString("createTime"));
    }

    private void updateViewPager() {
        // A list of any size other than tabTitle's length leaves the pager without an adapter.
        if (viewList == null || viewList.size() < 0 || viewList.size() != tabTitle.length) {
            return;
        }
        // The first call creates the adapter and wires up the tabs and the listener. Later calls
        // only notify the adapter, so the listener is never added twice.
        if (viewPagerViewAdapter == null) {
            viewPagerViewAdapter = new ViewPagerViewAdapter(this, viewList);
            viewPager.setAdapter(viewPagerViewAdapter);
            // The limit equals the page count (3), so all pages stay attached and their holders
            // keep valid views while the user swipes.
            viewPager.setOffscreenPageLimit(viewList.size());
            tabLayout.setViewPager(viewPager, tabTitle);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    changePosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            viewPagerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps a page to its holder, request title and report type; for example, position 1 gives the
     * weekly holder, "周报" and type 2. Positions outside 0–2 and holders that have already loaded
     * return without a request.
     */
    private void changePosition(int position) {
        if (position < 0) {
            return;
        }
        final GoodAnalysisHolder changeHolder;
        final String title;
        final int type;
        switch (position) {
            case 0:
                changeHolder = goodAnalysisDailyHolder;
                title = "日报";
                type = 1;
                break;
            case 1:
                changeHolder = goodAnalysisWeeklyHolder;
                title = "周报";
                type = 2;
                break;
            case 2:
                changeHolder = goodAnalysisMonthlyHolder;
                title = "月报";
                type = 3;
                break;
            default:
                return;
        }
        // The flag becomes true only after a report is stored, so a failed or empty response
        // leaves it false and the next selection of that page tries again.
        if (changeHolder == null || changeHolder.isHttpSuccess()) {
            return;
        }
        HttpUtil.getGoodAnalysisInfoData(this, goodId, type, new OnHttpCallBack(new HttpHelper(GoodAnalysisInfoActivity.this, "获取" + title)) {
            @Override
            public void success(Call call, Response response, JSONObject jsonObject, String msg) {
                super.success(call, response, jsonObject, msg);
                JSONObject data = jsonObject.getJSONObject("data");
                if (ProductUtil.isNull(data)) {
                    return;
                }
                // Checked again because selecting the same page several times before a response
                // arrives can start several requests; the first to finish fills the holder, and
                // the rest are dropped.
                if (changeHolder == null || changeHolder.isHttpSuccess()) {
                    return;
                }
                // Each metric arrives as a JSON array string under its own key and is parsed into
                // report beans whose numbers are summed. Null entries are skipped, and an entry
                // whose getNumber throws adds nothing.
                List<GoodAnalysisInfoReportBean> visitors = JSONArray.parseArray(data.getString("visitors"), GoodAnalysisInfoReportBean.class);
                int visitorsSum = 0;
                if (!ProductUtil.isNull(visitors)) {
                    for (int i = 0; i < visitors.size(); i++) {
                        GoodAnalysisInfoReportBean reportBean = visitors.get(i);
                        if (reportBean == null) {
                            continue;
                        }
                        try {
                            // The running total is cast back to int after each addition, so any
                            // fractional part of an entry is dropped at that step.
                            visitorsSum = (int) (visitorsSum + reportBean.getNumber());
                        } catch (Exception e) {
                        }
                    }
                }
                List<GoodAnalysisInfoReportBean> sales = JSONArray.parseArray(data.getString("sales"), GoodAnalysisInfoReportBean.class);
                int salesSum = 0;
                if (!ProductUtil.isNull(sales)) {
                    for (int i = 0; i < sales.size(); i++) {
                        GoodAnalysisInfoReportBean reportBean = sales.get(i);
                        if (reportBean == null) {
                            continue;
                        }
                        try {
                            salesSum = (int) (salesSum + reportBean.getNumber());
                        } catch (Exception e) {
                        }
                    }
                }
                List<GoodAnalysisInfoReportBean> turnover = JSONArray.parseArray(data.getString("turnover"), GoodAnalysisInfoReportBean.class);
                // Turnover is summed as a double, so its fractions are kept, unlike the integer
                // totals.
                double turnoverSum = 0;
                if (!ProductUtil.isNull(turnover)) {
                    for (int i = 0; i < turnover.size(); i++) {
                        GoodAnalysisInfoReportBean reportBean = turnover.get(i);
                        if (reportBean == null) {
                            continue;
                        }
                        try {
                            turnoverSum = turnoverSum + reportBean.getNumber();
                        } catch (Exception e) {
                        }
                    }
                }
                List<GoodAnalysisInfoReportBean> collection = JSONArray.parseArray(data.getString("collection"), GoodAnalysisInfoReportBean.class);
                int collectionSum = 0;
                if (!ProductUtil.isNull(collection)) {
                    for (int i = 0; i < collection.size(); i++) {
                        GoodAnalysisInfoReportBean reportBean = collection.get(i);
                        if (reportBean == null) {
                            continue;
                        }
                        try {
                            collectionSum = (int) (collectionSum + reportBean.getNumber());
                        } catch (Exception e) {
                        }
                    }
                }
                List<GoodAnalysisInfoReportBean> conversion = JSONArray.parseArray(data.getString("conversion"), GoodAnalysisInfoReportBean.class);
                if (!ProductUtil.isNull(conversion)) {
                    for (int i = 0; i < conversion.size(); i++) {
                        GoodAnalysisInfoReportBean reportBean = conversion.get(i);
                        if (reportBean == null) {
                            continue;
                        }
                        try {
                            reportBean.getNumber();
                        } catch (Exception e) {
                        }
                    }
                }
                // The totals are passed in the parameter order visitors, collections, sales,
                // turnover. The page is marked loaded only after its views are updated, which
                // stops further requests for it.
                changeHolder.updateData(visitorsSum, collectionSum, salesSum, turnoverSum);
                changeHolder.setHttpSuccess(true);
            }
        });
    }

    /**
     * Holds the five figure views of one report page and a flag that tells whether its report has
     * loaded. It is an inner class so updateData can use the activity's priceStr and
     * percentSignStr.
     */
    public class GoodAnalysisHolder {
        @BindView(R.id.good_analysis_info_data_layout_visitors_volume)
        public TextView showVisitorsVolume;
        @BindView(R.id.good_analysis_info_data_layout_collections_volume)
        public TextView showCollectionsVolume;
        @BindView(R.id.good_analysis_info_data_layout_sales_volume)
        public TextView showSalesVolume;
        @BindView(R.id.good_analysis_info_data_layout_turnover)
        public TextView showTurnover;
        @BindView(R.id.good_analysis_info_data_layout_transaction_conversion_rate)
        public TextView showTransactionConversionRate;

        /**
         * Starts false; only a fully handled report response sets it to true.
         */
        private boolean isHttpSuccess = false;

        /**
         * The conversion rate is sales divided by visitors, in percent. For example, 12 sales over
         * 300 visitors passes 4 to formatPercentage. With zero visitors the 0.0 rate is shown
         * instead of dividing.
         */
        private void updateData(int visitorsVolume, int collectionsVolume, int salesVolume, double turnover) {
            // Appending an empty string turns each int into its decimal text.
            showVisitorsVolume.setText(visitorsVolume + "");
            showCollectionsVolume.setText(collectionsVolume + "");
            showSalesVolume.setText(salesVolume + "");
            // Uses Java's default double text, so a turnover of 12.5 shows priceStr followed by
            // "12.5", and zero shows "0.0".
            showTurnover.setText(priceStr + turnover);
            if (visitorsVolume != 0) {
                // Multiplying by 100.0d first makes the division floating-point; integer division
                // would give 0 whenever sales are fewer than visitors.
                double transactionConversionRate = salesVolume * 100.0d / visitorsVolume;
                showTransactionConversionRate.setText(AppUtil.formatPercentage(transactionConversionRate) + percentSignStr);
            } else {
                showTransactionConversionRate.setText(AppUtil.formatPercentage(0.0) + percentSignStr);
            }
        }

        public boolean isHttpSuccess() {
            return isHttpSuccess;
        }

        public void setHttpSuccess(boolean httpSuccess) {
            isHttpSuccess = httpSuccess;
        }
    }
}
