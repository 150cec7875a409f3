/*
 * Collects the app's shared constants in one class. They are string keys for values passed between
 * screens, for cached data and for refresh signals; integer codes that screens return; validation
 * regexes; a few assignable file-path slots; and server endpoint URLs. Every endpoint appends a
 * path to HTTP_URL, so that one constant sets the API target for all of them. The non-final path
 * fields are the only state here, and the whole process shares them.
 */
package com.ixrotro.smell.shop.app;

/**
 * About: 字符串类
 */

public class AppStr {

    //debug
    public static final boolean DEBUG = true;

    //隐藏UI
    public final static boolean HIDE_UI = true;

    //项目根目录
    public static String APP_NOTIFICATION_ID = "";
    /**
     * Unlike the constants around them, these path fields are non-final statics. One assignment
     * anywhere is seen by every later reader in the same process, and this class supplies only the
     * initial values shown.
     */
    public static String appFilePath = "";
    public static String sdFilePath = "";
    /**
     * These three start with fixed file names instead of blank ones, yet stay assignable like
     * their neighbours, so code that replaces one changes it for every later reader.
     */
    public static String sdFileName = "smell";
    public static String mapFileName = "style.data";
    public static String mapNightFileName = "style_night.data";
    public static String mapFilePath = "";
    public static String speechFilePath = "";
    public static String clipImageFilePath = "";
    public static String saveImageFilePath = "";

    /**
     * apkFilePath sits apart from the directory group but is likewise non-final and shared
     * process-wide.
     */
    public static String apkFilePath = "";

    //appkey
    public static final String APP_RECEIVER_TAG = "APP_RECEIVER_TAG";
    /**
     * Keys are matched by their text, not by the Java name. A constant can be renamed freely, but
     * changing its value breaks any sender or receiver, or any stored entry, that still uses the
     * old text.
     */
    public static final String APP_RECEIVER_CLEAN_IM_ALL_UNREAD = "APP_RECEIVER_CLEAN_IM_ALL_UNREAD";

    //商家入驻界面退出登录标识
    public static final String MERCHANT_ENTRY_ACTIVITY_BACK_LOGIN_STATE = "MERCHANT_ENTRY_ACTIVITY_BACK_LOGIN_STATE";

    //缓存上次版本名key
    public final static String LAST_SAVE_VERSION_NAME = "LAST_SAVE_VERSION_NAME";

    //推送key
    public static final String APP_PUSH_OPEN_FRAGMENT_TAG = "APP_PUSH_OPEN_FRAGMENT_TAG";
    /**
     * The values drop the PUSH_ prefix that the field names carry, so a comparison must be against
     * the text CHECK_SUCCESS or CHECK_FAIL, not the name.
     */
    public static final String PUSH_CHECK_SUCCESS = "CHECK_SUCCESS";
    public static final String PUSH_CHECK_FAIL = "CHECK_FAIL";

    //空商铺id
    public static final int NULL_STORE_ID = 20001;

    //帮助界面传值
    public static final String HELP_INFO_ACTIVITY_DATA = "HELP_INFO_ACTIVITY_DATA";

    //请求头token key
    public static final String USER_TOKEN_KEY = "Authorization";

    /**
     * A single page size of 20 shared by every reader of it. The place search below keeps its own
     * separate size of 50.
     */
    public static final int PAGE_COUNT = 20;

    /**
     * NULL_STR is a visible placeholder word, not an empty value, so text set to it is non-empty
     * and an emptiness check will not treat it as missing.
     */
    public final static String NULL_STR = "无";

    //忘记密码是否显示软键盘
    public final static String FORGET_PASSWORD_ACTIVITY_SHOW_SOFT_KEY = "FORGET_PASSWORD_ACTIVITY_SHOW_SOFT_KEY";

    //忘记密码更新验证码
    public final static String FORGET_PASSWORD_ACTIVITY_UPDATE_VERIFCATION_CODE = "FORGET_PASSWORD_ACTIVITY_UPDATE_VERIFCATION_CODE";

    //修改密码更新验证码
    public final static String CHANGE_PASSWORD_ACTIVITY_UPDATE_VERIFCATION_CODE = "CHANGE_PASSWORD_ACTIVITY_UPDATE_VERIFCATION_CODE";

    //验证码界面输入的手机号
    public final static String CHANGE_PASSWORD_ACTIVITY_INPUT_PHONE_NUMBER = "CHANGE_PASSWORD_ACTIVITY_INPUT_PHONE_NUMBER";

    //登录更新验证码
    public final static String LOGIN_ACTIVITY_UPDATE_VERIFCATION_CODE = "LOGIN_ACTIVITY_UPDATE_VERIFCATION_CODE";

    //正则
    public final static String PHOEN_PATTERN = "^((13[0-9])|(14[579])|(15([0-3]|[5-9]))|(166)|(17[0135678])|(18[0-9])|(19[89]))\\d{8}$";
    /**
     * Checks shape only, not the last character against the others. The string is 18 characters: a
     * digit 1-9 plus five digits (6), a year prefix 18, 19 or 2x/3x (8), two year digits (10),
     * month 01-12 (12), day (14), three digits (17), then a digit or X/x (18). The day group
     * accepts 01-09, 11-19 and 21-29, plus 10, 20, 30 and 31.
     */
    public final static String IC_CARD_PATTERN = "^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$";
    /**
     * Exactly six digits when used with String.matches, which must cover the whole input. With
     * Matcher.find, six digits anywhere inside a longer string would also match.
     */
    public final static String VERIFICATION_CODE_PATTERN = "\\d{6}";
    /**
     * Only a start anchor is written. Under String.matches the whole input must be 8 to 16
     * characters from the class, so "abc12345" (8) passes and "abc1234" (7) fails.
     */
    public final static String PASSWORD_PATTERN = "^[0-9,a-z,A-Z]{8,16}";

