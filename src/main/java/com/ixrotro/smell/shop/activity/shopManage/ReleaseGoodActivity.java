/*
 * Drives the merchant form for publishing a new good or resubmitting an existing one for review.
 * When the launching intent carries a positive id, getData loads the good from the server and
 * fills in the name, both categories, the fee, the images, the graphic description and the spec
 * data; otherwise the form starts empty. Each picker screen (images, categories, specs, graphic
 * description, preview) is started for a result, and onActivityResult routes the returned extras
 * by request code into the shared fields and refreshes the matching views. Picked images are
 * uploaded first, so imageList keeps only the URLs the server returns. clickNextStep checks the
 * fields in a fixed order, sends them all in one addOrUpdateGood call, and closes the screen on
 * success.
 */
package com.ixrotro.smell.shop.activity.shopManage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.brinobex.product.eventBus.EventBusManager;
import cn.brinobex.product.eventBus.MainThreadBean;
import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.GraphicDescriptionActivity;
import com.ixrotro.smell.shop.activity.PreviewPicturesActivity;
import com.ixrotro.smell.shop.activity.SelectClassifyActivity;
import com.ixrotro.smell.shop.activity.ShopClassifyActivity;
import com.ixrotro.smell.shop.activity.photo.PhotoActivity;
import com.ixrotro.smell.shop.app.AppStr;
import com.ixrotro.smell.shop.base.BaseActivity;
import com.ixrotro.smell.shop.bean.GoodSpecificationsBean;
import com.ixrotro.smell.shop.bean.GraphicDescriptionBean;
import com.ixrotro.smell.shop.bean.GraphicDescriptionType;
import com.ixrotro.smell.shop.bean.SelectClassifyBean;
import com.ixrotro.smell.shop.bean.ShopSpec;
import com.ixrotro.smell.shop.bean.ShopSpecSet;
import com.ixrotro.smell.shop.fragment.InAuditFragment;
import com.ixrotro.smell.shop.fragment.NotPassFragment;
import com.ixrotro.smell.shop.ui.LengthEditText;
import com.ixrotro.smell.shop.ui.OnAdapterItemClickListener;
import com.ixrotro.smell.shop.ui.ShowLinearLayoutManager;
import com.ixrotro.smell.shop.ui.SwitchButton;
import com.ixrotro.smell.shop.ui.adapter.GoodSpecificationListAdapter;
import com.ixrotro.smell.shop.ui.dialog.ConfirmDialog;
import com.ixrotro.smell.shop.util.AppUtil;
import com.ixrotro.smell.shop.util.GlideUtil;
import com.ixrotro.smell.shop.util.UiUtil;
import com.ixrotro.smell.shop.util.http.HttpHelper;
import com.ixrotro.smell.shop.util.http.HttpUtil;
import com.ixrotro.smell.shop.util.http.OnHttpCallBack;
import com.ixrotro.smell.shop.util.http.OnUploadSuccessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * All the views below are bound by ButterKnife in onCreate, so none of them may be touched before
 * bind has run.
 */
public class ReleaseGoodActivity extends BaseActivity{
    @BindView(R.id.release_good_act_title)
    public TextView actTitle;

    @BindView(R.id.release_good_act_null_image_layout)
    public ViewGroup nullImageLayout;
    @BindView(R.id.release_good_act_show_image_layout)
    public ViewGroup showImageLayout;
    @BindView(R.id.release_good_act_show_image_banner)
    public Banner showImageBanner;
    @BindView(R.id.release_good_act_show_image_banner_select)
    public TextView imageBannerSelect;

    @BindView(R.id.release_good_act_good_name_edit)
    public LengthEditText goodNameEdit;
    @BindView(R.id.release_good_act_good_name_length_text)
    public TextView goodNameLength;

    @BindView(R.id.sb_set)
    SwitchButton switchButton;
    /**
     * Cap on main images. clickToSelectImage passes maxImageSum minus the current count to the
     * picker as its limit, and that limit is what keeps the list at ten.
     */
    private final int maxImageSum = 10;
    @BindView(R.id.ll_specification_set)
    public LinearLayout llSpecificationSet;
    @BindView(R.id.release_good_act_show_select_classify)
    public TextView showSelectClassify;
    @BindView(R.id.release_good_act_single_good_specification_layout)
    public ViewGroup singleGoodSpecificationLayout;
    //无规格
    @BindView(R.id.release_good_act_list_specifications_stock_edit)
    public EditText specificationsStockEdit;
    @BindView(R.id.release_good_act_list_specifications_price_edit)
    public EditText specificationsPriceEdit;
    @BindView(R.id.release_good_act_list_specifications_code_edit)
    public EditText specificationsCodeEdit;
    //有规格
    @BindView(R.id.tv_specification_set)
    TextView tvSpecificationSet;
    @BindView(R.id.release_good_act_distribution_fee_edit)
    public EditText distributionFeeEdit;
    @BindView(R.id.release_good_act_show_select_shop_classify)
    public TextView showSelectShopClassify;

    @BindView(R.id.release_good_act_show_graphic_description_text)
    public TextView showGraphicDescriptionText;
    @BindView(R.id.release_good_act_immediately_mounted)
    public TextView immediatelyMounted;



