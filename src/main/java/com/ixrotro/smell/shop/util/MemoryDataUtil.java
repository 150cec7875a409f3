/*
 * Keeps store and user data in memory in one lazily created singleton, so pages can store lists,
 * the QR code, the phone number, the help list and push data here and read them back later. Every
 * list setter except setHelpList copies the given items into the list it holds, so the list a
 * getter returns stays the same object across updates. Reading the business, self-operated
 * classify or store-switch list rewrites the beans' select flags each time. The clean methods
 * empty lists in place, creating them first if null. cleanStoreInfo clears every store-related
 * cache, while switchStore clears only the QR code and the main business list.
 */
package com.ixrotro.smell.shop.util;

import cn.brinobex.product.util.ProductUtil;

import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.bean.BusinessBean;
import com.ixrotro.smell.shop.bean.HelpBean;
import com.ixrotro.smell.shop.bean.SelectClassifyBean;
import com.ixrotro.smell.shop.bean.ShopClassifyBean;
import com.ixrotro.smell.shop.bean.ShopSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于存放内存里的数据。
 */
public class MemoryDataUtil {
    private List<BusinessBean> businessList = new ArrayList<>();
    private List<ShopClassifyBean> shopClassify = new ArrayList<>();
    private List<ShopClassifyBean> zyClassifyList = new ArrayList<>();
    private List<ShopClassifyBean> storeClassifyList = new ArrayList<>();
    private String qrCode = "";//二维码返回字符串
    private List<SelectClassifyBean> storeMainBusinessList = new ArrayList<>();//店铺主营类目
    private List<ShopSelectBean> userAllStoreList = new ArrayList<>();//店铺切换列表
    /**
     * Kept apart from qrCode: neither cleanStoreInfo nor switchStore resets it.
     */
    private String qrCodeUrl;
    private String userPhone = "";//当前用户手机号
    private List<HelpBean> helpList = new ArrayList<>();//帮助中心  列表
    private JSONObject pushData = null;


    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    private MemoryDataUtil() {
    }

    /**
     * Volatile so that the double-checked locking in getInstance cannot hand another thread a
     * partly built instance.
     */
    private static volatile MemoryDataUtil instance = null;

    /**
     * The first check skips locking once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static MemoryDataUtil getInstance() {
        if (instance == null) {
            synchronized (MemoryDataUtil.class) {
                if (instance == null) {
                    instance = new MemoryDataUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 主动清空店铺信息
     * 包括：营业类目、店铺分类、二维码、店铺主营类目、店铺切换列表
     */
    public void cleanStoreInfo() {
        // Lists are cleared in place, so a caller still holding a list from a getter sees it
        // empty. qrCodeUrl, the phone number, the help list and the push data are left unchanged.
        if (businessList == null) {
            businessList = new ArrayList<>();
        }
        businessList.clear();
        if (shopClassify == null) {
            shopClassify = new ArrayList<>();
        }
        shopClassify.clear();
        if (zyClassifyList == null) {
            zyClassifyList = new ArrayList<>();
        }
        zyClassifyList.clear();
        if (storeClassifyList == null) {
            storeClassifyList = new ArrayList<>();
        }
        storeClassifyList.clear();
        qrCode = "";
        if (storeMainBusinessList == null) {
            storeMainBusinessList = new ArrayList<>();
        }
        storeMainBusinessList.clear();
        //清空所有店铺列表缓存
        if (userAllStoreList == null) {
            userAllStoreList = new ArrayList<>();
        }
        userAllStoreList.clear();
    }

    /**
     * 切换店铺，清空二维码和店铺主营类目
     */
    public void switchStore() {
        // Clears only the data tied to the selected store. The category caches, classify caches
        // and store list survive a switch.
        qrCode = "";
        if (storeMainBusinessList == null) {
            storeMainBusinessList = new ArrayList<>();
        }
        storeMainBusinessList.clear();
    }

    /**
     * 清空营业类目缓存
     */
    public void cleanBusinessList() {
        if (businessList == null) {
            businessList = new ArrayList<>();
        }
        businessList.clear();
    }

    /**
     * 清空店铺分类缓存
     */
    public void cleanShopClassify() {
        if (shopClassify == null) {
            shopClassify = new ArrayList<>();
        }
        shopClassify.clear();
    }

    /**
     * 清空自营店铺分类缓存
     */
    public void cleanZyClassifyList() {
        if (zyClassifyList == null) {
            zyClassifyList = new ArrayList<>();
        }
        zyClassifyList.clear();
    }

    /**
     * 清空店铺一级分类缓存
     */
    public void cleanStoreClassifyList() {
        if (storeClassifyList == null) {
            storeClassifyList = new ArrayList<>();
        }
        storeClassifyList.clear();
    }

    public List<BusinessBean> getBusinessList() {
        if (businessList != null) {
            // Every read clears all select flags on the cached beans, so callers always start with
            // nothing selected. Any selection made on a list returned earlier is lost.
            for (int i = 0; i < businessList.size(); i++) {
                if (ProductUtil.isNull(businessList.get(i).getListBusiness())) continue;
                for (int jk = 0; jk < businessList.get(i).getListBusiness().size(); jk++) {
                    if(businessList.get(i).getListBusiness().get(jk).isSelect()){
                        businessList.get(i).getListBusiness().get(jk).setSelect(false);
                    }
                }
            }
        }
        return businessList;
    }