    //正则缓存key
    public final static String PHOEN_PATTERN_SAVE_VALUE = "PHOEN_PATTERN_SAVE_VALUE";
    /**
     * PHOEN_PATTERN, whose cache key sits just above, takes a fixed three-digit prefix from its
     * alternation followed by exactly eight digits, 11 in all. "13812345678" passes through
     * 13[0-9]. "15412345678" fails, because after 15 the digit 4 is in neither [0-3] nor [5-9].
     */
    public final static String VERIFICATION_CODE_PATTERN_SAVE_VALUE = "VERIFICATION_CODE_PATTERN_SAVE_VALUE";
    public final static String PASSWORD_SAVE_VALUE = "PASSWORD_SAVE_VALUE";
    //缓存用户信息
    public static final String USER_TOKEN_SAVE_VALUE = "USER_TOKEN_SAVE_VALUE";
    /**
     * These keys name cached login and store state. USER_TOKEN_KEY above is the header name the
     * token is sent under, while USER_TOKEN_SAVE_VALUE is only where the token is cached.
     */
    public static final String STORE_INFO_SAVE_VALUE = "STORE_INFO_SAVE_VALUE";
    public static final String STORE_ID_SAVE_VALUE = "STORE_ID_SAVE_VALUE";
    /**
     * Store info and store operating info are cached under separate keys, so updating one leaves
     * the other as it was.
     */
    public static final String STORE_OPERATE_INFO_SAVE_VALUE = "STORE_OPERATE_INFO_SAVE_VALUE";

    //记录是否选择认证状态
    public static final String STORE_IS_FILL_IN = "STORE_IS_FILL_IN";

    //记录是否进入编辑资料状态
    public static final String STORE_IS_MODIFY = "STORE_IS_MODIFY";

    //记录是否进行过经营特殊品类许可填写
    public static final String STORE_IS_SPECIAL = "STORE_IS_SPECIAL";


    //传值key
    public static final String CUSTOM_SERVICE_ACT_TARGET_ID = "CUSTOM_SERVICE_ACT_TARGET_ID";
    /**
     * Target id and name use separate keys, so the receiving side reads each one independently and
     * must ask for both.
     */
    public static final String CUSTOM_SERVICE_ACT_TARGET_NAME = "CUSTOM_SERVICE_ACT_TARGET_NAME";

    //im消息更新
    public static final String UPDATE_IM_UNREAD = "UPDATE_IM_UNREAD";
    /**
     * The two IM update signals are distinct values, so a listener waiting for the unread count
     * does not react to message-list updates, and the reverse.
     */
    public static final String UPDATE_IM_MESSAGE_LIST = "UPDATE_IM_MESSAGE_LIST";
    public static final String CUSTOM_SERVICE_SCROLL_BOTTOM = "CUSTOM_SERVICE_SCROLL_BOTTOM";

    //商铺显示更新分类列表UI
    public static final String UPDATE_SHOW_CLASSIFY_LIST_UI = "UPDATE_SHOW_CLASSIFY_LIST_UI";

    //添加商品详情图文描述
    public static final String TO_GRAPHIC_DESCRIPTION_ACTIVITY_STR = "TO_GRAPHIC_DESCRIPTION_ACTIVITY_STR";

    /**
     * Unlike the upper-case keys around them, these three are short lowercase names, so they must
     * match exactly, including case: aspectRatio, not aspectratio.
     */
    public static final String GRAPHIC_DESCRIPTION_IMAGE = "image";
    public static final String GRAPHIC_DESCRIPTION_TEXT = "text";
    public static final String GRAPHIC_DESCRIPTION_ASPECT_RATIO = "aspectRatio";

    /**
     * The refresh signals for discounts and for discount packages have separate values, so
     * refreshing one list does not trigger the other.
     */
    public static final String DISCOUNT_ACTIVITY_REFRESH = "DISCOUNT_ACTIVITY_REFRESH";

    /**
     * A named signal for closing the customer-service dialog automatically. It is matched by its
     * text like every other key here.
     */
    public static final String CUSTOM_SERVICE_AUTO_CLOSE_DIALOG = "CUSTOM_SERVICE_AUTO_CLOSE_DIALOG";

    //选择商铺主推经营类目最大关键字
    public static final String SELECT_MAIN_BUSINESS_ACT_MAX_SUM = "SELECT_MAIN_BUSINESS_ACT_MAX_SUM";

    public static final String DISCOUNT_PACKAGE_ACTIVITY_REFRESH = "DISCOUNT_PACKAGE_ACTIVITY_REFRESH";

    //限时折扣
    public static final String LIMITED_TIME_DISCOUNT_QUERY_LIST = AppStr.HTTP_URL + "/limitedTimeDiscount/queryList";
    /**
     * HTTP_URL is declared further down, but this forward use through AppStr.HTTP_URL compiles
     * because it is a constant expression. That is why these discount URLs, and USER_GET_USER_SIG,
     * get the full base rather than a missing value.
     */
    public static final String LIMITED_TIME_DISCOUNT_DISCOUNT_DETAILS = AppStr.HTTP_URL + "/limitedTimeDiscount/discountDetails";
    /**
     * Paths are case-sensitive as written: finddiscountDetails is a different path from
     * discountDetails on the line above.
     */
    public static final String LIMITED_TIME_DISCOUNT_DISCOUNT_DETAILS_ALL = AppStr.HTTP_URL + "/limitedTimeDiscount/finddiscountDetails";
    public static final String LIMITED_TIME_DISCOUNT_ADD_DIS_COUNT = AppStr.HTTP_URL + "/limitedTimeDiscount/addDisCount";
    public static final String LIMITED_TIME_DISCOUNT_UPDATE_DIS_COUNT = AppStr.HTTP_URL + "/limitedTimeDiscount/updateDisCount";
    /**
     * The six limited-time-discount paths share one prefix, so a change to that resource's
     * location has to be made on each line.
     */
    public static final String LIMITED_TIME_DISCOUNT_DELETE_DISCOUNT = AppStr.HTTP_URL + "/limitedTimeDiscount/deleteDiscount";