    /**
     * Created on the first banner refresh that has images. A null value means the banner's loader
     * and its click and page listeners are not set up yet.
     */
    private ImageLoader bannerImageLoader = null;
    private GoodSpecificationListAdapter goodSpecificationListAdapter = null;
    private ConfirmDialog backClickDialog = null;
    private ShowLinearLayoutManager showLinearLayoutManager = null;

    /**
     * Read from the launch intent. When true, a successful resubmit returns the good id to the
     * caller through setResult instead of posting refresh events.
     */
    private boolean isBackData = false;
    /**
     * Id of the good being edited. Any value of zero or below, -1 by default, means a new release;
     * this changes the title, the button text, whether getData runs and what happens after a
     * successful submit.
     */
    private long goodId = -1;


    /**
     * Platform category picked in SelectClassifyActivity or restored by getData. Null means none
     * is chosen, which blocks the submit; a non-null value counts as input in isInputData.
     */
    private SelectClassifyBean selectZYClassify = null;
    private SelectClassifyBean selectShopClassify = null;

    /**
     * Holds server image URLs, not local paths. Uploads append the URLs from the upload response,
     * and the preview screen may replace the whole list.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Graphic description as a JSON array of GraphicDescriptionBean objects. An empty array reads
     * as not filled in and blocks the submit.
     */
    private JSONArray graphicDescriptionJSON = new JSONArray();

    private List<GoodSpecificationsBean> goodSpecificationsList = new ArrayList<>();
    /**
     * Row whose spec image is being picked. clickSelectItem sets it, and
     * uploadGoodSpecificationImage resets it to -1 once the upload finishes or is turned down.
     */
    private int selectGoodSpecificationPosition = -1;
    /**
     * Follows the switch: when true, the spec setting row is shown and the single stock, price and
     * code fields are hidden. It also decides which inputs clickNextStep requires.
     */
    private boolean mutiSpec = false;//是否有规格

    /**
     * Attribute names with their chosen values, and the rows for each value combination. Both are
     * exchanged with AddSpecificationActivity and restored by getData.
     */
    private ArrayList<ShopSpec> shopSpecs;
    private ArrayList<ShopSpecSet> shopSpecSets;

    /**
     * Refreshes the length counter on every edit of the name.
     */
    @OnTextChanged(R.id.release_good_act_good_name_edit)
    public void goodNameOnTextChanged(CharSequence s, int start, int before,
                                      int count) {
        updateNameLength();
    }

