/*
 * Holds, in one process-wide instance, everything a merchant enters while opening a shop: store
 * details, the chosen main business categories, address, photos, business licence fields, the
 * legal representative's ID card fields and the special qualification list. Screens reach it
 * through getInstance() and the getters and setters, so every caller shares the same values until
 * cleanAll() puts each field back to its unset marker. Unset strings are "", unset timestamps
 * Long.MIN_VALUE, unset sex -1 and an unset location null. isNeedSpecialQualification() works out
 * from the selected categories whether special qualification documents are required.
 */
package com.ixrotro.smell.shop.util;

import com.ixrotro.smell.shop.bean.PoiSaveBean;
import com.ixrotro.smell.shop.bean.SelectClassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 开店相关信息
 */
public class OpenShopData {

    /**
     * Created lazily by getInstance() and never replaced afterwards, so the form is reset with
     * cleanAll() rather than by building a new object.
     */
    private static OpenShopData instance;

    public static final int QUAL_NULL = 0;//特殊资质-！！0未填写
    public static final int QUAL_FILL_IN = 1;//1已填写
    public static final int QUAL_SUCCESS = 2;//2审核成功！
    public static final int QUAL_ERROR = 3;//失败

    /**
     * Upper bound for storeMainBusinesses; setStoreMainBusinesses accepts a list of any size, so
     * the code that adds categories is the place that checks this limit.
     */
    public static final int SELECT_CLASSIFY_MAX_NUMBER = 3;//最多选择3个分类

    /**
     * Upper bound for the entries in specialInfo; setSpecialInfo stores any list as given, so the
     * limit is for callers to check.
     */
    public static final int SPECIAL_QUAL_MAX_NUMBER = 6;//最多上传6个特殊资质档案

    public static final int SEX_MAN = 1;//1：男，0：女
    public static final int SEX_WOMAN = 0;

    /**
     * Values for validityType; they are int while that field is long, so a comparison such as
     * validityType == FIXED_TIME widens the constant and still matches.
     */
    public static final int LONG_TIME = 0;//营业执照-！！经营期限:0：长期/1：固定时间
    public static final int FIXED_TIME = 1;//1：固定时间

    /**
     * Audit codes start at 1, unlike the QUAL_ codes above, where 0 is the extra "not filled"
     * state.
     */
    public static final int AUDIT_IN_AUDIT = 1;//1正在审核
    public static final int AUDIT_SUCCESS = 2;//2审核成功
    public static final int AUDIT_ERROR = 3;//失败

    private String storeId = "";//店铺ID
    private String headImg = "";//头像
    private String storeName = "";//店名
    /**
     * Starts as an empty list, but the setter can replace it with any list, null included;
     * cleanAll() and isNeedSpecialQualification() both allow for null.
     */
    private List<SelectClassifyBean> storeMainBusinesses = new ArrayList<>();//主营业务
    private String contactName = "";//联系人
    private String contactNumber = "";//联系电话
    /**
     * The only reference field that starts and resets to null instead of an empty value, so
     * readers must null-check it before use.
     */
    private PoiSaveBean saveLocation = null;//经营地址
    private String detailedAddress = "";//详细地址
    private String shopDoorwayPhotoStr = "";//店铺门面照片
    private String shopEnvironmentPhotoStr = "";//店铺环境照片
    private String idenPhoto = "";//身份证照片
    private String registrationNumber = "";//统一社会信用代码/证照注册号（非空）
    private String companyName = "";//公司名称
    private String registerAddress = "";//注册地址
    private String legalUser = "";//法定代表人
    /**
     * The default 0 equals LONG_TIME, so a new or cleared form starts with an open-ended licence
     * term.
     */
    private long validityType = 0;//经营期限:0：长期/1：固定时间
    /**
     * Long.MIN_VALUE is the unset marker for every timestamp field here, kept apart from 0, which
     * is a real epoch time; code that formats these dates should test for the marker first.
     */
    private long validityStartTime = Long.MIN_VALUE;//营业执照-！经营期限-起始时间
    private long validityEndTime = Long.MIN_VALUE;//营业执照-！经营期限-结束时间
    private long establishTime = Long.MIN_VALUE;//营业执照-成立日期
    private String certifyingAuthority = "";//营业执照-发证机关
    private long approvalTime = Long.MIN_VALUE;//营业执照-核准日期
    private String cardType = "";//法定代表人身份证
    private String cardPositive = "";
    private String cardBack = "";
    private String name = "";//姓名
    private String card = "";//身份证卡号（非空）
    /**
     * -1 means not chosen and lies outside SEX_MAN (1) and SEX_WOMAN (0), so it cannot be mistaken
     * for either.
     */
    private int sex = -1;//1：男，0：女
    private String national = "";//民族
    private long birthDate = Long.MIN_VALUE;//出生日期
    private String address = "";//住址
    private String issuingAuthority = "";//签发机关
    private long legalValidityStartTime = Long.MIN_VALUE;//身份证-有效期-起始时间
    private long legalVvalidityEndTime = Long.MIN_VALUE;//身份证-有效期-结束时间
    /**
     * The live list handed out by getSpecialInfo(); cleanAll() empties it in place.
     */
    private List<String> specialInfo = new ArrayList<>();//顶级分类：【特殊资质】对应的：餐饮资质证照信息集合-特殊资质