    //地点搜索类型
    public static final String PIO_SEARCH_KEY = "购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
    /**
     * A page size for place search, kept separate from PAGE_COUNT (20). PIO_SEARCH_KEY above joins
     * fifteen category names with "|" into a single filter string.
     */
    public static final int PIO_SEARCH_PAGE_COUNT = 50;

    /*
    im 请求link
     */
    public static final String USER_GET_USER_SIG = AppStr.HTTP_URL + "/merchants/user/getStoreSig";

    /*
    商铺分类界面传值
     */
    public static final String SHOP_CLASSIFY_ACTIVITY_IS_SHOW_ADD_CLASS_DAOLOG = "SHOP_CLASSIFY_ACTIVITY_IS_SHOW_ADD_CLASS_DAOLOG";

    /*
    主界面传值
     */
    public static final String MAIN_SHOP_ACTIVITY_NEED_UPDATE_IM_ALL = "MAIN_SHOP_ACTIVITY_NEED_UPDATE_IM_ALL";
    /**
     * Main-screen signals for a full IM refresh, a passed check and clearing unread counts. Each
     * one is matched by its text.
     */
    public static final String MAIN_SHOP_ACTIVITY_CHECK_SUCCESS = "MAIN_SHOP_ACTIVITY_CHECK_SUCCESS";
    public static final String MAIN_SHOP_ACTIVITY_CLEAN_UNREAD = "MAIN_SHOP_ACTIVITY_CLEAN_UNREAD";

    /*
    商家入驻界面更新
     */
    public static final String MERCHANT_ENTRY_FRAGMENT_UPDATE_INTRODUCTION = "MERCHANT_ENTRY_FRAGMENT_UPDATE_INTRODUCTION";
    /**
     * There is one update key per part of the merchant entry flow, so a screen can refresh only
     * the part that changed instead of all of them.
     */
    public static final String MERCHANT_ENTRY_FRAGMENT_UPDATE_QUALIFICATION_INFORMATION = "MERCHANT_ENTRY_FRAGMENT_UPDATE_QUALIFICATION_INFORMATION";
    public static final String MERCHANT_ENTRY_FRAGMENT_UPDATE_INFO = "MERCHANT_ENTRY_FRAGMENT_UPDATE_INFO";
    public static final String MERCHANT_ENTRY_FRAGMENT_UPDATE_DISPOSAL_PAGE = "MERCHANT_ENTRY_FRAGMENT_UPDATE_DISPOSAL_PAGE";

    /**
     * The in-audit update and the pending-disposal delete are separate signals, so a listener for
     * one ignores the other.
     */
    public static final String MERCHANT_ENTRY_IN_AUDIT_FRAGMENT_UPDATE_VALUE = "MERCHANT_ENTRY_IN_AUDIT_FRAGMENT_UPDATE_VALUE";
    public static final String MERCHANT_ENTRY_PENDING_DISPOSAL_FRAGMENT_DELETE_VALUE = "MERCHANT_ENTRY_PENDING_DISPOSAL_FRAGMENT_DELETE_VALUE";
    public static final String MERCHANT_ENTRY_ACTIVITY_UPDATE_LIST = "MERCHANT_ENTRY_ACTIVITY_UPDATE_LIST";


    /**
     * REFRESH_DISPOSAL_PAGE is a separate value from MERCHANT_ENTRY_FRAGMENT_UPDATE_DISPOSAL_PAGE,
     * so a receiver listening for one does not hear the other.
     */
    public static final String REFRESH_DISPOSAL_PAGE = "REFRESH_DISPOSAL_PAGE";

    /**
     * A generic key for a store id. Other keys below, such as RELEASE_GOOD_ACTIVITY_STORE_ID,
     * carry a store id under their own names.
     */
    public static final String STORE_ID = "STORE_ID";

    /**
     * The shop and operate main screens each have their own store-info update key, so each screen
     * can be told to refresh on its own.
     */
    public static final String MAIN_SHOP_ACT_UPDATE_STORE_INFO = "MAIN_SHOP_ACT_UPDATE_STORE_INFO";
    public static final String MAIN_OPERATE_ACT_UPDATE_STORE_INFO = "MAIN_OPERATE_ACT_UPDATE_STORE_INFO";

    /**
     * Audit and not-passed screens have separate refresh keys.
     */
    public static final String IN_AUDIT_ACT_REFRESH = "IN_AUDIT_ACT_REFRESH";
    public static final String NOT_PASS_ACT_REFRESH = "NOT_PASS_ACT_REFRESH";

    /*
    选择商铺分类传值
     */
    public static final int SELECT_SHOP_CLASSIFY_OK = 258;
    /**
     * The integer codes in this class run from 257 to 325. A handler tells screens apart only by
     * these numbers, so a new code should take a value not already listed.
     */
    public static final int SELECT_SHOP_CLASSIFY = 257;
    /**
     * The selected classification travels back under this key, after the OK code 258 tells the
     * caller that a choice was made.
     */
    public static final String SELECT_SHOP_CLASSIFY_OK_DATA = "SELECT_SHOP_CLASSIFY_OK_DATA";

    /*
    开通商铺关闭所有
     */
    public static final String OPEN_SHOP_FINISH_ALL = "OPEN_SHOP_FINISH_ALL";

