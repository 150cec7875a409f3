/*
 * Shows one product's details for a shop. It reads a positive product id from the launching
 * intent, fetches that product over HTTP and fills the name, price range, store, image banner,
 * detail list and graphic description from the returned data object. The success callback also
 * builds ShopSpec and ShopSpecSet lists from the spec data and keeps them in fields until the
 * specs row is tapped, when they go to SpecificationPreviewActivity. The banner's dot indicator is
 * rebuilt on each load and restyled on each page change, and a failed request closes the screen.
 */
package com.ixrotro.smell.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brinobex.product.ui.NiceImageView;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.shopManage.ProductSpecJson;
import com.ixrotro.smell.shop.activity.shopManage.SpecificationPreviewActivity;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.GoodSpecificationsBean;
import com.ixrotro.smell.shop.bean.ShopSpec;
import com.ixrotro.smell.shop.bean.ShopSpecSet;
import com.ixrotro.smell.shop.ui.ShowLinearLayoutManager;
import com.ixrotro.smell.shop.ui.adapter.GoodInfoGraphicDescriptionAdapter;
import com.ixrotro.smell.shop.ui.adapter.GoodInfoSpecificationAdapter;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.UserUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class GoodInfoActivity extends BaseActivity {
    /**
     * Indicator colours and sizes start as placeholders and are set in init from resources and dp
     * conversions, so setBanner and setBannerSelect may only use them after init has run.
     */
    private int DEFAULT_INDUCATOR_SELECT = -1;
    private int DEFAULT_INDUCATOR_UNSELECT = -1;
    private int DEFAULT_INDUCATOR_MARGIN = 0;
    private int DEFAULT_INDUCATOR_MIN_SIZE = 0;
    private int DEFAULT_INDUCATOR_MAX_SIZE = 0;
    @BindView(R.id.good_info_act_top_banner)
    public Banner topBanner;
    @BindView(R.id.good_info_act_top_banner_indicator)
    public LinearLayout bannerIndicator;
    @BindView(R.id.good_info_act_specification_recycler_view)
    public RecyclerView specificationRecyclerView;
    @BindView(R.id.good_info_act_title)
    public TextView actTitle;
    @BindView(R.id.good_info_act_good_name)
    public TextView goodName;
    @BindView(R.id.good_info_act_good_price)
    public TextView goodPrice;
    @BindView(R.id.tv_upper_shelf)
    TextView tvUpperShelf;
    @BindView(R.id.tv_down_shelf)
    TextView tvDownShelf;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    /**
     * Product id from the launching intent; -1 or any other non-positive value makes init and
     * getData finish the screen.
     */
    private long goodId = -1;
    /**
     * Banner image URLs, replaced on each successful load; the first entry is also passed to the
     * spec preview.
     */
    private List<String> imageUrl = new ArrayList<>();
    /**
     * The detail adapter holds this list object, so it is cleared and refilled in place rather
     * than reassigned, letting notifyDataSetChanged see the new rows.
     */
    private List<GoodSpecificationsBean> specificationList = new ArrayList<>();
    private GoodInfoSpecificationAdapter specificationAdapter = null;
    @BindView(R.id.tv_specs)
    TextView tvSpecs;
    @BindView(R.id.ll_specification_set)
    LinearLayout llSpecificationSet;
    @BindView(R.id.ll_old)
    LinearLayout llOld;
    @BindView(R.id.img_shop)
    NiceImageView imgShop;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rv_graphic_description)
    RecyclerView rvGraphicDescription;

    /**
     * Spec names with their allowed values, and per-spec price, stock and image rows; both are
     * sent as parcelable lists when the specs row is tapped and are empty until a load fills them.
     */
    private ArrayList<ShopSpec> shopSpecs = new ArrayList<>();
    private ArrayList<ShopSpecSet> shopSpecSets = new ArrayList<>();
    private int from = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_info);
        // Binding must come before init, because init and the HTTP callback use the bound views.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        Intent intent = getIntent();
        if (null != intent) {
            // A missing intent or a missing extra leaves the id at -1, which the next check
            // rejects.
            goodId = intent.getLongExtra("GOOD_INFO_ACT_GOOD_ID", -1);
        }

        if (goodId <= 0) {
            finish();
            return;
        }

        // Selected dots use the main app colour and unselected dots the auxiliary text colour.
        DEFAULT_INDUCATOR_SELECT = ContextCompat.getColor(this, R.color.app_main_color);
        DEFAULT_INDUCATOR_UNSELECT = ContextCompat.getColor(this, R.color.auxiliary_text_color);
        // Dots are 4 dp unselected and 8 dp selected, with 4 dp side margins, each converted to
        // whole pixels for this screen.
        DEFAULT_INDUCATOR_MARGIN = ProductUtil.dpToPxInt(this, 4);
        DEFAULT_INDUCATOR_MIN_SIZE = ProductUtil.dpToPxInt(this, 4);
        DEFAULT_INDUCATOR_MAX_SIZE = ProductUtil.dpToPxInt(this, 8);

        // Both lists start empty here so getData works on a known state.
        if (null == imageUrl) {
            imageUrl = new ArrayList<>();
        }
        imageUrl.clear();

        if (null == specificationList) {
            specificationList = new ArrayList<>();
        }
        specificationList.clear();

        getData();
    }

    /**
     * Hands the current imageUrl list to the banner and builds one dot in bannerIndicator per
     * image, then marks dot 0. It runs after imageUrl is refilled, so the dot count matches the
     * page count; with no images no dots are added and setBannerSelect(0) changes nothing.
     */
    private void setBanner() {
        UiUtil.setBannerConfig(topBanner);

        topBanner.setImages(imageUrl);
        // Starting and then stopping auto play shows the pages but leaves paging to the user's
        // swipes.
        topBanner.start();
        topBanner.stopAutoPlay();
        topBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        topBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page selection drives the dot highlight.
                setBannerSelect(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Old dots are removed first so a reload does not append a second set.
        if (bannerIndicator.getChildCount() > 0) {
            bannerIndicator.removeAllViews();
        }
        // Each dot is a plain coloured square at the small size; three images give three small
        // dots, the first then enlarged below.
        for (int i = 0; i < imageUrl.size(); i++) {
            View view = new View(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.height = lp.width = DEFAULT_INDUCATOR_MIN_SIZE;
            lp.leftMargin = lp.rightMargin = DEFAULT_INDUCATOR_MARGIN;
            view.setLayoutParams(lp);
            view.setBackgroundColor(DEFAULT_INDUCATOR_UNSELECT);
            bannerIndicator.addView(view);
        }
        setBannerSelect(0);
    }

    /**
     * Enlarges and colours the dot at select and resets every other dot to the small unselected
     * style. An index outside 0 to childCount-1 changes nothing: select 3 with three dots leaves
     * every dot as it was.
     */
    private void setBannerSelect(int select) {
        if (select >= 0 && select < bannerIndicator.getChildCount()) {
            for (int i = 0; i < bannerIndicator.getChildCount(); i++) {
                View view = bannerIndicator.getChildAt(i);
                if (select == i) {
                    // The existing params are changed and set back through setLayoutParams so the
                    // size change causes a new layout pass.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                    lp.height = lp.width = DEFAULT_INDUCATOR_MAX_SIZE;
                    lp.leftMargin = lp.rightMargin = DEFAULT_INDUCATOR_MARGIN;
                    view.setLayoutParams(lp);
                    view.setBackgroundColor(DEFAULT_INDUCATOR_SELECT);
                } else {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                    lp.height = lp.width = DEFAULT_INDUCATOR_MIN_SIZE;
                    lp.leftMargin = lp.rightMargin = DEFAULT_INDUCATOR_MARGIN;
                    view.setLayoutParams(lp);
                    view.setBackgroundColor(DEFAULT_INDUCATOR_UNSELECT);
                }
            }
        }
    }

    /**
     * The first call creates the adapter over specificationList and attaches it; later calls only
     * notify, which works because getData refills that same list object.
     */
    private void updateSpecificationRecyclerView() {
        if (null == specificationAdapter) {
            specificationAdapter = new GoodInfoSpecificationAdapter(this, specificationList);
            specificationRecyclerView.setAdapter(specificationAdapter);
            specificationRecyclerView.setLayoutManager(new ShowLinearLayoutManager(this));
            specificationRecyclerView.setHasFixedSize(true);
        } else {
            specificationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests the product by goodId and fills the screen only inside the success callback;
     * operationFail, fail and error each run the base handling and then finish the screen.
     */
    private void getData() {
        if (goodId <= 0) {
            finish();
            return;
        }
        HttpUtil.getGoodInfo(this, goodId, new OnHttpCallBack(new HttpHelper(this, "获取商品数据")) {
            @Override
            public void success(Call call, Response response, JSONObject json, String msg) {
                super.success(call, response, json, msg);
                // If data is null as judged by ProductUtil.isNull, nothing on screen changes.
                JSONObject data = json.getJSONObject("data");
                if (!ProductUtil.isNull(data)) {
                    String productName= data.getString("productName");
                    double min = data.getDoubleValue("min");
                    double max= data.getDoubleValue("max");
                    String focusonCount = data.getString("focusonCount");
                    tvNum.setText(focusonCount);
                    String storeName = data.getString("storeName");
                    tvShopName.setText(storeName);
                    // The store image comes from the signed-in user's store through UserUtil, not
                    // from this response, with a placeholder drawable.
                    GlideUtil.show(GoodInfoActivity.this,imgShop,UserUtil.getStoreImage(),R.drawable.store_image_null);
                    String s = getResources().getString(R.string.price_str);
                    // Equal min and max show one price; otherwise both ends are shown, each with
                    // the price prefix, so min 10 and max 25 give prefix plus formatted 10, then "
                    // - ", then prefix plus formatted 25.
                    if(min==max){
                        goodPrice.setText(s+AppUtil.formatPrice(min));
                    }else {
                        goodPrice.setText(s + AppUtil.formatPrice(min) + " - "+s + AppUtil.formatPrice(max));
                    }
                    actTitle.setText(productName);
                    goodName.setText(productName);

                    imageUrl.clear();
                    // imgs is a JSON array string of URLs; the banner is rebuilt only after the
                    // list is refilled.
                    imageUrl.addAll(JSON.parseArray(data.getString("imgs"),String.class));
                    setBanner();

                    specificationList.clear();
                    // With no detailsVOS text the whole detail section llOld is hidden and the
                    // detail adapter is never created.
                    if(!TextUtils.isEmpty(data.getString("detailsVOS"))) {
                        specificationList.addAll(JSON.parseArray(data.getString("detailsVOS"),GoodSpecificationsBean.class));
                        updateSpecificationRecyclerView();
                    }else {
                        llOld.setVisibility(View.GONE);
                    }

                    //规格图文
                    JSONArray graphicDescription = data.getJSONArray("graphicDescription");
                    // A null array hides the list; the adapter below is built and attached either
                    // way.
                    if(ProductUtil.isNull(graphicDescription)){
                        rvGraphicDescription.setVisibility(View.GONE);
                    }
                    GoodInfoGraphicDescriptionAdapter specificationRecyclerViewAdapter = new GoodInfoGraphicDescriptionAdapter(GoodInfoActivity.this, graphicDescription);
                    rvGraphicDescription.setAdapter(specificationRecyclerViewAdapter);
                    rvGraphicDescription.setLayoutManager(new ShowLinearLayoutManager(GoodInfoActivity.this));

                    // Two spec shapes: when attributeList is empty or the literal text "null",
                    // only productSpecs is read and each ShopSpecSet gets image, stock, price and
                    // code without spec values, while shopSpecs keeps its contents. Otherwise
                    // attributeList also supplies the spec names and their allowed values.
                    if(TextUtils.isEmpty( data.getString("attributeList"))||data.getString("attributeList").equals("null")){
                        List<ProductSpecJson> categoryArrayList = JSON.parseArray(data.getString("productSpecs"), ProductSpecJson.class);
                        for (int i = 0; i < categoryArrayList.size(); i++) {
                            ShopSpecSet shopSpecSet = new ShopSpecSet();
                            shopSpecSet.setImageUrl(categoryArrayList.get(i).getImgUrl());
                            shopSpecSet.setStock(categoryArrayList.get(i).getProductStock());
                            shopSpecSet.setPrice(categoryArrayList.get(i).getRetailPrice());
                            shopSpecSet.setCode(categoryArrayList.get(i).getSpecfiCode());
                            shopSpecSets.add(shopSpecSet);
                        }

                        tvSpecs.setText(" 数量");
                    }else {
                        // attributeList arrives as escaped JSON text, so newlines and backslashes
                        // are stripped before it is parsed into a list of maps, each mapping spec
                        // names to arrays of allowed values.
                        List<Map> attributes = (List<Map>) JSONObject.parse(data.getString("attributeList").replaceAll( "\n","").replaceAll("\\\\",""));
                        if (attributes == null && attributes.size() <= 0) {
                            return;
                        }

                        // Both lists get new instances so entries from an earlier load are not
                        // kept.
                        shopSpecs = new ArrayList<>();
                        shopSpecSets = new ArrayList<>();
                        String select = "";
                        // One ShopSpec per map, and every key is appended to select with two
                        // leading spaces; for example [{"Color":["Red","Blue"]},{"Size":["S"]}]
                        // gives two specs and select "  Color  Size".
                        for (Map map : attributes
                        ) {
                            ShopSpec shopSpec = new ShopSpec();
                            Set<String> set = map.keySet();
                            for (String attributeName : set
                            ) {
                                shopSpec.setAttributeName(attributeName);
                                select = select + "  "+attributeName;
                                JSONArray json1 = (JSONArray) map.get(attributeName);
                                ArrayList<String> parse = new ArrayList<String>();
                                for (int i = 0; i < json1.size(); i++) {
                                    // Each value is cast to String, so every array element must be
                                    // a JSON string.
                                    parse.add((String)json1.get(i));
                                }
                                shopSpec.setSelectValues(parse);
                            }
                            shopSpecs.add(shopSpec);
                        }
                        // The label shows the spec names followed by the quantity text.
                        tvSpecs.setText(select+" 数量");

                        // The productSpecs records are read as in the other branch; only the spec
                        // values below are added here.
                        List<ProductSpecJson> categoryArrayList = JSON.parseArray(data.getString("productSpecs"), ProductSpecJson.class);
                        for (int i = 0; i < categoryArrayList.size(); i++) {
                            ShopSpecSet shopSpecSet = new ShopSpecSet();
                            shopSpecSet.setImageUrl(categoryArrayList.get(i).getImgUrl());
                            shopSpecSet.setStock(categoryArrayList.get(i).getProductStock());
                            shopSpecSet.setPrice(categoryArrayList.get(i).getRetailPrice());
                            shopSpecSet.setCode(categoryArrayList.get(i).getSpecfiCode());
                            // Each spec's own productSpecs is a further JSON object in the same
                            // escaped form. Its values are collected in the order of the spec
                            // names.
                            Map map = (Map) JSONObject.parse(categoryArrayList.get(i).getProductSpecs().replaceAll( "\n","").replaceAll("\\\\",""));
                            // Lookup by name means a record lacking a spec adds null at that
                            // position, so values stay aligned with shopSpecs by index; with specs
                            // Color and Size, a record {"Size":"S","Color":"Red"} gives
                            // ["Red","S"].
                            ArrayList spec = new ArrayList<>();
                            for (ShopSpec name : shopSpecs){
                                spec.add(map.get(name.getAttributeName()));
                            }
                            shopSpecSet.setSpecValue(spec);
                            shopSpecSets.add(shopSpecSet);
                        }
                    }

                }
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject json, String msg, int code, String str) {
                super.operationFail(call, response, json, msg, code, str);
                // A failed load closes the screen instead of leaving it unfilled.
                finish();
            }

            @Override
            public void fail(Call call, Response response, int code) {
                super.fail(call, response, code);
                finish();
            }

            @Override
            public void error(Call call, Throwable e) {
                super.error(call, e);
                finish();
            }
        });
    }

    /**
     * One handler for the bound clicks, switched on view id: back and title both close the screen,
     * analysis opens GoodAnalysisInfoActivity with goodId as a long extra, and specs opens the
     * spec preview.
     */
    @OnClick({R.id.good_info_act_back, R.id.good_info_act_title, R.id.tv_analysis, R.id.tv_specs, R.id.tv_upper_shelf, R.id.tv_down_shelf, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_analysis:
                Intent intent = new Intent(this, GoodAnalysisInfoActivity.class);
                intent.putExtra("GOOD_ANALYSIS_ACT_TO_INFO_BEAN", goodId);
                startActivity(intent);
                break;
            case R.id.good_info_act_back:
                finish();
                break;
            case R.id.good_info_act_title:
                finish();
                break;
            case R.id.tv_specs:

                Intent spec = new Intent(this, SpecificationPreviewActivity.class);
                spec.putParcelableArrayListExtra("specs", shopSpecSets);
                spec.putParcelableArrayListExtra("topSpecs", shopSpecs);
                // Passes the first banner image, or null when none is loaded, as before the
                // request returns, since the list starts empty.
                spec.putExtra("singleUrl", imageUrl.isEmpty() ? null : imageUrl.get(0));
                startActivity(spec);

                break;

        }
    }
}