    /**
     * Select flags are reset on the incoming beans themselves, so the caller's objects change too.
     * A null argument simply empties the cache.
     */
    public void setBusinessList(List<BusinessBean> businessList) {
        if (businessList != null) {
            for (int i = 0; i < businessList.size(); i++) {
                if (ProductUtil.isNull(businessList.get(i).getListBusiness())) continue;
                for (int jk = 0; jk < businessList.get(i).getListBusiness().size(); jk++) {
                    if(businessList.get(i).getListBusiness().get(jk).isSelect()){
                        businessList.get(i).getListBusiness().get(jk).setSelect(false);
                    }
                }
            }
        }
        // The held list's contents are replaced rather than the reference swapped, so lists handed
        // out earlier by getBusinessList show the new data.
        this.businessList.clear();
        if (businessList != null) {
            this.businessList.addAll(businessList);
        }
    }

    public List<ShopClassifyBean> getShopClassify() {
        return shopClassify;
    }

    public void setShopClassify(List<ShopClassifyBean> shopClassify) {
        if (this.shopClassify == null) {
            this.shopClassify = new ArrayList<>();
        }
        this.shopClassify.clear();
        if (shopClassify != null) {
            this.shopClassify.addAll(shopClassify);
        }
    }

    public List<ShopClassifyBean> getZyClassifyList() {
        // Each read sets every bean's select flag to false, so a screen that reads this list
        // starts with nothing selected.
        if (!ProductUtil.isNull(zyClassifyList)) {
            for (ShopClassifyBean bean : zyClassifyList) {
                bean.setSelect(false);
            }
        }
        return zyClassifyList;
    }

    public void setZyClassifyList(List<ShopClassifyBean> zyClassifyList) {
        if (this.zyClassifyList == null) {
            this.zyClassifyList = new ArrayList<>();
        }
        this.zyClassifyList.clear();
        this.zyClassifyList.addAll(zyClassifyList);
    }

    public List<ShopClassifyBean> getStoreClassifyList() {
        return storeClassifyList;
    }

    public void setStoreClassifyList(List<ShopClassifyBean> storeClassifyList) {
        if (this.storeClassifyList == null) {
            this.storeClassifyList = new ArrayList<>();
        }
        this.storeClassifyList.clear();
        this.storeClassifyList.addAll(storeClassifyList);
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public List<SelectClassifyBean> getStoreMainBusinessList() {
        return storeMainBusinessList;
    }

    public void setStoreMainBusinessList(List<SelectClassifyBean> storeMainBusinessList) {
        if (this.storeMainBusinessList == null) {
            this.storeMainBusinessList = new ArrayList<>();
        }
        this.storeMainBusinessList.clear();
        this.storeMainBusinessList.addAll(storeMainBusinessList);
    }

    public List<ShopSelectBean> getUserAllStoreList() {
        // Select flags are recomputed on each read, and only the bean whose storeId equals the
        // current store id is marked. For example, a current store of 12 with list ids 10, 12 and
        // 15 gives false, true, false. If the id is 0 or less, the flags are left as they were.
        long storeId = Long.valueOf(UserUtil.getStoreId());
        if (storeId > 0 && !ProductUtil.isNull(userAllStoreList)) {
            for (ShopSelectBean shopSelectBean : userAllStoreList) {
                shopSelectBean.setSelect(storeId == shopSelectBean.getStoreId());
            }
        }
        return userAllStoreList;
    }

    public void setUserAllStoreList(List<ShopSelectBean> userAllStoreList) {
        if (this.userAllStoreList == null) {
            this.userAllStoreList = new ArrayList<>();
        }
        this.userAllStoreList.clear();
        this.userAllStoreList.addAll(userAllStoreList);
    }

    /**
     * 清空所有店铺列表缓存
     */
    public void cleanUserAllStoreList() {
        if (userAllStoreList == null) {
            userAllStoreList = new ArrayList<>();
        }
        userAllStoreList.clear();
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * Resets to an empty string rather than null, matching the field's initial value.
     */
    public void cleanUserPhone() {
        this.userPhone = "";
    }

    public List<HelpBean> getHelpList() {
        return helpList;
    }

    /**
     * Unlike the other list setters, this keeps the caller's list reference. Later changes the
     * caller makes show up here, and a null argument is stored as null; cleanHelpList then
     * replaces that null with a new empty list.
     */
    public void setHelpList(List<HelpBean> helpList) {
        this.helpList = helpList;
    }

    public void cleanHelpList() {
        if (helpList == null) {
            helpList = new ArrayList<>();
        }
        helpList.clear();
    }

    public JSONObject getPushData() {
        return pushData;
    }

    public void setPushData(JSONObject data) {
        this.pushData = data;
    }

    /**
     * Creates an empty JSONObject when none is stored, so after this call getPushData returns an
     * empty object rather than null.
     */
    public void cleanPushEvent() {
        if (pushData == null) {
            pushData = new JSONObject();
        }
        pushData.clear();
    }
}