    /*
    图库选择返回string
     */
    public static final int PHOTO_ACTIVITY_START_BACK = 259;
    /**
     * The photo flow uses 259 to start, 260 for a successful selection and 261 for a second start
     * path. Its string keys carry the image list, the selection, the maximum count and the preview
     * list.
     */
    public static final String PHOTO_ACTIVITY_UPDATE_IMAGE_LIST = "PHOTO_ACTIVITY_UPDATE_IMAGE_LIST";
    public static final int PHOTO_ACTIVITY_SELECT_SUCCESS_BACK = 260;
    public static final String PHOTO_ACTIVITY_SELECT_BACK_STR = "PHOTO_ACTIVITY_SELECT_BACK_STR";
    /**
     * This key carries the highest number of images that may be picked. The picking screen reads
     * it by this text.
     */
    public static final String PHOTO_ACTIVITY_SELECT_MAX_SUM = "PHOTO_ACTIVITY_SELECT_MAX_SUM";
    public static final String PHOTO_ACTIVITY_TO_PREVIEW_LIST = "PHOTO_ACTIVITY_TO_PREVIEW_LIST";
    public static final int PHOTO_ACTIVITY_START_OVER_BACK_TWO = 261;

    /*
    相册返回string
     */
    public static final String PHOTO_ALBUM_ACTIVITY_SLEECT_BACK = "PHOTO_ALBUM_ACTIVITY_SLEECT_BACK";
    /**
     * The album screen keeps its own selection and image-list keys, separate from the photo
     * screen's keys above.
     */
    public static final String PHOTO_ALBUM_ACTIVITY_UPDATE_IMAGE_LIST = "PHOTO_ALBUM_ACTIVITY_UPDATE_IMAGE_LIST";

    /*
    聊天界面相机传值
     */
    public static final int CUSTOM_SERVICE_ACT_CAMERA_BACK = 311;
    /**
     * Chat camera and image-selection codes sit at 311 and 312, outside the 259-281 run used by
     * the photo and product screens.
     */
    public static final int CUSTOM_SERVICE_ACTIVITY_SELECT_IMAGE_BACK = 312;

    /**
     * The report screen's image-selection code is 262, next to the photo codes.
     */
    public static final int REPORT_ACTIVITY_SELECT_IMAGE_BACK = 262;

    /**
     * Preview uses 263 to select and 264 for success. The chosen images come back under
     * PREVIEW_PICTURES_ACT_IMAGE_SUCCESS_BACK_STR.
     */
    public static final int PREVIEW_PICTURES_ACT_SELECT_PREVIEW_IMAGE_BACK = 263;
    public static final int PREVIEW_PICTURES_ACT_IMAGE_SUCCESS_BACK = 264;
    public static final String PREVIEW_PICTURES_ACT_IMAGE_SUCCESS_BACK_STR = "PREVIEW_PICTURES_ACT_IMAGE_SUCCESS_BACK_STR";

    /**
     * Release-goods codes and keys: 265 returns a classification, and the string key carries the
     * image list on to the preview screen.
     */
    public static final int RELEASE_GOOD_ACT_SELECT_CLASSIFY_BACK = 265;
    public static final String RELEASE_GOOD_ACT_TO_PREVIEW_PICTURES_IMAGE_LSIT = "RELEASE_GOOD_ACT_TO_PREVIEW_PICTURES_IMAGE_LSIT";

    /**
     * A key telling the photo screen whether a selection is for preview, as opposed to a final
     * pick.
     */
    public static final String PHOTO_ACTIVITY_SELECT_IS_PREVIEW = "PHOTO_ACTIVITY_SELECT_IS_PREVIEW";

    /**
     * The agreement screen takes a title and a tag under two separate keys.
     */
    public static final String AGRESS_ACTIVITY_TITLE = "AGRESS_ACTIVITY_TITLE";
    public static final String AGRESS_ACTIVITY_TAG = "AGRESS_ACTIVITY_TAG";


    /**
     * The key for handing a product-analysis info object to the next screen.
     */
    public static final String GOOD_ANALYSIS_ACT_TO_INFO_BEAN = "GOOD_ANALYSIS_ACT_TO_INFO_BEAN";

    /**
     * The classification id, name and mark are passed under three keys, so the receiver reads each
     * one separately.
     */
    public static final String SHOP_CLASSIFY_GOOD_ACT_CLASSIFY_ID = "SHOP_CLASSIFY_GOOD_ACT_CLASSIFY_ID";

    public static final String RELEASE_GOOD_ACT_BACK_GOOD_ID = "RELEASE_GOOD_ACT_BACK_GOOD_ID";

    public static final String SHOP_CLASSIFY_GOOD_ACT_CLASSIFY_NAME = "SHOP_CLASSIFY_GOOD_ACT_CLASSIFY_NAME";
    public static final String SHOP_CLASSIFY_GOOD_ACT_CLASSIFY_MARK = "SHOP_CLASSIFY_GOOD_ACT_CLASSIFY_MARK";

    /**
     * GOOD_INFO_ACT_GOOD_ID and RELEASE_GOOD_ACT_BACK_GOOD_ID are different texts, so a good id
     * sent under one is not found under the other.
     */
    public static final String GOOD_INFO_ACT_GOOD_ID = "GOOD_INFO_ACT_GOOD_ID";

    /**
     * The discount info screen receives an updated time and a data object under two keys.
     */
    public static final String DISCOUNT_INFO_ACTIVITY_UPDATE_TIME = "DISCOUNT_INFO_ACTIVITY_UPDATE_TIME";
    public static final String DISCOUNT_INFO_ACTIVITY_INTENT_BEAN = "DISCOUNT_INFO_ACTIVITY_INTENT_BEAN";

    //添加发布界面分类选择
    public static final int RELEASE_GOOD_ACT_SELECT_SHOP_CLASSIFY_BACK = 272;
    /**
     * The release-goods screen uses 272 to return a shop classification, alongside a key for
     * opening that selection.
     */
    public static final String RELEASE_GOOD_ACT_TO_SELECT_SHOP_CLASSIFY = "RELEASE_GOOD_ACT_TO_SELECT_SHOP_CLASSIFY";

