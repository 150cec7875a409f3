/*
 * Shows the goods of one shop classify in two tabs, sale and warehouse, each a fragment created
 * from the classify id and mark in the intent. ShopClassifyActivity sends mark 1 with a
 * first-level id and mark 2 with a second-level id. The tab titles live in tabTitle, which
 * updateSaleGood and updateWarehouseGood rewrite with a count before asking the tab layout to
 * redraw.
 */
package com.ixrotro.smell.shop.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.fragment.ShopClassifyGoodSaleFragment;
import com.ixrotro.smell.shop.fragment.ShopClassifyGoodWarehouseFragment;
import com.ixrotro.smell.shop.util.Clog;

import java.util.ArrayList;

public class ShopClassifyGoodActivity extends BaseActivity{

    @BindView(R.id.shop_classify_good_act_title)
    public TextView actTitle;

    @BindView(R.id.shop_classify_good_act_tab_layout)
    public SlidingTabLayout tabLayout;
    
    @BindView(R.id.shop_classify_good_act_show_view_pager)
    public ViewPager viewPager;

    @OnClick({R.id.shop_classify_good_act_back,R.id.shop_classify_good_act_title})
    public void actBack(){
        this.finish();
    }

    private String classifyName = "";
    /**
     * The defaults of -1 fail the check in init, so a missing id or mark extra closes the page.
     */
    private long classifyId = -1;
    private int classifyMark = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_classify_good);
        ButterKnife.bind(this);
        init();
    }

    private String[] tabTitle = new String[2];
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    
    private void init(){
        Intent intent = getIntent();
        if(intent != null){
            classifyId = intent.getLongExtra("SHOP_CLASSIFY_GOOD_ACT_CLASSIFY_ID",-1);
            classifyMark = intent.getIntExtra("SHOP_CLASSIFY_GOOD_ACT_CLASSIFY_MARK",-1);
            // getStringExtra gives null when the extra is absent, so the title can be set to null.
            classifyName = intent.getStringExtra("SHOP_CLASSIFY_GOOD_ACT_CLASSIFY_NAME");
        }
        // Only a positive id and a positive mark continue; for example, an id of 0 or a mark of -1
        // finishes the activity and returns before any fragment or tab is built.
        if(classifyId > 0 && classifyMark > 0){

        }else {
            this.finish();
            return;
        }
        if(fragmentList == null)fragmentList = new ArrayList<>();
        goodSaleFragment = ShopClassifyGoodSaleFragment.newInstance(this,classifyId,classifyMark);
        goodWarehouseFragment = ShopClassifyGoodWarehouseFragment.newInstance(this,classifyId,classifyMark);
        fragmentList.clear();
        fragmentList.add(goodSaleFragment);
        fragmentList.add(goodWarehouseFragment);
        actTitle.setText(classifyName);
        Resources resources = getResources();
        tabTitle[0] = resources.getString(R.string.sale_good_str);
        tabTitle[1] = resources.getString(R.string.warehouse_good_str);
        // Two fragments and two titles match here; the check keeps setViewPager from getting lists
        // of unequal length.
        if(fragmentList.size() == tabTitle.length){
            tabLayout.setViewPager(viewPager,tabTitle,this,fragmentList);
        }
    }

    private ShopClassifyGoodSaleFragment goodSaleFragment = null;
    private ShopClassifyGoodWarehouseFragment goodWarehouseFragment = null;

    /**
     * A negative count is ignored, and a count of 3 turns the first title into the sale string
     * followed by "(3)". Any exception from the rewrite or the redraw is logged, not thrown.
     */
    public void updateSaleGood(int count){
        if(count < 0)return;
        try {
            tabTitle[0] = getResources().getString(R.string.sale_good_str) + "("+count+")";
            tabLayout.notifyDataSetChanged();
        }catch (Exception e){
            Clog.e(e);
        }
    }

    /**
     * Same as updateSaleGood, but for the warehouse title at index 1.
     */
    public void updateWarehouseGood(int count){
        if(count < 0)return;
        try {
            tabTitle[1] = getResources().getString(R.string.warehouse_good_str) + "("+count+")";
            tabLayout.notifyDataSetChanged();
        }catch (Exception e){
            Clog.e(e);
        }
    }
}
