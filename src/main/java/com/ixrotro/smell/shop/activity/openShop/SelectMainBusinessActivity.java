/*
 * Lets the user tick second-level business categories from a two-level category tree, up to a
 * maximum passed in the launching intent, and returns the ticked items as a JSON array in the
 * result intent. init reads the maximum and the earlier picks, then loads the tree either from the
 * MemoryDataUtil cache or over HTTP, which then fills that cache; both paths end in
 * updateRecyclerView. The choices exist only as the select flag on each ChildBusinessBean inside
 * classifyList, so the adapters, the counter, the cap check and the result all read that same
 * list. The first-level adapter reports its selected position to a listener, which refills the
 * second-level list with that category's children.
 */
package com.ixrotro.smell.shop.activity.openShop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.BusinessBean;
import com.ixrotro.smell.shop.bean.ChildBusinessBean;
import com.ixrotro.smell.shop.bean.SelectClassifyBean;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.adapter.SelectMainBusinessFirstClassifyAdapter;
import com.ixrotro.smell.shop.ui.adapter.SelectMainBusinessSecondClassifyAdapter;
import com.ixrotro.smell.shop.ui.dialog.ToastDialog;
import com.ixrotro.smell.shop.util.Clog;
import com.ixrotro.smell.shop.util.MemoryDataUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @关键字描述: 选择主营业务Activity
 */
public class SelectMainBusinessActivity extends BaseActivity {

    @BindView(R.id.select_main_business_act_show_first_classify_list)
    public RecyclerView showFirstClassifyList;     // 一级类目列表
    @BindView(R.id.select_main_business_act_show_second_classify_list)
    public RecyclerView showSecondClassifyList;    // 二级类目列表
    @BindView(R.id.select_main_business_act_save_back)
    public TextView saveBack;                      // 保存并返回

    /**
     * Read from the intent in init; zero or less closes the screen. It caps both new ticks in
     * clickSecondClassifyItem and the length of the result in saveBack.
     */
    private int selectMax = 0;  // 能选择的最大数字
    // 所有信息
    private List<BusinessBean> classifyList = new ArrayList<>();
    /**
     * Earlier choices parsed from the intent's JSON. updateLastSelectList null-checks it, because
     * the extra may be absent.
     */
    private List<SelectClassifyBean> lastSelectList = new ArrayList<>();