    //选择优惠商品返回
    public static final int ADD_DISCOUNT_PACKAGE_ACTIVITY_SELECT_GOOD_BACK = 276;
    public static final int ADD_DISCOUNT_ACTIVITY_SELECT_GOOD_BACK = 276;
    //图文描述保存返回
    public static final String GRAPHIC_DESCRIPTION_ACTIVITY_SAVE_BACK_STR = "GRAPHIC_DESCRIPTION_ACTIVITY_SAVE_BACK_STR";
    /**
     * The code for picking images for product specifications.
     */
    public static final int RELEASE_GOOD_ACT_TO_SELECT_GOOD_SPECIFICATIONS_IMAGE = 278;
    /**
     * SELECT_LOCATION_ACTIVITY_SELECT_LOCATION_SUCCESS is 313, while
     * SELECT_LOCATION_ACTIVITY_SELECT_LOCATION_BACK further down is 320, so a handler matching
     * location results compares against two different numbers.
     */
    public static final int SELECT_LOCATION_ACTIVITY_SELECT_LOCATION_SUCCESS = 313;

    /**
     * The return code from the deposit screen reached through the certification contract.
     */
    public static final int CERTIFICATION_CONTRACT_ACTIVITY_TO_SHOP_DEPOSIT_ACTIVITY_BACK = 310;
    /************************* 商家认证 **************************/

    /*
    商家认证Activity传值s
     */
    public static final int SHOP_INTRODUCTION_ACT_SELECT_MAIN_BUSINESS_BACK = 279;
    /**
     * Main-business selection uses 279 to open and 280 for success. The earlier choice is sent in,
     * and the result comes back under SELECT_MAIN_BUSINESS_SUCCESS_BACK_DATA.
     */
    public static final int SELECT_MAIN_BUSINESS_SUCCESS_BACK = 280;
    public static final String SHOP_INTRODUCTION_ACT_TO_SELECT_MAIN_BUSINESS_ACT_LAST_SELECT_DATA = "SHOP_INTRODUCTION_ACT_TO_SELECT_MAIN_BUSINESS_ACT_LAST_SELECT_DATA";

    //商铺介绍界面选择门头图
    public static final int SHOP_INTRODUCTION_ACT_SELECT_HEAD_IMAGE = 281;
    public static final String SELECT_MAIN_BUSINESS_SUCCESS_BACK_DATA = "SELECT_MAIN_BUSINESS_SUCCESS_BACK_DATA";

    /**
     * The graphic description save code is 275. Its saved content returns under
     * GRAPHIC_DESCRIPTION_ACTIVITY_SAVE_BACK_STR, declared earlier.
     */
    public static final int GRAPHIC_DESCRIPTION_ACTIVITY_SAVE_BACK = 275;
    public static final String ADD_DISCOUNT_ACTIVITY_SELECT_GOOD_SUCCESS_BACK_VALUE = "ADD_DISCOUNT_ACTIVITY_SELECT_GOOD_SUCCESS_BACK_VALUE";
    public static final int ADD_DISCOUNT_ACTIVITY_SELECT_GOOD_SUCCESS_BACK = 276;
    /**
     * This key limits how many discount goods can be selected. The picked goods return under
     * ADD_DISCOUNT_ACTIVITY_SELECT_GOOD_SUCCESS_BACK_VALUE.
     */
    public static final String SELECT_DISCOUNT_GOOD_ACTIVITY_MAX_SELECT_SUM = "SELECT_DISCOUNT_GOOD_ACTIVITY_MAX_SELECT_SUM";

    /**
     * This key carries a scroll position for the graphic description screen.
     */
    public static final String GRAPHIC_DESCRIPTION_ACTIVITY_SCROLL_POSITION = "GRAPHIC_DESCRIPTION_ACTIVITY_SCROLL_POSITION";

    //资质信息传值
    public static final int QUALIFICATION_INFORMATION_ACTIVITY_TO_SUBJECT_QUALIFICATION_BACK = 290;
    /**
     * Qualification screens each have their own code: subject 290, legal representative 293 and
     * special 297. Their success returns use 291, 296 and 304.
     */
    public static final int QUALIFICATION_INFORMATION_ACTIVITY_TO_LEGAL_REPRESENTATIVE_BACK = 293;
    public static final int QUALIFICATION_INFORMATION_ACTIVITY_TO_SPECIAL_QUALIFICATION_BACK = 297;

    //营业执照填写EDIT传值
    public static final int SUBJECT_QUALIFICATION_ACTIVITY_SELECT_BUSINESS_LICENSE_BACK = 292;
    /**
     * Special qualification uses 304 for success and 305 for picking a licence image.
     */
    public static final int SPECIAL_QUALIFICATION_SUCCESS_BACK = 304;
    public static final int SPECIAL_QUALIFICATION_SELECT_LICENSE_IMAGE_BACK = 305;

    //身份证正反面传值
    public static final int LEGAL_REPRESENTATIVE_SELECT_HAND_FRONT_PHOTO_BACK = 294;
    /**
     * Legal representative codes: 294 for the hand-held front photo, 295 for the reverse side and
     * 296 for success.
     */
    public static final int LEGAL_REPRESENTATIVE_SELECT_REVERSE_SIDE_FRONT_BACK = 295;
    public static final int LEGAL_REPRESENTATIVE_SUCCESS_BACK = 296;
    //成功返回上一界面
    public static final int SUBJECT_QUALIFICATION_SUCCESS_BACK = 291;
    //添加优惠EDIT传值
    public static final String ADD_DISCOUNT_ACTIVITY_EDIT_INFO = "ADD_DISCOUNT_ACTIVITY_EDIT_INFO";
    //开通商铺店铺信息传值
    public static final int SHOP_INFO_ACTIVITY_SELECT_IMAGE = 277;
    /**
     * Shop info image picks use 277 for the general image, 288 for the doorway and 289 for the
     * environment photo.
     */
    public static final int SHOP_INFO_ACT_SELECT_SHOP_DOORWAY_PHOTO_IMAGE = 288;
    public static final int SHOP_INFO_ACT_SELECT_SHOP_ENVIRONMENT_PHOTO_IMAGE = 289;