    /**
     * If anything has been entered, asks for confirmation before finishing; otherwise finishes at
     * once. The dialog is built on the first use and shown again on later presses.
     */
    @OnClick({R.id.release_good_act_back, 2131297350})
    public void actBack() {

        if(isInputData()) {
            if(backClickDialog == null) {
                backClickDialog = new ConfirmDialog(this, "是否确认退出?");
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

    //点击图文描述下的创建图文描述布局
    @OnClick(R.id.release_good_act_graphic_description_layout)
    public void clickGraphicDescriptionLayout(View view) {

        Intent intent = new Intent(this, GraphicDescriptionActivity.class);

        // The editor is seeded with the current description only when one exists, so an empty
        // description opens a blank editor.
        if(!ProductUtil.isNull(graphicDescriptionJSON)) {

            intent.putExtra("TO_GRAPHIC_DESCRIPTION_ACTIVITY_STR", graphicDescriptionJSON.toJSONString());

        }

        startActivityForResult(intent, AppStr.TO_ADD_GRAPHIC_DESCRIPTION_ACTIVITY);
    }

    @OnClick({R.id.release_good_act_show_image_layout, R.id.release_good_act_null_image_layout})
    public void clickToSelectImage(View view) {

        if(imageList == null) {
            imageList = new ArrayList<>();
        }

        // Example: with 7 images maxSum is 3, so the picker may return up to 3 more. With 10
        // images maxSum is 0, and only the toast appears.
        int maxSum = maxImageSum - imageList.size();

        if(maxSum > 0) {
            Intent intent = new Intent(this, PhotoActivity.class);
            intent.putExtra("PHOTO_ACTIVITY_SELECT_MAX_SUM", maxSum);
            // The picked local paths come back in onActivityResult under this request code and are
            // uploaded before they join imageList.
            startActivityForResult(intent, 262);
        } else {
            UiUtil.toast(this, "已达最大图片数量");
        }
    }

    @OnClick(R.id.release_good_act_show_select_classify)
    public void clickSelectClassify() {
        Intent intent = new Intent(this, SelectClassifyActivity.class);
        // Marks the request as a platform category pick. The bean comes back under
        // RELEASE_GOOD_ACT_SELECT_CLASSIFY_BACK.
        intent.putExtra("CLASSIFY_TYPE", "ZY_CLASSIFY");
        startActivityForResult(intent, AppStr.RELEASE_GOOD_ACT_SELECT_CLASSIFY_BACK);
    }

    @OnClick(R.id.release_good_act_show_select_shop_classify)
    public void clickSelectShopClassify() {

        Intent intent = new Intent(this, ShopClassifyActivity.class);
        // Opens the shop category screen as a picker. Its SelectClassifyBean result is handled
        // under RELEASE_GOOD_ACT_SELECT_SHOP_CLASSIFY_BACK.
        intent.putExtra("RELEASE_GOOD_ACT_TO_SELECT_SHOP_CLASSIFY", true);

        startActivityForResult(intent, AppStr.RELEASE_GOOD_ACT_SELECT_SHOP_CLASSIFY_BACK);
    }

    @OnClick(R.id.release_good_act_add_good_specification_layout)
    public void clickAddGoodSpecificationLayout(View view) {

        Intent intent = new Intent(this, AddSpecificationActivity.class);

        // Passes the current spec lists, which are null on a fresh form, so the spec screen starts
        // from what is already set. Both lists are replaced from its result under request code 1.
        intent.putParcelableArrayListExtra("topSpecs", shopSpecs);
        intent.putParcelableArrayListExtra("specs", shopSpecSets);

        startActivityForResult(intent, 1);

    }


    //点击即时上架
    @OnClick(R.id.release_good_act_immediately_mounted)
    public void clickImmediatelyMounted(View view) {

        // New goods and resubmits go through the same checks and the same request.
        clickNextStep();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is taken over only when there is input, so that the confirm dialog shows. With an
        // empty form the default handling runs and closes the screen.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(isInputData()) {
                actBack();
                return true;
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each case checks its own result code. A cancelled or unmatched result changes no state.
        switch (requestCode) {
            case 1:
                // Only an OK result replaces both spec lists and marks the setting as done. On
                // cancel the previous lists are kept.
                if (resultCode != RESULT_OK) {
                    return;
                }

                shopSpecs = data.getParcelableArrayListExtra("topSpecs");
                shopSpecSets = data.getParcelableArrayListExtra("specs");

                tvSpecificationSet.setText("已设置");
                tvSpecificationSet.setTextColor(Color.parseColor("#333333"));

                break;
            //主图
            case 262:

                // The picker returns a JSON array string of local paths. An empty string or array
                // ends the case; otherwise the paths are uploaded and the returned URLs are
                // appended.
                if (data != null && resultCode == AppStr.PHOTO_ACTIVITY_SELECT_SUCCESS_BACK) {
                    String selectBackStr = data.getStringExtra("PHOTO_ACTIVITY_SELECT_BACK_STR");

                    if (ProductUtil.isNull(selectBackStr)) {
                        break;
                    }

                    List<String> selectBackStrArray = JSON.parseArray(selectBackStr, String.class);

                    if (ProductUtil.isNull(selectBackStrArray)) {
                        break;
                    }

                    uploadGoodImage(selectBackStrArray);
                }

                break;
            //图文描述
            case AppStr.TO_ADD_GRAPHIC_DESCRIPTION_ACTIVITY:
                if (resultCode == AppStr.GRAPHIC_DESCRIPTION_ACTIVITY_SAVE_BACK) {
                    if (data != null) {

                        String backDataStr = data.getStringExtra("GRAPHIC_DESCRIPTION_ACTIVITY_SAVE_BACK_STR");

                        if (!ProductUtil.isNull(backDataStr)) {
                            // The editor's saved array replaces the previous description as a
                            // whole.
                            graphicDescriptionJSON = JSONArray.parseArray(backDataStr);
                            updateGraphicDescription();
                        }

                    }
                }
                break;
            // The preview screen returns the whole list that remains, for example after images
            // were removed there.
            case AppStr.PREVIEW_PICTURES_ACT_SELECT_PREVIEW_IMAGE_BACK:
                if (data != null && resultCode == AppStr.PREVIEW_PICTURES_ACT_IMAGE_SUCCESS_BACK) {
                    String backDataStr = data.getStringExtra("PREVIEW_PICTURES_ACT_IMAGE_SUCCESS_BACK_STR");

                    if (ProductUtil.isNull(backDataStr)) {
                        break;
                    }

                    JSONArray goodImageArray = JSONArray.parseArray(backDataStr);

                    // imageList is cleared and rebuilt from the returned array, skipping empty
                    // entries. An empty array leaves no images, and updateImageGroup then shows
                    // the empty placeholder.
                    imageList.clear();

                    if (goodImageArray != null && goodImageArray.size() > 0) {
                        for (int i = 0; i < goodImageArray.size(); i++) {
                            String imageUrl = goodImageArray.getString(i);
                            if (!ProductUtil.isNull(imageUrl)) {
                                imageList.add(imageUrl);
                            }
                        }
                    }

                    updateImageGroup();
                }
                break;
            case AppStr.RELEASE_GOOD_ACT_SELECT_CLASSIFY_BACK:
                // Both category pickers answer with the same result code and extra key. Only the
                // request code tells which field the bean belongs to.
                if(resultCode == AppStr.SELECT_SHOP_CLASSIFY_OK) {
                    if(data != null) {
                        SelectClassifyBean selectClassifyBean = (SelectClassifyBean) data.getSerializableExtra("SELECT_SHOP_CLASSIFY_OK_DATA");

                        if(selectClassifyBean != null) {
                            updateZYClassify(selectClassifyBean);
                        }
                    }
                }
                break;
            case AppStr.RELEASE_GOOD_ACT_SELECT_SHOP_CLASSIFY_BACK:
                if(resultCode == AppStr.SELECT_SHOP_CLASSIFY_OK) {

                    if(data != null) {
                        SelectClassifyBean selectClassifyBean = (SelectClassifyBean) data.getSerializableExtra("SELECT_SHOP_CLASSIFY_OK_DATA");

                        if(selectClassifyBean != null) {
                            updateShopClassify(selectClassifyBean);
                        }
                    }
                }
                break;
            // Result of the single-image pick that clickSelectItem started for one spec row.
            case AppStr.RELEASE_GOOD_ACT_TO_SELECT_GOOD_SPECIFICATIONS_IMAGE:
                if(data != null && resultCode == AppStr.PHOTO_ACTIVITY_SELECT_SUCCESS_BACK) {
                    String backIamgeStr = data.getStringExtra("PHOTO_ACTIVITY_SELECT_BACK_STR");

                    if(ProductUtil.isNull(backIamgeStr)) {
                        break;
                    }

                    JSONArray backIamgeArray = JSONArray.parseArray(backIamgeStr);

                    if(backIamgeArray != null && backIamgeArray.size() > 0) {

                        // The picker was limited to one image, so only the first path is used. An
                        // empty path ends the case without an upload.
                        String localImagePath = backIamgeArray.getString(0);

                        if(ProductUtil.isNull(localImagePath)) {
                            break;
                        }

                        uploadGoodSpecificationImage(localImagePath);
                    }
                }
                break;
        }

    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_release_good);

        // Binding must happen before init, which reads and writes the bound views.
        ButterKnife.bind(this);

        init();
    }

    private void init() {

        Intent intent = getIntent();

        if(intent != null) {
            // This extra supplies goodId. A missing extra leaves -1, which means a new release.
            goodId = intent.getLongExtra("RELEASE_GOOD_ACTIVITY_STORE_ID", -1);

            isBackData = intent.getBooleanExtra("RELEASE_GOOD_ACTIVITY_IS_BACK_DATA", false);
        }

        // Without a positive id the form is for a new good. Otherwise the good is fetched and the
        // labels switch to resubmit wording.
        if(goodId <= 0) {
            immediatelyMounted.setText("提交审核");
            actTitle.setText("发布商品");
        } else {

            // getData only starts the request. The fields are filled in when its success callback
            // runs.
            getData();

            immediatelyMounted.setText("重新提交");
            actTitle.setText("重新审核");
        }

        if(goodSpecificationsList == null) {
            goodSpecificationsList = new ArrayList<>();
        }


        // Keeps mutiSpec and the two layouts in step with the switch: checked shows the spec
        // setting row, and unchecked shows the single stock, price and code fields.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if(isChecked) {
                    mutiSpec = true;
                    singleGoodSpecificationLayout.setVisibility(View.GONE);
                    llSpecificationSet.setVisibility(View.VISIBLE);
                } else {
                    mutiSpec = false;
                    singleGoodSpecificationLayout.setVisibility(View.VISIBLE);
                    llSpecificationSet.setVisibility(View.GONE);
                }
            }
        });

        // Clears the spec rows, then syncs the image area and the name counter, so an empty form
        // shows its placeholder and a zero-length count.
        goodSpecificationsList.clear();

        updateGoodSpecificationLayout();
        updateImageGroup();
        updateNameLength();
    }

    //获取商品数据
    private void getData() {
        // Fills the whole form from the response's data object. A failed operation, a failed
        // response or a network error each finish the activity, so the form is never left
        // half-loaded.
        if(goodId <= 0) {
            return;
        }

        HttpUtil.getReleaseGoodInfo(this,goodId, new OnHttpCallBack(new HttpHelper(this, "获取商品信息")) {
            @Override
            public void success(Call call, Response response, JSONObject baseJSON, String msg) {
                super.success(call, response, baseJSON, msg);
                JSONObject dataObj = baseJSON.getJSONObject("data");
                if (!ProductUtil.isNull(dataObj)) {
                    // The returned productId overwrites goodId, and this is the value the submit
                    // later sends.
                    goodId = dataObj.getLongValue("productId");
                    //商品title
                    goodNameEdit.setText(dataObj.getString("productName"));
                    //一级二级三级类目
                    SelectClassifyBean selectClassifyBean = new SelectClassifyBean(
                            dataObj.getString("oneName"), dataObj.getLongValue("classificationOneId"),
                            dataObj.getString("towName"), dataObj.getLongValue("classificationTowId"),
                            dataObj.getLongValue("classificationThreeId"), dataObj.getString("threeName"));
                    // The platform category is rebuilt from three levels of names and ids; the
                    // shop category below is rebuilt from two.
                    updateZYClassify(selectClassifyBean);
                    //配送费
                    distributionFeeEdit.setText(dataObj.getString("distributionFee"));
                    //商铺分类
                    SelectClassifyBean selectShopClassifyBean = new SelectClassifyBean(
                            dataObj.getString("storeOneName"), dataObj.getLongValue("storeClassificationOneId"),
                            dataObj.getString("storeTowName"), dataObj.getLongValue("storeClassificationTowId"));


                    updateShopClassify(selectShopClassifyBean);
                    //真实图片
                    imageList.clear();
                    // imgs is a JSON array string of URLs that replaces any current images.
                    imageList.addAll(JSON.parseArray(dataObj.getString("imgs"), String.class));
                    updateImageGroup();
                    //图文描述
                    JSONArray pictureArray = dataObj.getJSONArray("graphicDescription");
                    // Everything below, the restoring of specs and of the single fields included,
                    // runs only when graphicDescription is present and not empty.
                    if(!ProductUtil.isNull(pictureArray)) {
                        List<GraphicDescriptionBean> sList = new ArrayList<>();
                        for(int i = 0; i < pictureArray.size(); i++) {
                            JSONObject parent = pictureArray.getJSONObject(i);
                            if(ProductUtil.isNull(parent)) {
                                continue;
                            }

                            // Each entry becomes an IMAGE bean if it has a non-empty image,
                            // otherwise a TEXT bean if it has non-empty text. An entry with both
                            // keeps only the image, and an entry with neither is dropped.
                            if(parent.containsKey("image") && !ProductUtil.isNull(parent.getString("image"))) {
                                String image = parent.getString("image");
                                if(!ProductUtil.isNull(image)) {
                                    sList.add(new GraphicDescriptionBean(GraphicDescriptionType.IMAGE, image, ""));
                                }
                            } else if(parent.containsKey("text") && !ProductUtil.isNull(parent.getString("text"))){
                                String text = parent.getString("text");
                                if(!ProductUtil.isNull(text)) {
                                    sList.add(new GraphicDescriptionBean(GraphicDescriptionType.TEXT, "", text));
                                }
                            }
                        }
                        // Converts the beans to JSON and back, so the field holds the same JSON
                        // array form that the editor returns.
                        graphicDescriptionJSON = JSON.parseArray(JSON.toJSONString(sList));
                        updateGraphicDescription();

                        if(goodSpecificationsList == null) {
                            goodSpecificationsList = new ArrayList<>();
                        }


                        goodSpecificationsList.clear();

                        String attributeList = dataObj.getString("attributeList");
                        // attributeList is a JSON string. Newlines and every backslash are removed
                        // before parsing, so an escaped quote such as \" becomes a plain quote. A
                        // missing or empty result means a good without specs.
                        List<Map> specsList = attributeList == null ? null : (List<Map>) JSONObject.parse(attributeList.replaceAll("\n", "").replaceAll("\\\\", ""));
                        // The switch and mutiSpec follow whether any attributes came back. When
                        // there are attributes, the setting row shows as already set.
                        if (specsList == null || specsList.size() == 0) {
                            switchButton.setChecked(false);
                            mutiSpec = false;
                        } else {
                            switchButton.setChecked(true);
                            mutiSpec = true;
                            tvSpecificationSet.setText("已设置");
                            tvSpecificationSet.setTextColor(Color.parseColor("#333333"));
                        }

                        //有无规格，单规格
                        String productSpecsJson = dataObj.getString("productSpecs");
                        // productSpecs is a JSON array of rows. If it parses to nothing, the
                        // callback returns here, and neither the spec lists nor the single fields
                        // are filled in.
                        List<ProductSpecJson> productJson = JSON.parseArray(productSpecsJson, ProductSpecJson.class);
                        if (ProductUtil.isNull(productJson)) {
                            return;
                        }
                        if (mutiSpec) {
                            shopSpecs = new ArrayList<ShopSpec>();
                            shopSpecSets = new ArrayList<ShopSpecSet>();
                            // Each map links an attribute name to a JSON array of its values; for
                            // example {"color":["red","blue"]} becomes a ShopSpec named color with
                            // the values red and blue. A map with several keys is overwritten key
                            // by key, leaving only the last one.
                            if (specsList.size() > 0) {
                                for (int i = 0; i < specsList.size(); i++) {
                                    Map parent = specsList.get(i);
                                    ShopSpec spec = new ShopSpec();
                                    for (Object key : parent.keySet()) {
                                        spec.setAttributeName((String) key);
                                        JSONArray array = (JSONArray) parent.get(key);
                                        ArrayList<String> selectValues = new ArrayList<String>();
                                        for (int j = 0; j < array.size(); j++) {
                                            selectValues.add((String) array.get(j));
                                        }
                                        spec.setSelectValues(selectValues);
                                    }
                                    shopSpecs.add(spec);
                                }
                            }
                            //shopSpecSets
                            if (productJson.size() > 0) {
                                // Each product row becomes a ShopSpecSet with its image, stock,
                                // price and code.
                                for (int i = 0; i < productJson.size(); i++) {
                                    ProductSpecJson productSpec = productJson.get(i);
                                    ShopSpecSet setSpec = new ShopSpecSet();
                                    setSpec.setImageUrl(productSpec.getImgUrl());
                                    setSpec.setStock(productSpec.getProductStock());
                                    setSpec.setPrice(productSpec.getRetailPrice());
                                    setSpec.setCode(productSpec.getSpecfiCode());
                                    //规格值
                                    String specJsonArray = productSpec.getProductSpecs().replaceAll("\n", "").replaceAll("\\\\", "");
                                    // Each row's productSpecs is an object from attribute name to
                                    // chosen value. The values are collected in the order of the
                                    // spec names, as the submit pairs them.
                                    Map spec = (Map) JSONObject.parse(specJsonArray);
                                    ArrayList selectValues = new ArrayList();
                                    // Example: with spec names color then size and a row
                                    // {"size":"L","color":"red"}, the values become [red, L]. A
                                    // name that is missing from the row adds null.
                                    for (ShopSpec name : shopSpecs) {
                                        selectValues.add(spec.get(name.getAttributeName()));
                                    }
                                    setSpec.setSpecValue(selectValues);
                                    shopSpecSets.add(setSpec);
                                }
                            }
                        } else {
                            // Without specs, the single fields are filled only when exactly one
                            // row came back; any other count leaves them empty.
                            if (productJson.size() == 1) {
                                ProductSpecJson pJson = productJson.get(0);
                                if(pJson != null){
                                    specificationsPriceEdit.setText(pJson.getRetailPrice()+"");
                                    specificationsStockEdit.setText(pJson.getProductStock() + "");
                                    specificationsCodeEdit.setText(pJson.getSpecfiCode());
                                }
                            }
                        }

                    }
                }
            }

            @Override
            public void operationFail(Call call, Response response, JSONObject baseJSON, String msg, int code, String cause) {
                super.operationFail(call, response, baseJSON, msg, code, cause);
                ReleaseGoodActivity.this.finish();
            }

            @Override
            public void fail(Call call, Response response, int code) {
                super.fail(call, response, code);
                ReleaseGoodActivity.this.finish();
            }

            @Override
            public void error(Call call, Throwable e) {
                super.error(call, e);
                ReleaseGoodActivity.this.finish();
            }
        });
    }

    /**
     * Replaces the spec rows with the elements of list. A null list leaves the rows empty.
     */
    private void updateGoodSpecifications(final List<GoodSpecificationsBean> list) {
        if (goodSpecificationsList == null) {
            goodSpecificationsList = new ArrayList<>();
        }

        goodSpecificationsList.clear();

        if (list != null) {
            goodSpecificationsList.addAll(list);
        }

        updateGoodSpecificationLayout();
    }

    /**
     * Shows the placeholder when there are no images and the banner otherwise. The banner is
     * refreshed only when it is shown.
     */
    private void updateImageGroup() {

        if(imageList == null) {
            imageList = new ArrayList<>();
        }

        if(imageList.size() == 0) {
            UiUtil.visible(nullImageLayout);
            UiUtil.gone(showImageLayout);
        } else {
            UiUtil.gone(nullImageLayout);
            UiUtil.visible(showImageLayout);
            updateImageBanner();
        }
    }

    private void updateImageBanner() {
        if (imageList.size() <= 0) {
            return;
        }

        // The loader and the listeners are installed on the first call only. Later calls just hand
        // over the new list.
        if (bannerImageLoader == null) {

            UiUtil.setBannerConfig(showImageBanner);

            bannerImageLoader = new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setAdjustViewBounds(true);
                    GlideUtil.show(context, imageView, (String) path);
                }
            };

            showImageBanner.setImageLoader(bannerImageLoader);

            showImageBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    clickBannerItem(position);
                }
            });

            showImageBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    updateBannerSelect(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        // start applies the new list, and stopAutoPlay right after it keeps the banner from paging
        // by itself, so it moves only when swiped.
        showImageBanner.setImages(imageList);

        showImageBanner.start();

        showImageBanner.stopAutoPlay();
    }

    private void updateBannerSelect(int position) {

        // Positions outside the list are ignored. The counter is 1-based: position 2 of 5 images
        // reads 3/5.
        if (position < 0 || position >= imageList.size()) {
            return;
        }

        imageBannerSelect.setText((position + 1) + "/" + imageList.size());
    }

    private void clickBannerItem(int position) {

        if (position < 0 || position >= imageList.size()) {
            return;
        }

        // The preview gets the URL array and reports the remaining list under
        // PREVIEW_PICTURES_ACT_SELECT_PREVIEW_IMAGE_BACK.
        Intent intent = new Intent(this, PreviewPicturesActivity.class);

        intent.putExtra("RELEASE_GOOD_ACT_TO_PREVIEW_PICTURES_IMAGE_LSIT",
                imageList.toArray(new String[imageList.size()]));

        startActivityForResult(intent, AppStr.PREVIEW_PICTURES_ACT_SELECT_PREVIEW_IMAGE_BACK);
    }

    /**
     * Only makes sure the row list exists; it changes no views.
     */
    private void updateGoodSpecificationLayout() {

        if(goodSpecificationsList == null) {
            goodSpecificationsList = new ArrayList<>();
        }
    }

    /**
     * Builds the layout manager and the adapter on the first call, wiring the callbacks for
     * deleting a row, picking a row image and deleting a row image. Later calls only notify the
     * adapter of changes.
     */
    private void updateGoodSpecificationList() {

        if(showLinearLayoutManager == null) {
            showLinearLayoutManager = new ShowLinearLayoutManager(this);
        }

        if(goodSpecificationListAdapter == null) {
            goodSpecificationListAdapter = new GoodSpecificationListAdapter(this, goodSpecificationsList);

            goodSpecificationListAdapter.setOnClickDeleteItemListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickDeleteGoodSpecification(position);
                }
            });

            goodSpecificationListAdapter.setOnClickSelectImageItemListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickSelectItem(position);
                }
            });

            goodSpecificationListAdapter.setOnClickDeleteImageItemListener(new OnAdapterItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    clickDeleteGoodSpecificationImageItem(position);
                }
            });
        } else {
            goodSpecificationListAdapter.notifyDataSetChanged();
        }

    }


    private void clickDeleteGoodSpecification(final int position) {
        // Hides the keyboard first. A row with nothing entered, as beanNull reports, is removed at
        // once, while a filled row needs confirmation.
        AppUtil.hideSoftKeyBoard(this);

        if (goodSpecificationsList == null
                || position < 0 || position >= goodSpecificationsList.size()) {
            return;
        }

        GoodSpecificationsBean specificationsBean = goodSpecificationsList.get(position);

        if (specificationsBean == null || specificationsBean.beanNull()) {
            deleteGoodSpecification(position);

            return;
        }

        ConfirmDialog deleteDialog = new ConfirmDialog(this, getResources().getString(R.string.release_good_act_delete_good_specification_str));

        deleteDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteGoodSpecification(position);
            }
        });

        deleteDialog.show();

    }

    /**
     * The bounds are checked here again, because a confirmed dialog calls in with the position it
     * captured when it was opened.
     */
    private void deleteGoodSpecification(final int position) {
        if (goodSpecificationsList == null || position < 0 || position >= goodSpecificationsList.size()) {
            return;
        }

        goodSpecificationsList.remove(position);

        updateGoodSpecificationList();
        updateGoodSpecificationLayout();
    }

    private void clickSelectItem(final int position) {

        if (goodSpecificationsList == null || position < 0 || position >= goodSpecificationsList.size()) {
            return;
        }

        GoodSpecificationsBean goodSpecificationsBean = goodSpecificationsList.get(position);

        if (goodSpecificationsBean == null) {
            return;
        }

        // The position is kept in a field because the picked image arrives later, through
        // onActivityResult and then uploadGoodSpecificationImage.
        selectGoodSpecificationPosition = position;

        Intent intent = new Intent(this, PhotoActivity.class);
        // Limits the picker to one image, with preview turned off.
        intent.putExtra("PHOTO_ACTIVITY_SELECT_MAX_SUM", 1);
        intent.putExtra("PHOTO_ACTIVITY_SELECT_IS_PREVIEW", false);
        startActivityForResult(intent, AppStr.RELEASE_GOOD_ACT_TO_SELECT_GOOD_SPECIFICATIONS_IMAGE);
    }

    private void clickDeleteGoodSpecificationImageItem(final int position) {
        if (goodSpecificationsList == null || position < 0 || position >= goodSpecificationsList.size()) {
            return;
        }

        GoodSpecificationsBean goodSpecificationsBean = goodSpecificationsList.get(position);

        if (goodSpecificationsBean == null) {
            return;
        }

        // Clearing sets an empty string rather than null, then redraws the list.
        goodSpecificationsList.get(position).setImage("");

        updateGoodSpecificationList();
    }

    private void uploadGoodImage(final List<String> localImagePathList) {
        if (ProductUtil.isNull(localImagePathList)) {
            return;
        }

        // Uploads all the picked files in one call. On success, the URLs in the response's data
        // array are appended to imageList in order, and the banner is refreshed.
        HttpUtil.uploadReleaseGoodImage(this, localImagePathList, "上传商品图片", new OnUploadSuccessListener() {
            @Override
            public void uploadSuccess(String url, JSONObject baseJSON, String msg) {
                imageList.addAll(JSON.parseArray(baseJSON.getString("data"), String.class));
                updateImageGroup();
            }
        });
    }

    /**
     * Every path out of this method resets selectGoodSpecificationPosition to -1, so a later pick
     * never reuses an old row index.
     */
    private void uploadGoodSpecificationImage(final String localImagePath) {
        if (ProductUtil.isNull(localImagePath)) {
            selectGoodSpecificationPosition = -1;
            return;
        }

        if (goodSpecificationsList == null
                || selectGoodSpecificationPosition < 0
                || selectGoodSpecificationPosition >= goodSpecificationsList.size()) {
            selectGoodSpecificationPosition = -1;
            return;
        }

        HttpUtil.uploadReleaseGoodImage(this, localImagePath, "上传规格图片", new OnUploadSuccessListener() {
            @Override
            public void uploadSuccess(String url, JSONObject baseJSON, String msg) {
                List<String> imageUrlList = JSON.parseArray(baseJSON.getString("data"), String.class);
                if (!ProductUtil.isNull(imageUrlList)) {
                    // The index is checked again after the upload, since rows may have been
                    // deleted meanwhile. Only the first returned URL is stored on the row.
                    if (goodSpecificationsList == null
                            || selectGoodSpecificationPosition < 0
                            || selectGoodSpecificationPosition >= goodSpecificationsList.size()) {
                        selectGoodSpecificationPosition = -1;
                        return;
                    }

                    GoodSpecificationsBean obj = goodSpecificationsList.get(selectGoodSpecificationPosition);
                    if(obj != null) {
                        goodSpecificationsList.get(selectGoodSpecificationPosition).setImage(imageUrlList.get(0));
                    }

                    updateGoodSpecificationList();
                }
                selectGoodSpecificationPosition = -1;
            }
        });
    }

    private void updateNameLength() {
        // Shows the counted length over the limit, both taken from LengthEditText; a real length
        // of 12 with a limit of 30 shows 12/30.
        goodNameLength.setText(goodNameEdit.getRealLength() + "/" + goodNameEdit.getMaxLength());
    }

    private void updateZYClassify(final SelectClassifyBean data) {
        selectZYClassify = data;

        if (selectZYClassify != null) {
            // Joins the levels with dashes and drops the empty lower ones: parent A, business B
            // and grandchild C give A-B-C, and with no grandchild just A-B. A null bean shows the
            // unclassified label in the secondary text color.
            showSelectClassify.setText(selectZYClassify.getParentName() + (ProductUtil.isNull(selectZYClassify.getBusinessName()) ? "" : ("-" + selectZYClassify.getBusinessName())) + (TextUtils.isEmpty(selectZYClassify.getGrandChildName()) ? "" : ("-" + selectZYClassify.getGrandChildName())));
            showSelectClassify.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        } else {
            showSelectClassify.setText("未分类");
            showSelectClassify.setTextColor(ContextCompat.getColor(this, R.color.auxiliary_text_color));
        }
    }

    private void updateGraphicDescription() {
        // Both the label and the color depend only on whether the description array is empty.
        showGraphicDescriptionText.setText(!ProductUtil.isNull(graphicDescriptionJSON) ? "已填写" : "未填写");
        showGraphicDescriptionText.setTextColor(!ProductUtil.isNull(graphicDescriptionJSON) ? ContextCompat.getColor(this, R.color.text_color) : ContextCompat.getColor(this, R.color.auxiliary_text_color));
    }

    private void updateShopClassify(final SelectClassifyBean data) {
        selectShopClassify = data;

        if (selectShopClassify != null) {
            // The shop category has two levels, so it shows either the parent alone or
            // parent-business.
            showSelectShopClassify.setText(selectShopClassify.getParentName() + (ProductUtil.isNull(selectShopClassify.getBusinessName()) ? "" : ("-" + selectShopClassify.getBusinessName())));
            showSelectShopClassify.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        } else {
            showSelectShopClassify.setText("未分类");
            showSelectShopClassify.setTextColor(ContextCompat.getColor(this, R.color.auxiliary_text_color));
        }
    }

    private boolean isInputData() {
        // True when any of these fields holds input; this decides whether back asks for
        // confirmation. Spec data and the single stock, price and code fields are not counted.
        return selectZYClassify != null
                || selectShopClassify != null
                || !ProductUtil.isNull(imageList)
                || !ProductUtil.isNull(graphicDescriptionJSON)
                || !ProductUtil.isNull(goodNameEdit.getText().toString())
                || !ProductUtil.isNull(distributionFeeEdit.getText().toString());
    }

    private void clickNextStep() {
        // Stock, price and code are read in both modes and passed to the request, but only without
        // specs are stock and price required.
        String goodName = goodNameEdit.getText().toString().trim();
        String distributionFee = distributionFeeEdit.getText().toString().trim();

        String stock = specificationsStockEdit.getEditableText().toString().trim();
        String price = specificationsPriceEdit.getEditableText().toString().trim();
        String code = specificationsCodeEdit.getEditableText().toString().trim();


        // Checks run in form order and stop at the first missing item with a toast: images, title,
        // category, spec data or stock and price, fee, shop category, and finally description.
        if (ProductUtil.isNull(imageList)) {
            UiUtil.toast(this, "请选择图片");
            return;
        }

        if (ProductUtil.isNull(goodName)) {
            UiUtil.toast(this, "请输入商品标题");
            return;
        }

        if (selectZYClassify == null) {
            UiUtil.toast(this, "请选择类目");
            return;
        }

        if (mutiSpec) {//有规格
            // With specs, both the attribute list and the combination rows must be non-empty;
            // their contents are not checked any further.
            if (shopSpecs == null || shopSpecs.size() == 0) {
                UiUtil.toast(this, "请选择规格");
                return;
            }
            if (shopSpecSets == null || shopSpecSets.size() == 0) {
                UiUtil.toast(this, "尚有规格未设置明细");
                return;
            }
        } else { //无规格
            if (TextUtils.isEmpty(stock)) {
                UiUtil.toast(this, "请输入库存数");
                return;
            }

            if (TextUtils.isEmpty(price)) {
                UiUtil.toast(this, "请输入价格");
                return;
            }
        }

        if (ProductUtil.isNull(distributionFee)) {
            UiUtil.toast(this, "请输入配送费");
            return;
        }

        if (selectShopClassify == null) {
            UiUtil.toast(this, "请选择店铺分类");
            return;
        }

        if (ProductUtil.isNull(graphicDescriptionJSON)) {
            UiUtil.toast(this, "请填写图文描述");
            return;
        }
        // The same action label names the loading helper and starts the success toast, which
        // appends the word for success.
        final String toastStr = goodId <= 0 ? "发布商品" : "提交重新审核";

        // One request carries every field. goodId is passed as it is, so a new good sends -1.
        HttpUtil.addOrUpdateGood(this,goodId,  imageList, goodName, selectZYClassify, shopSpecs, shopSpecSets, mutiSpec, stock, price, code, distributionFee, selectShopClassify, graphicDescriptionJSON, new OnHttpCallBack(new HttpHelper(this, toastStr)) {
            @Override
            public void success(Call call, Response response, JSONObject baseJSON, String msg) {
                super.success(call, response, baseJSON, msg);
                UiUtil.toast(ReleaseGoodActivity.this, toastStr + "成功");

                // A new good just closes the screen. A resubmit either hands its id back to a
                // caller that asked for it, or posts refresh events to the in-audit and not-passed
                // lists, the latter carrying the id.
                if(goodId > 0) {
                    if(isBackData) {
                        // The launch intent is reused to carry the result, with the id added.
                        Intent intent = getIntent();
                        intent.putExtra("RELEASE_GOOD_ACT_BACK_GOOD_ID", goodId);
                        setResult(AppStr.RELEASE_GOOD_ACT_RESUBMIT_GOOD_SUCCESS, intent);
                    } else {
                        EventBusManager.getInstance().post(new MainThreadBean(InAuditFragment.class, "IN_AUDIT_ACT_REFRESH"));
                        EventBusManager.getInstance().post(new MainThreadBean(NotPassFragment.class, "NOT_PASS_ACT_REFRESH").setLongNum(goodId));
                    }
                }

                ReleaseGoodActivity.this.finish();
            }
        });
    }

    private boolean isGoodSpecificationOK() {

        return false;
    }

}