    private SelectMainBusinessFirstClassifyAdapter firstClassifyAdapter = null;
    private SelectMainBusinessSecondClassifyAdapter secondClassifyAdapter = null;
    private ToastDialog toastDialog = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_main_business);
        ButterKnife.bind(this);
        init();
    }

    @OnClick({R.id.select_main_business_act_back, R.id.select_main_business_act_title})
    public void actBack() {
        finish();
    }

    @OnClick(R.id.select_main_business_act_save_back)
    public void saveBack(){
        // getSelectList builds a new list on each call, so trimming it below leaves classifyList
        // unchanged.
        List<SelectClassifyBean> selectList = getSelectList();
        if(selectList != null && selectList.size() > 0){
            if(selectList.size() > selectMax){
                // Removes from the end so the indexes still to be visited do not shift. For
                // example, with selectMax 3 and 5 picks, it removes index 4 and then index 3,
                // leaving the first 3 in tree order.
                for (int i = selectList.size()-1; i >= selectMax; i--) {
                    selectList.remove(i);
                }
            }

            Intent intent = getIntent();
            // The result is put on the intent that started this screen and handed back as-is.
            intent.putExtra("SELECT_MAIN_BUSINESS_SUCCESS_BACK_DATA", JSON.toJSONString(selectList));
            // Uses the app-defined result code, so the caller must check for that code rather than
            // RESULT_OK.
            setResult(AppStr.SELECT_MAIN_BUSINESS_SUCCESS_BACK, intent);
            finish();
        }else{
            // An empty selection keeps the screen open.
            showToastDialog("至少选择一个主营业务");
        }
    }

    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            selectMax = intent.getIntExtra("SELECT_MAIN_BUSINESS_ACT_MAX_SUM", 0);
            // Parsed before any tree data arrives so that updateRecyclerView can mark these items
            // when it runs.
            lastSelectList = JSONArray.parseArray(intent.getStringExtra("SHOP_INTRODUCTION_ACT_TO_SELECT_MAIN_BUSINESS_ACT_LAST_SELECT_DATA"), SelectClassifyBean.class);
        }
        // Covers both a missing intent and a missing extra, since either leaves selectMax at 0.
        if(selectMax <= 0){
            Clog.i("选择主营业务页面需要传类目最大数量");
            finish();
            return;
        }
        if(classifyList == null) classifyList = new ArrayList<>();
        classifyList.clear();

        List<BusinessBean> businessList = MemoryDataUtil.getInstance().getBusinessList();
        // With a cached tree the lists are built at once. Otherwise they appear only after the
        // request succeeds.
        if (ProductUtil.isNull(businessList)) {
            getSelectData();
        }else{
            classifyList.addAll(businessList);
            updateRecyclerView();
        }
    }

    // 获取选择数据
    private void getSelectData() {
        // Every failure path of the request goes through httpError and closes the screen.
        HttpUtil.getMainBusiness(this, new OnHttpCallBack(new HttpHelper(this, "获取主营业务")) {
            @Override
            public void success(Call call, Response response, JSONObject jsonObject, String message) {
                super.success(call, response, jsonObject, message);
                List<BusinessBean> classifyBeen = JSON.parseArray(jsonObject.getString("data"), BusinessBean.class);

                // An empty or missing data array is handled as a failure.
                if(ProductUtil.isNull(classifyBeen)){
                    httpError();
                    return;
                }

                classifyList.clear();
                classifyList.addAll(classifyBeen);
                // Caches the tree so the next opening can skip the request.
                MemoryDataUtil.getInstance().setBusinessList(classifyBeen);
                updateRecyclerView();
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject jsonObject, String message, int errorCode, String errorMessage) {
                super.operationFail(call, response, jsonObject, message, errorCode, errorMessage);
                httpError();
            }

            @Override
            public void fail(Call call, Response response, int code) {
                super.fail(call, response, code);
                httpError();
            }

            @Override
            public void error(Call call, Throwable e) {
                super.error(call, e);
                httpError();
            }
        });
    }

    /**
     * There is no retry; the screen just closes.
     */
    private void httpError() {
        finish();
    }

    // 更新主营业务 列表
    private void updateRecyclerView() {
        // Earlier choices are marked before the adapters bind rows, so the first display already
        // shows them ticked. Position 0 is set only when the tree is non-empty, and the counter
        // text is refreshed last.
        updateLastSelectList();
        updateFirstClassify();
        if(classifyList.size() > 0)
            firstClassifyAdapter.setSelectPosition(0);
        updateSelectClassifyUI();
    }

    // 更新上次选择的
    private void updateLastSelectList() {
        // Matches each earlier pick to the first-level item whose businessId equals its parentId,
        // then to the child with the same businessId. For example, a pick with parentId 5 and
        // businessId 12 ticks child 12 under category 5. This only sets flags and never clears
        // them; picks with no match are ignored.
        if ((lastSelectList != null && lastSelectList.size() > 0)) {
            for (int i = 0; i < lastSelectList.size(); i++) {
                SelectClassifyBean lastSelect = lastSelectList.get(i);
                for (int j = 0; j < classifyList.size(); j++) {
                    BusinessBean businessBean = classifyList.get(j);
                    if (lastSelect.getParentId() == businessBean.getBusinessId()) {
                        for (int k = 0; k < businessBean.getListBusiness().size(); k++) {
                            ChildBusinessBean childBusinessBean = businessBean.getListBusiness().get(k);
                            if (lastSelect.getParentId() == businessBean.getBusinessId() && lastSelect.getBusinessId() == childBusinessBean.getBusinessId()) {
                                classifyList.get(j).getListBusiness().get(k).setSelect(true);
                            }
                        }
                    }
                }
            }
        }
    }

    // 更新一级类目
    private void updateFirstClassify() {
        // The adapter and its listeners are created once. Later calls only refresh the rows,
        // because the adapter already holds classifyList.
        if(firstClassifyAdapter == null){
            firstClassifyAdapter = new SelectMainBusinessFirstClassifyAdapter(this, classifyList);
            showFirstClassifyList.setAdapter(firstClassifyAdapter);
            showFirstClassifyList.setLayoutManager(new LinearLayoutManager(this));
            showFirstClassifyList.setHasFixedSize(true);

            // Links the two lists: whenever the first-level selection changes, the second list is
            // refilled for the new position.
            firstClassifyAdapter.setOnUpdateSelectPositionListener(new SelectMainBusinessFirstClassifyAdapter.OnUpdateSelectPositionListener() {
                @Override
                public void updateSelect(int firstPosition) {
                    updateSecondClassify(firstPosition);
                }
            });
            firstClassifyAdapter.setOnClickItemListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    firstClassifyAdapter.setSelectPosition(position);
                }
            });
        }else{
            firstClassifyAdapter.notifyDataSetChanged();
        }
    }

    // 根据一级类目选择 更新二级类目
    private void updateSecondClassify(int position) {
        // Returns without any change for an empty tree, an out-of-range position or a null entry,
        // so the second list keeps whatever it last showed.
        if(classifyList == null || classifyList.size() <= 0) return;
        if(position < 0 || position >= classifyList.size()) return;
        BusinessBean firstClassify = classifyList.get(position);
        if(firstClassify == null) return;

        // The first call creates the adapter with that category's children. Later calls swap in
        // the new category's children through updateList.
        if(secondClassifyAdapter == null){
            secondClassifyAdapter = new SelectMainBusinessSecondClassifyAdapter(this, firstClassify.getListBusiness());
            showSecondClassifyList.setAdapter(secondClassifyAdapter);
            showSecondClassifyList.setLayoutManager(new LinearLayoutManager(this));
            showSecondClassifyList.setHasFixedSize(true);
            secondClassifyAdapter.setOnClickItemListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickSecondClassifyItem(position);
                }
            });
        }else{
            secondClassifyAdapter.updateList(firstClassify.getListBusiness());
        }
    }

    // 获取的点击item
    private void clickSecondClassifyItem(int secondPosition) {
        if(firstClassifyAdapter == null) return;
        // Finds which category's children are showing, so secondPosition can be mapped back into
        // classifyList.
        int firstPosition = firstClassifyAdapter.getSelectPosition();
        if(classifyList == null || classifyList.size() <= 0) return;
        if(firstPosition < 0 || firstPosition >= classifyList.size()) return;
        BusinessBean firstClassify = classifyList.get(firstPosition);
        List<ChildBusinessBean> listBusiness = firstClassify.getListBusiness();
        if(firstClassify == null || listBusiness == null || listBusiness.size() <= 0) return;
        if(secondPosition < 0 || secondPosition >= listBusiness.size()) return;
        ChildBusinessBean secondClassify = listBusiness.get(secondPosition);
        if(secondClassify != null) {
            // The cap applies only to ticking. For example, with selectMax 2 and two items ticked,
            // a third tick shows the toast, while unticking one of the two is still allowed.
            if (!secondClassify.isSelect() && getSelectSum() >= selectMax) {
                showToastDialog("最多只能选择" + selectMax + "个主营业务");
                return;
            }
            classifyList.get(firstPosition).getListBusiness().get(secondPosition).setSelect(!secondClassify.isSelect());

            // Refreshes the visible second list so the changed tick state is drawn.
            updateSecondClassify(firstPosition);
        }
        // Refreshes the counter even when the entry at secondPosition was null.
        updateSelectClassifyUI();
    }

    // 获取选择的总数
    private int getSelectSum() {
        // Counts ticked children across every category, not just the one on show, so the cap is
        // global. Categories whose child list ProductUtil.isNull rejects are skipped.
        int sum = 0;
        if(classifyList == null || classifyList.size() <= 0) return sum;
        for (int i = 0; i < classifyList.size(); i++) {
            BusinessBean businessBean = classifyList.get(i);
            if (ProductUtil.isNull(businessBean.getListBusiness())) continue;
            for (int j = 0; j < businessBean.getListBusiness().size(); j++) {
                ChildBusinessBean childBusinessBean = businessBean.getListBusiness().get(j);
                if (childBusinessBean.isSelect()) sum += 1;
            }
        }
        return sum;
    }

    // 获取选择的列表
    private List<SelectClassifyBean> getSelectList() {
        // Walks the tree in the same order as getSelectSum and pairs each ticked child with its
        // parent through SelectClassifyBean.create. Because of this order, the trim in saveBack
        // drops the picks that come last in the tree.
        List<SelectClassifyBean> list = new ArrayList<>();
        if(classifyList == null || classifyList.size() <= 0) return list;
        for (int i = 0; i < classifyList.size(); i++) {
            BusinessBean businessBean = classifyList.get(i);
            if (ProductUtil.isNull(businessBean.getListBusiness())) continue;
            for (int j = 0; j < businessBean.getListBusiness().size(); j++) {
                ChildBusinessBean childBusinessBean = businessBean.getListBusiness().get(j);
                if (childBusinessBean.isSelect())
                    list.add(SelectClassifyBean.create(businessBean, childBusinessBean));
            }
        }

        return list;
    }

    // 根据选择数量 更新UI
    private void updateSelectClassifyUI() {
        int selectSum = getSelectSum();
        // For example, 2 ticked out of a maximum of 3 shows "2/3完成".
        saveBack.setText(selectSum+"/"+selectMax+"完成");
    }

    // 显示提示dialog
    private void showToastDialog(String message) {
        // A single dialog is created on first use and reused for later messages.
        if (toastDialog == null) toastDialog = new ToastDialog(this);
        toastDialog.show(message);
    }
}