    /*
    优惠券删除后的广播key
     */
    public static final String COUPON_ITEM_FRAGMENT_DELETE_REFRESH = "COUPON_ITEM_FRAGMENT_DELETE_REFRESH";
    /**
     * Coupon lists use separate signals: one after a delete and one for a plain refresh.
     */
    public static final String COUPON_ITEM_FRAGMENT_REFRESH = "COUPON_ITEM_FRAGMENT_REFRESH";

    /*
    商品相关界面传值
     */
    public static final String RELEASE_GOOD_ACTIVITY_STORE_ID = "RELEASE_GOOD_ACTIVITY_STORE_ID";
    /**
     * These keys pass a store id and a flag saying whether data is being returned.
     */
    public static final String RELEASE_GOOD_ACTIVITY_IS_BACK_DATA = "RELEASE_GOOD_ACTIVITY_IS_BACK_DATA";
    /**
     * Codes 273 and 274 are for graphic description images and for opening the add screen.
     */
    public static final int GRAPHIC_DESCRIPTION_ACTIVITY_IMAGE_BACK = 273;
    public static final int TO_ADD_GRAPHIC_DESCRIPTION_ACTIVITY = 274;

    /**
     * Codes for a successful recharge payment, 306, and for returning after a deposit payment,
     * 308.
     */
    public static final int RECHARGE_CENTER_ACTIVITY_PAY_SUCCESS_BACK = 306;

    public static final int PAY_DEPOSIT_SUCCESS_ACT_BACK = 308;

    /**
     * The shop deposit flow uses 307 to open the payment and 309 when the payment success screen
     * returns.
     */
    public static final int SHOP_DEPOSIT_ACTIVITY_TO_PAY_DEPOSIT = 307;

    public static final int SHOP_DEPOSIT_ACTIVITY_TO_PAY_DEPOSIT_SUCCESS_ACTIVITY_BACK = 309;

    /**
     * Location selection returns 320. The chosen value comes back under
     * SELECT_LOCATION_ACTIVITY_SELECT_SUCCESS_VALUE.
     */
    public static final int SELECT_LOCATION_ACTIVITY_SELECT_LOCATION_BACK = 320;

    /**
     * Resubmitting a good uses 321, and its success uses 322.
     */
    public static final int RELEASE_GOOD_ACT_RESUBMIT_GOOD = 321;

    public static final int RELEASE_GOOD_ACT_RESUBMIT_GOOD_SUCCESS = 322;

    /**
     * Image clipping uses 323 to start and 324 once it is saved. The path to write to is passed
     * under CLIP_IMAGE_ACT_SAVE_PATH.
     */
    public static final int CLIP_IMAGE_ACT_CLIP_IMAGE = 323;
    public static final String CLIP_IMAGE_ACT_SAVE_PATH = "CLIP_IMAGE_ACT_SAVE_PATH";

    public static final int CLIP_IMAGE_ACT_SAVE_SUCCESS_BACK = 324;

    /**
     * The code for picking a group when adding a quick response.
     */
    public static final int ADD_QUICK_RESPONSE_ACT_SELECT_GROUP = 325;

    /**
     * This key passes the chosen good's info from discount selection.
     */
    public static final String SELECT_DISCOUNT_ACTIVITY_SELECT_GOOD_INFO = "SELECT_DISCOUNT_ACTIVITY_SELECT_GOOD_INFO";

    public static final String SELECT_LOCATION_ACTIVITY_SELECT_SUCCESS_VALUE = "SELECT_LOCATION_ACTIVITY_SELECT_SUCCESS_VALUE";

    /**
     * This key passes the search type to the warehouse goods search.
     */
    public static final String WAREHOUSE_GOOD_SEARCH_ACTIVITY_SEARCH_TYPE = "WAREHOUSE_GOOD_SEARCH_ACTIVITY_SEARCH_TYPE";

    public static final String[] testImage = {
            "file:///android_asset/show_image_1.jpg", "file:///android_asset/show_image_2.jpg",
            "file:///android_asset/show_image_3.jpg", "file:///android_asset/show_image_4.jpg",
            "file:///android_asset/show_image_5.jpg", "file:///android_asset/show_image_6.jpg",
            "file:///android_asset/show_image_7.jpg", "file:///android_asset/show_image_8.jpg",
            "file:///android_asset/show_image_9.jpg", "file:///android_asset/show_image_10.jpg",
            "file:///android_asset/show_image_11.jpg", "file:///android_asset/show_image_12.jpg",
            "file:///android_asset/show_image_13.jpg", "file:///android_asset/show_image_14.jpg",
            "file:///android_asset/show_image_15.jpg", "file:///android_asset/show_image_16.jpg",
    };


    /**************** 服务器地址 ****************/
    public static final String HTTP_URL = "https://api.shop.example/";

    /**
     * MODE_URL holds the same text as HTTP_URL, and every endpoint in this class concatenates
     * HTTP_URL. Because HTTP_URL is a compile-time constant, each concatenation is folded into the
     * classes that use it, so those classes must be recompiled after the base changes.
     */
    public static final String MODE_URL = "https://api.shop.example/";