    /**
     * Private, so the only instance is the one getInstance() builds.
     */
    private OpenShopData() {}

    /**
     * Double-checked creation: the unlocked test skips the lock once the instance exists, and the
     * second test under the class lock stops two threads that both saw null from each building
     * their own object.
     */
    public static OpenShopData getInstance() {
        if (instance == null) {
            synchronized (OpenShopData.class) {
                if (instance == null) {
                    instance = new OpenShopData();
                }
            }
        }
        return instance;
    }

    /**
     * The static accessors return the same values as the SEX_ and term constants, for callers that
     * prefer methods to fields.
     */
    public static int getSexMan() {
        return SEX_MAN;
    }

    public static int getSexWoman() {
        return SEX_WOMAN;
    }

    public static int getLongTime() {
        return LONG_TIME;
    }

    public static int getFixedTime() {
        return FIXED_TIME;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Returns the field itself, not a copy, so adding to or clearing the returned list changes the
     * shared form state.
     */
    public List<SelectClassifyBean> getStoreMainBusinesses() {
        return storeMainBusinesses;
    }

    /**
     * Keeps the given reference as is, so later changes the caller makes to that list show up here
     * too.
     */
    public void setStoreMainBusinesses(List<SelectClassifyBean> storeMainBusinesses) {
        this.storeMainBusinesses = storeMainBusinesses;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public PoiSaveBean getSaveLocation() {
        return saveLocation;
    }

    public void setSaveLocation(PoiSaveBean saveLocation) {
        this.saveLocation = saveLocation;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getShopDoorwayPhotoStr() {
        return shopDoorwayPhotoStr;
    }

    public void setShopDoorwayPhotoStr(String shopDoorwayPhotoStr) {
        this.shopDoorwayPhotoStr = shopDoorwayPhotoStr;
    }

    public String getShopEnvironmentPhotoStr() {
        return shopEnvironmentPhotoStr;
    }

    public void setShopEnvironmentPhotoStr(String shopEnvironmentPhotoStr) {
        this.shopEnvironmentPhotoStr = shopEnvironmentPhotoStr;
    }

    public String getIdenPhoto() {
        return idenPhoto;
    }

    public void setIdenPhoto(String idenPhoto) {
        this.idenPhoto = idenPhoto;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getLegalUser() {
        return legalUser;
    }

    public void setLegalUser(String legalUser) {
        this.legalUser = legalUser;
    }

    public long getValidityType() {
        return validityType;
    }

    public void setValidityType(long validityType) {
        this.validityType = validityType;
    }

    public long getValidityStartTime() {
        return validityStartTime;
    }

    public void setValidityStartTime(long validityStartTime) {
        this.validityStartTime = validityStartTime;
    }

    public long getValidityEndTime() {
        return validityEndTime;
    }

    public void setValidityEndTime(long validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public long getEstablishTime() {
        return establishTime;
    }

    public void setEstablishTime(long establishTime) {
        this.establishTime = establishTime;
    }

    public String getCertifyingAuthority() {
        return certifyingAuthority;
    }

    public void setCertifyingAuthority(String certifyingAuthority) {
        this.certifyingAuthority = certifyingAuthority;
    }

    public long getApprovalTime() {
        return approvalTime;
    }

    public void setApprovalTime(long approvalTime) {
        this.approvalTime = approvalTime;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardPositive() {
        return cardPositive;
    }

    public void setCardPositive(String cardPositive) {
        this.cardPositive = cardPositive;
    }

    public String getCardBack() {
        return cardBack;
    }

    public void setCardBack(String cardBack) {
        this.cardBack = cardBack;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNational() {
        return national;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public long getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(long birthDate) {
        this.birthDate = birthDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public long getLegalValidityStartTime() {
        return legalValidityStartTime;
    }

    public void setLegalValidityStartTime(long legalValidityStartTime) {
        this.legalValidityStartTime = legalValidityStartTime;
    }

    public long getLegalVvalidityEndTime() {
        return legalVvalidityEndTime;
    }

    public void setLegalVvalidityEndTime(long legalVvalidityEndTime) {
        this.legalVvalidityEndTime = legalVvalidityEndTime;
    }

    /**
     * Returns the live list, not a copy, like getStoreMainBusinesses().
     */
    public List<String> getSpecialInfo() {
        return specialInfo;
    }

    public void setSpecialInfo(List<String> specialInfo) {
        this.specialInfo = specialInfo;
    }

    /**
     * Puts every field back to the value its declaration gives, so the next shop application
     * starts empty; a field added above must also be reset here, or its old value carries over
     * into the next application.
     */
    public void cleanAll() {
        this.storeId = "";//店铺ID
        this.headImg = "";//头像
        this.storeName = "";//店名
        // Lists are emptied in place rather than replaced, so any list obtained earlier from the
        // getter is emptied as well; the null check covers a setter having stored null.
        if (this.storeMainBusinesses == null) {
            this.storeMainBusinesses = new ArrayList<>();
        }
        this.storeMainBusinesses.clear();//主营业务
        this.contactName = "";//联系人
        this.contactNumber = "";//联系电话
        this.saveLocation = null;//提交用-经营地址
        this.detailedAddress = "";//详细地址
        this.shopDoorwayPhotoStr = "";//店铺门面照片
        this.shopEnvironmentPhotoStr = "";//店铺环境照片
        this.idenPhoto = "";//身份证照片
        this.registrationNumber = "";//统一社会信用代码/证照注册号（非空）
        this.companyName = "";//公司名称
        this.registerAddress = "";//注册地址
        this.legalUser = "";//法定代表人
        this.validityType = 0;//经营期限:0：长期/1：固定时间
        this.validityStartTime = Long.MIN_VALUE;//营业执照-！经营期限-起始时间
        this.validityEndTime = Long.MIN_VALUE;//营业执照-！经营期限-结束时间
        this.establishTime = Long.MIN_VALUE;//营业执照-成立日期
        this.certifyingAuthority = "";//营业执照-发证机关
        this.approvalTime = Long.MIN_VALUE;//营业执照-核准日期
        this.cardType = "";//法定代表人身份证
        this.cardPositive = "";//法定代表人身份证-正
        this.cardBack = "";//法定代表人身份证-反
        this.name = "";//姓名
        this.card = "";//身份证卡号（非空）
        this.sex = -1;//性别
        this.national = "";//民族
        this.birthDate = Long.MIN_VALUE;//出生日期
        this.address = "";//住址
        this.issuingAuthority = "";//签发机关
        this.legalValidityStartTime = Long.MIN_VALUE;//身份证-有效期-起始时间
        this.legalVvalidityEndTime = Long.MIN_VALUE;//身份证-有效期-结束时间
        // Same in-place clearing as for storeMainBusinesses, with the same guard against a stored
        // null.
        if (this.specialInfo == null) {
            this.specialInfo = new ArrayList<>();
        }
        this.specialInfo.clear();//顶级分类：【特殊资质】对应的：集合
    }

    /**
     * Returns true as soon as one selected category reports isSpecial(), and false for a null or
     * empty list. Example: categories [A not special, B special, C] stop at B and return true,
     * while [A, C] with neither special return false.
     */
    public boolean isNeedSpecialQualification() {
        boolean isSpecial = false;
        if (storeMainBusinesses != null && storeMainBusinesses.size() > 0) {
            for (SelectClassifyBean item : storeMainBusinesses) {
                if (item.isSpecial()) {
                    isSpecial = true;
                    break;
                }
            }
        }
        return isSpecial;
    }

}