    /**
     * The operator analysis endpoint, kept apart from the merchants user-info group that follows.
     */
    public static final String USER_INFO_OPERATER_INFO = HTTP_URL + "/operater/analysis";
    /*
    获取用户信息列表请求接口
     */
    //进入商铺更新状态
    public static final String USER_INFO_SWITCH_STORE = HTTP_URL + "/merchants/userInfo/switchStore";
    //获取商铺列表
    public static final String USER_INFO_LIST_STORE = HTTP_URL + "/merchants/userInfo/listStore";
    //获取用户收藏列表
    public static final String USER_INFO_LIST_COLLECT = HTTP_URL + "/merchants/userInfo/listCollect";
    //获取用户关注列表
    public static final String USER_INFO_LIST_ATTENTION = HTTP_URL + "/merchants/userInfo/listAttention";
    //获得商铺信息
    public static final String USER_INFO_GET_STORE_INFO = HTTP_URL + "/merchants/userInfo/getStoreInfo";
    //更新商铺名字
    public static final String UPDATE_STORE_NAME = HTTP_URL + "/merchants/userInfo/updateStoreName";
    //更新商铺图片
    public static final String UPDATE_STORE_IMAGE = HTTP_URL + "/merchants/userInfo/updateHeadImg";
    //更新商铺信息
    public static final String UPDATE_STORE_INFO = HTTP_URL + "/merchants/userInfo/updateStoreInfo";
    //获取二维码图片
    public static final String GET_STORE_QR_CODE = HTTP_URL + "/merchants/userInfo/qrCode";
    //更新商铺公告
    public static final String USER_INFO_UPDATE_STORE_ANNOUNCEMENT = HTTP_URL + "/merchants/userInfo/updateStoreAnnouncement";
    //更新商铺联系电话
    public static final String USER_INFO_UPDATE_STORE_PHONE_NUMBER = HTTP_URL + "/merchants/userInfo/updateStorePhoneNumber";
    //更新商铺地址
    public static final String USER_INFO_UPDATE_STORE_ADDRESS = HTTP_URL + "/merchants/userInfo/updateStoreAddress";
    //获取电话号码
    public static final String USER_INFO_GET_USER_PHONE = HTTP_URL + "/merchants/userInfo/getUserPhone";
    //获取版本号
    public static final String APP_VERSION = HTTP_URL + "/merchants/appVersion";

    //获取帮助信息
    public static final String MERCHANTS_GET_SYS_HELP = HTTP_URL + "/merchants/help/getSysHelp";
    //反馈信息
    public static final String MERCHANTS_FEEDBACK = HTTP_URL + "/merchants/feedback";


    /*
    验证码请求接口
     */
    public static final String SMS_SEND = HTTP_URL + "/merchants/user/smsSend";
    //登录请求接口
    public static final String LOGIN_PASSWORD = HTTP_URL + "/merchants/user/login";
    //验证码登录请求接口
    public static final String LOGIN_VERIFICATION_CODE = HTTP_URL + "/merchants/user/register";
    //重置密码请求接口
    public static final String RESET_PASSWORD = HTTP_URL + "/merchants/user/changePassword";
    //获取认证信息
    public static final String CERTIFICATION_GET_CHECK_INFO = HTTP_URL + "/merchants/certification/getCheckInfo";
    //添加商铺门头图片信息基本信息
    public static final String CERTIFICATION_ADD_STORE_INFO = HTTP_URL + "/merchants/certification/addStoreInfo";
    //获取当前在那个界面
    public static final String CERTIFICATION_GET_USER_CERTIFICATION = HTTP_URL + "/merchants/certification/getUserCertification";
    //获取商家信息
    public static final String CERTIFICATION_GET_MERCHANTS = HTTP_URL + "/merchants/user/getMerchants";
    //验证是否签约合同
    public static final String CERTIFICATION_CHECK_SIGNING = HTTP_URL + "/merchants/certification/checkSigning";
    //获取所有已经选择的主推商品信息
    public static final String GET_MAIN_BUSINESS = HTTP_URL + "/merchants/certification/getMainBusiness";
    //新增门店主推商品
    public static final String CERTIFICATION_ADD_STORE = HTTP_URL + "/merchants/certification/addStore";
    //获取暂存的商铺信息
    public static final String GET_STORE_INFO = HTTP_URL + "/merchants/certification/getStoreInfo";
    //获取暂存的门店主推信息
    public static final String GET_STORE_CONTENT = HTTP_URL + "/merchants/certification/getStoreContent";
    //添加主体资质信息
    public static final String CERTIFICATION_ADD_BUSINESS_LICENSE = HTTP_URL + "/merchants/certification/addBusinessLicense";
    //获取主体资质信息
    public static final String CERTIFICATION_GET_BUSINESS_LICENSE = HTTP_URL + "/merchants/certification/getBusinessLicense";
    //添加法人信息
    public static final String CERTIFICATION_ADD_LEGAL_INFO = HTTP_URL + "/merchants/certification/addLegalInfo";
    //获取法人信息
    public static final String CERTIFICATION_GET_APITUDE_INFO = HTTP_URL + "/merchants/certification/getApitudeInfo";
    //添加特殊资质信息
    public static final String CERTIFICATION_ADD_SPECIAL_INFO = HTTP_URL + "/merchants/certification/addSpecialInfo";
    //获取特殊资质信息
    public static final String CERTIFICATION_GET_SPECIAL_INFO = HTTP_URL + "/merchants/certification/getSpecialInfo";
    //获取资质资料
    public static final String CERTIFICATION_APTITUDE_INFO = HTTP_URL + "/merchants/certification/aptitudeInfo";
    //上传单个文件
    public static final String UPLOAD_FILE = HTTP_URL + "/merchants/certification/uploadFile";
    //上传多个文件
    public static final String UPLOAD_FILES = HTTP_URL + "/merchants/certification/uploadFiles";
    //暂存审核信息
    public static final String CERTIFICATION_SUSPEND = HTTP_URL + "/merchants/certification/suspend";
    //去审核
    public static final String CERTIFICATION_TO_AUDIT = HTTP_URL + "/merchants/certification/toAudit";
    //撤回审核
    public static final String WITHDRAW_AUDIT = HTTP_URL + "/merchants/certification/withdraw";
    //获得用户认证信息
    public static final String CERTIFICATION_AUTHENTICATED = HTTP_URL + "/merchants/certification/authenticated";
    //支付宝支付
    public static final String CERTIFICATION_ALI_PAY = HTTP_URL + "/merchants/order/aliPay";
    //微信支付
    public static final String CERTIFICATION_WX_PAY = HTTP_URL + "/merchants/order/weChatPay";
    //再次审核
    public static final String REAUDIT = HTTP_URL + "/merchants/certification/reSubmit";

    /**
     * The endpoint for cancelling a shop, under the same certification prefix as the audit
     * endpoints above.
     */
    public static final String CANCEL_SHOP = HTTP_URL + "/merchants/certification/cancellation";

    /**
     * Product analysis endpoints for product detail, list query and product header. They have no
     * merchants prefix.
     */
    public static final String PRODUCT_ANALYSIS_VIEW_PRODUCT_DETAIL = HTTP_URL + "/productAnalysis/viewProductDetail";
    public static final String PRODUCT_ANALYSIS_QUERY_LIST = HTTP_URL + "/productAnalysis/queryList";
    public static final String PRODUCT_ANALYSIS_FIND_PRODUCT_HEAD = HTTP_URL + "/productAnalysis/findProductHead";

    //添加商品卷
    public static final String COUPONS_ADD_COUPONS = HTTP_URL + "/coupons/addCoupons";
    //查询商品卷
    public static final String COUPONS_QUERY_LIST_COUPONS = HTTP_URL + "/coupons/queryListCoupons";
    //删除商品卷
    public static final String COUPONS_DELETE_COUPONS = HTTP_URL + "/coupons/deleteCoupons";

    //查询店铺分类
    public static final String GOOD_GET_STORE_CLASSIFICATION = HTTP_URL + "/goods/getStoreClassificationOneNum";
    //添加店铺分类
    public static final String GOOD_ADD_STORE_CLASSIFICATION = HTTP_URL + "/goods/addZyStoreClassificationOne";
    //添加店铺二级分类
    public static final String GOOD_ADD_STORE_TWO_CLASSIFICATION = HTTP_URL + "/goods/addZyStoreClassificationTow";
    //删除店铺分类
    public static final String GOOD_DELETE_STORE_CLASSIFICATION = HTTP_URL + "/goods/deleteStoreClassificationOne";
    //删除店铺二级分类
    public static final String GOOD_DELETE_STORE_TWO_CLASSIFICATION = HTTP_URL + "/goods/deleteStoreClassificationTow";
    //修改店铺一级分类名字
    public static final String GOOD_UPDATE_STORE_CLASSIFICATION_NAME = HTTP_URL + "/goods/updateZyStoreClassificationOne";
    //修改店铺二级分类名字
    public static final String GOOD_UPDATE_STORE_TWO_CLASSIFICATION_NAME = HTTP_URL + "/goods/updateStoreClassificationTow";
    //获取店铺商品列表
    public static final String GOOD_GET_GOODS_DETAILS_LIST = HTTP_URL + "/goods/getGoodsDetailsVOList";
    //更新商品上下架
    public static final String GOOD_UPDATE_GOODS_SHELF = HTTP_URL + "/goods/updateGoodsShelf";
    //获取商品分类
    public static final String GOOD_SHOP_CLASSIFICATION = HTTP_URL + "/goods/getZyClassification";
    /**
     * GOOD_ZY_CLASSIFICATION and GOOD_SHOP_CLASSIFICATION build the same URL, so either name
     * reaches the same endpoint.
     */
    public static final String GOOD_ZY_CLASSIFICATION = HTTP_URL + "/goods/getZyClassification";
    //查询商品
    public static final String GOOD_GET_GOODS_INFO = HTTP_URL + "/goods/getStoreGoodsDetailsVO";
    //更新商品
    public static final String GOOD_UPDATE_GOOD = HTTP_URL + "/goods/updateGoods";
    //添加商品
    public static final String GOOD_ADD_GOOD = HTTP_URL + "/goods/addGoods";
    //查询商品
    public static final String GOOD_GET_GOODS_RELEASE_INFO = HTTP_URL + "/goods/goodsVO";
    //删除商品
    public static final String GOOD_DELETE_GOODS = HTTP_URL + "/goods/deleteGoods";
    //上传商品图片
    public static final String GOOD_UPLOAD_FILE = HTTP_URL + "/goods/upladFile";
    //搜索商品详情列表
    public static final String GOOD_SEARCH_GOOD_LIST = HTTP_URL + "/goods/selectWarehouseGoodsDetailsVOList";
    //搜索我的仓库商品详情列表
    public static final String GOOD_GET_WAREHOUSE_GOODS_DETAILS_LIST = HTTP_URL + "/goods/getWarehouseGoodsDetailsVOList";
    //查询商品规格名字
    public static final String QUERY_ALL_SPEC = HTTP_URL + "/goods/queryAttributeByCategoryId";
    //添加商品规格名字
    public static final String ADD_SPEC_NAME = HTTP_URL + "/goods/addAttributeKey";
    //删除商品规格名字
    public static final String DELETE_SPEC_NAME = HTTP_URL + "/goods/deleteAttributeKey";
    //添加商品规格下面的值
    public static final String ADD_SPEC_VALUE = HTTP_URL + "/goods/addAttributeValue";
    //删除商品规格下面的值
    public static final String DELETE_SPEC_VALUE = HTTP_URL + "/goods/deleteAttributeValue";
    //搜索商品的规格值
    public static final String QUERY_SPEC_VALUE = HTTP_URL + "/goods/queryAttributeValueByKey";
    //更新商品分类
    public static final String GOOD_UPDATE_STORE_GOODS_CLASSIFICATION = HTTP_URL + "/goods/updateStoreGoodsClassification";

    //查询优惠劵包
    public static final String DISCOUNT_PACKAGE_QUERY_LIST = HTTP_URL + "/discountPackage/queryList";
    //删除优惠劵包
    public static final String DISCOUNT_PACKAGE_DELETE_DISCOUNT_PACKAGE = HTTP_URL + "/discountPackage/deleteCouponsPackAge";
    //添加优惠劵包
    public static final String DISCOUNT_PACKAGE_ADD_DISCOUNT_PAGE = HTTP_URL + "/discountPackage/addDiscountPage";

}
