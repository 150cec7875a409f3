/*
 * Drives the merchant-entry and open-shop application through its screens against the backend that
 * AppDriver exposes. Each test seeds the gallery with six images, fixes the device location,
 * registers a fresh merchant with newMerchant, and then taps through introduction, shop details,
 * qualifications and contract for the entity or the individual flow. Along the way it asserts
 * which buttons stay disabled and which validation messages appear. The store's progress is read
 * back with status, and the backend's approveStore and rejectStore move the store through review
 * so the merchant-entry tabs can be checked. The helpers confirm, pickDate, fillBusinessLicence
 * and fillLegalPerson are shared steps, and the two fill helpers expect the first ID number typed
 * to be rejected.
 */
package com.ixrotro.smell.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.activity.MainShopActivity;
import com.ixrotro.smell.shop.activity.openShop.CertificationContractActivity;
import com.ixrotro.smell.shop.activity.openShop.LegalRepresentativeActivity;
import com.ixrotro.smell.shop.activity.openShop.QualificationInformationActivity1;
import com.ixrotro.smell.shop.activity.openShop.QualificationInformationActivity;
import com.ixrotro.smell.shop.activity.openShop.ShopIntroductionActivity1;
import com.ixrotro.smell.shop.activity.openShop.ShopIntroductionActivity;
import com.ixrotro.smell.shop.activity.openShop.ShopOpeningInfoActivity1;
import com.ixrotro.smell.shop.activity.openShop.ShopOpeningInfoActivity;
import com.ixrotro.smell.shop.activity.openShop.ShopOpeningProcessActivity1;
import com.ixrotro.smell.shop.activity.openShop.ShopOpeningProcessActivity;
import com.ixrotro.smell.shop.activity.openShop.ShopOpeningProcessTypeActivity;
import com.ixrotro.smell.shop.activity.openShop.ShopOpeningSuccessActivity;
import com.ixrotro.smell.shop.activity.openShop.SpecialQualificationActivity;
import com.ixrotro.smell.shop.activity.openShop.SubjectQualificationActivity;
import com.ixrotro.smell.shop.activity.setting.AgreeActivity;
import com.ixrotro.smell.shop.activity.setting.MerchantEntryActivity;
import com.ixrotro.smell.shop.fragment.MerchantEntryCertifiedFragment;
import com.ixrotro.smell.shop.fragment.MerchantEntryInAuditFragment;
import com.ixrotro.smell.shop.fragment.MerchantEntryPendingDisposalFragment;
import com.ixrotro.smell.shop.start.AppDriver;

import java.awt.Color;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs K1–K15 (merchant entry and the open-shop application, entity and individual flows). */
public class OpenShopJobsTest extends StoreJobTest {

    /** A new merchant logs in with an SMS code (which registers it) and, having no store, lands on merchant entry. */
    private String newMerchant() {
        String phone = freshPhone("1365678");
        app.type("login_act_phone_login_phone_edit", phone).tap("login_act_click_verification_code");
        // Sending the code is confirmed by an alert, which is dismissed before the code field is
        // used.
        assertEquals("发送短信验证码成功", alert());
        dismissAlerts();
        // The code typed is the last one the backend sent to this phone number.
        app.type("login_act_phone_login_verification_code_edit", AppDriver.backend().lastSmsCode(phone)).tap("login_act_click_login");
        // With no store yet, the login ends on merchant entry rather than the main shop screen.
        app.top(MerchantEntryActivity.class);
        return phone;
    }

    @Test
    public void newMerchantAppliesAsAnEntitySignsAndOpensTheStoreOnceApproved() throws Exception {
        // Six colour images seed the gallery used by the photo steps, and the device location is
        // fixed before the flow starts.
        gallery(Color.ORANGE, Color.GRAY, Color.PINK, Color.CYAN, Color.MAGENTA, Color.BLUE);
        app.location(30.2730, 120.1640);
        String phone = newMerchant();

        app.tap("merchant_entry_act_click_open_shop");
        app.top(ShopOpeningProcessTypeActivity.class);
        app.tap("tvEntity");
        app.top(ShopOpeningProcessActivity.class);
        // The continue button stays disabled until the protocol layout has been tapped.
        assertFalse(app.view("shop_opening_process_act_click_now_protocol").isEnabled());
        app.tap("shop_opening_process_act_protocol_layout").tap("shop_opening_process_act_click_now_protocol");

        // step 1: name, logo, main businesses
        app.top(ShopIntroductionActivity.class);
        app.type("shop_introduction_act_shop_name_edit", "本草堂");
        app.tap("shop_introduction_act_click_select_head_image_layout");
        Screens.pickPhotos(app, 0);
        app.tap("shop_introduction_act_click_select_main_business_layout");
        // The first pick is made under whichever first-level category is shown; then first-level
        // item 1 is chosen and its item 0 is picked as well.
        app.tap("select_main_business_second_classify_list_item_parent_layout#0");
        app.tap("select_main_business_first_classify_list_item_parent_layout#1");
        app.tap("select_main_business_second_classify_list_item_parent_layout#0");
        app.tap("select_main_business_act_save_back");
        app.top(ShopIntroductionActivity.class);
        // With name, logo and businesses set, the next step is enabled.
        assertTrue(app.view("shop_introduction_act_click_next_step").isEnabled());
        app.tap("shop_introduction_act_click_next_step");

        // step 2: contact, location on the map, detail line, door and environment photos
        app.top(ShopOpeningInfoActivity.class);
        app.type("shop_opening_info_act_shop_contact_name_edit", "赵掌柜");
        app.type("shop_opening_info_act_shop_contact_number_edit", "12345");
        app.tap("shop_opening_info_act_select_region_of_origin_layout");
        pickPlace("杭州大厦");
        app.tap("shop_opening_info_act_select_shop_doorway_photo_layout");
        Screens.pickPhotos(app, 1);
        app.tap("shop_opening_info_act_select_shop_environment_photo_layout");
        Screens.pickPhotos(app, 2);
        // With no detail address the next step stays disabled, and tapping it keeps the screen on
        // shop info.
        assertFalse(app.view("shop_opening_info_act_click_next_step").isEnabled());
        app.tap("shop_opening_info_act_click_next_step");
        app.top(ShopOpeningInfoActivity.class);
        app.type("shop_opening_info_act_shop_detailed_address_edit", "3楼301");
        app.tap("shop_opening_info_act_click_next_step");
        // Once every field is filled, the five-digit contact number is rejected by this alert; the
        // eleven-digit number typed next lets the step pass.
        assertEquals("请输入正确手机号码", alert());
        app.type("shop_opening_info_act_shop_contact_number_edit", "13912345678").tap("shop_opening_info_act_click_next_step");

        // step 3: qualifications
        app.top(QualificationInformationActivity.class);
        assertFalse(app.view("qualification_information_act_click_next_step").isEnabled());
        app.tap("qualification_information_act_subject_qualification_layout");
        fillBusinessLicence();
        app.tap("qualification_information_act_legal_representative_layout");
        fillLegalPerson("赵掌柜", "330106198805201234");
        app.tap("qualification_information_act_special_qualification_layout");
        app.top(SpecialQualificationActivity.class);
        // Submit stays disabled until a licence photo has been picked.
        assertFalse(app.view("special_qualification_act_click_submit_buttom").isEnabled());
        app.tap("special_qualification_act_click_license_image_add_icon");
        Screens.pickPhotos(app, 0);
        app.tap("special_qualification_act_click_submit_buttom");
        app.top(QualificationInformationActivity.class);
        app.tap("qualification_information_act_click_next_step");

        // step 4: contract summary and signing
        app.top(CertificationContractActivity.class);
        assertEquals("本草堂", app.text("certification_contract_act_show_shop_name"));
        // The contract's address is the picked place's full address followed by the detail line
        // typed in step 2.
        assertEquals("浙江省杭州市拱墅区武林广场1号杭州大厦3楼301", app.text("certification_contract_act_show_shop_address"));
        assertEquals("赵掌柜", app.text("certification_contract_act_show_shop_legal_representative_name"));
        assertEquals("330106198805201234", app.text("certification_contract_act_show_shop_legal_representative_number"));
        app.tap("certification_contract_act_submit_buttom");
        app.top(ShopOpeningSuccessActivity.class);
        // Signing the contract sets the store's status to 1.
        assertEquals(1, AppDriver.backend().stores(phone).get(0).getIntValue("status"));
        app.tap("shop_opening_success_act_click_over");
        // Finishing returns to the type choice, and its back button leads to merchant entry.
        app.top(ShopOpeningProcessTypeActivity.class);
        app.tap("shop_opening_process_act_back");
        app.top(MerchantEntryActivity.class);

        // After the backend approves the store and the app is relaunched, the login lands on the
        // main shop screen, which shows the store name.
        AppDriver.backend().approveStore(storeOf(phone));
        app.relaunch();
        app.top(MainShopActivity.class);
        assertEquals("本草堂", app.text("shop_frag_top_show_shop_name"));
    }

    @Test
    public void individualAppliesSignsAndTheApplicationIsWithdrawnRejectedResubmittedCertifiedAndDeregistered() throws Exception {
        gallery(Color.ORANGE, Color.GRAY, Color.PINK, Color.CYAN, Color.MAGENTA, Color.BLUE);
        app.location(30.2730, 120.1640);
        String phone = newMerchant();
        app.tap("merchant_entry_act_click_open_shop").tap("tvPersonal");

        // K8: the process, an example photo, the terms of service
        app.top(ShopOpeningProcessActivity1.class);
        app.tap("shop_opening_process_act_legal_representative_holds_identity_card");
        // The example dialog's title is checked, then its layout is tapped to leave it before the
        // terms are opened.
        assertEquals("法定代表人手持身份证照示例图", app.text("shop_opening_process_example_diagram_dialog_layout_show_title"));
        app.tap("shop_opening_process_example_diagram_dialog_layout_parent_layout");
        app.tap("shop_opening_info_act_terms_service");
        app.top(AgreeActivity.class);
        // The terms screen shows the agreement text; after its back button, the continue button is
        // still disabled until the protocol layout is tapped.
        assertTrue(app.text("agree_act_show_content").contains("开店申请中提交的店铺信息"));
        app.tap("agree_act_back");
        assertFalse(app.view("shop_opening_process_act_click_now_protocol").isEnabled());
        app.tap("shop_opening_process_act_protocol_layout").tap("shop_opening_process_act_click_now_protocol");

        // K9: name, logo, a main business that needs a special licence
        app.top(ShopIntroductionActivity1.class);
        app.tap("shop_introduction_act_click_select_head_image_layout");
        Screens.pickPhotos(app, 0);
        app.tap("shop_introduction_act_click_select_main_business_layout");
        app.tap("select_main_business_first_classify_list_item_parent_layout#2");
        app.tap("select_main_business_second_classify_list_item_parent_layout#1");
        app.tap("select_main_business_act_save_back");
        // Without a shop name the next step stays disabled, and tapping it keeps the screen on the
        // introduction.
        assertFalse(app.view("shop_introduction_act_click_next_step").isEnabled());
        app.tap("shop_introduction_act_click_next_step");
        app.top(ShopIntroductionActivity1.class);
        app.type("shop_introduction_act_shop_name_edit", "小满食铺").tap("shop_introduction_act_click_next_step");

        // K10: contact and location only
        app.top(ShopOpeningInfoActivity1.class);
        app.type("shop_opening_info_act_shop_contact_name_edit", "钱小满");
        app.type("shop_opening_info_act_shop_contact_number_edit", "13712345678");
        app.tap("shop_opening_info_act_select_region_of_origin_layout");
        pickPlace("中山北路菜市场");
        app.type("shop_opening_info_act_shop_detailed_address_edit", "12号摊位");
        app.tap("shop_opening_info_act_click_next_step");

        // K11, K13, K14: legal person and the special licence (no business licence for an individual)
        app.top(QualificationInformationActivity1.class);
        app.tap("qualification_information_act_legal_representative_layout");
        fillLegalPerson("钱小满", "33010619900101002X");
        app.tap("qualification_information_act_special_qualification_layout");
        app.tap("special_qualification_act_click_license_image_add_icon");
        Screens.pickPhotos(app, 1);
        app.tap("special_qualification_act_click_submit_buttom");
        app.top(QualificationInformationActivity1.class);
        app.tap("qualification_information_act_click_next_step");

        // K15
        app.top(CertificationContractActivity.class);
        assertEquals("小满食铺", app.text("certification_contract_act_show_shop_name"));
        app.tap("certification_contract_act_submit_buttom");
        app.tap("shop_opening_success_act_click_over");
        app.tap("shop_opening_process_act_back");
        // The store id is read after submission and is used for the backend's reject and approve
        // calls below.
        long storeId = storeOf(phone);

        // K2: in review, K3: withdrawn back to the drafts
        app.tap("tv_tab_title#1");
        assertEquals("小满食铺", app.text("merchant_entry_in_audit_list_item_show_name"));
        assertEquals("审核中", app.text("merchant_entry_in_audit_list_item_click_operation"));
        // Withdrawing from the in-review tab and confirming sets status 0 and moves the store back
        // to the drafts tab.
        app.tap("tv_operate");
        confirm();
        assertEquals(0, status(phone));
        app.tap("tv_tab_title#0");
        assertEquals("小满食铺", app.text("merchant_entry_pending_disposal_list_item_show_name"));

        // the unsigned contract reopened from the draft and signed again
        app.tap("merchant_entry_pending_disposal_list_item_check_status_layout");
        app.top(CertificationContractActivity.class);
        // The contract reopened from the draft keeps the address entered earlier: the picked
        // place's address plus the detail line.
        assertEquals("浙江省杭州市拱墅区中山北路310号中山北路菜市场12号摊位", app.text("certification_contract_act_show_shop_address"));
        app.tap("certification_contract_act_submit_buttom").tap("shop_opening_success_act_click_over");
        app.top(MerchantEntryActivity.class);
        // Signing again sets status 1.
        assertEquals(1, status(phone));

        // K4: rejected by the platform, resubmitted
        AppDriver.backend().rejectStore(storeId, "特殊资质照片不清晰");
        app.tap("tv_tab_title#1");
        // The in-review list is refreshed after the backend change so that the rejection and its
        // review-info row appear.
        refreshList(MerchantEntryInAuditFragment.class);
        assertEquals("审核失败", app.text("merchant_entry_in_audit_list_item_click_operation"));
        assertEquals("审核未通过", app.text("merchant_entry_examine_info_list_item_show_info#0"));
        app.tap("merchant_entry_examine_info_list_item_show_info#0");
        // Tapping the review row shows the backend's rejection reason as the alert's message, and
        // back closes that alert.
        assertEquals("特殊资质照片不清晰", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        app.back();
        app.tap("tv_operate");
        // Resubmitting and confirming returns the status to 1 and the row to in review.
        confirm();
        assertEquals(1, status(phone));
        assertEquals("审核中", app.text("merchant_entry_in_audit_list_item_click_operation"));

        // K5: certified, K6: deregistered
        AppDriver.backend().approveStore(storeId);
        app.tap("tv_tab_title#2");
        refreshList(MerchantEntryCertifiedFragment.class);
        assertEquals("小满食铺", app.text("merchant_entry_certified_list_item_show_name"));
        // A long press on the certified row reveals the cancel icon, and confirming it sets status
        // 4.
        app.longTap("merchant_entry_certified_list_item_parent_layout");
        app.tap("img_cancel_shop");
        confirm();
        assertEquals(4, status(phone));
    }

    @Test
    public void aDraftIsReopenedAtEachStepFromTheListAndSigned() throws Exception {
        // The first three gallery images hold text lines, and the later steps expect the licence
        // and ID forms to be filled from them.
        gallery("签发机关：杭州市公安局拱墅分局\n签发日期：20150601\n失效日期：20350601",
                "姓名：孙香香\n性别：女\n民族：汉\n出生：19920315\n住址：杭州市拱墅区朝晖路9号\n公民身份号码：330106199203154321",
                "社会信用代码：91330105MA2KXXXX1X\n单位名称：杭州香满园香料有限公司\n地址：杭州市拱墅区省府路2号\n法人：孙香香\n有效期：长期\n成立日期：2019年06月18日",
                Color.CYAN, Color.MAGENTA, Color.BLUE);
        app.location(30.2730, 120.1640);
        String phone = newMerchant();
        app.tap("merchant_entry_act_click_open_shop").tap("tvEntity");
        app.tap("shop_opening_process_act_protocol_layout").tap("shop_opening_process_act_click_now_protocol");
        app.type("shop_introduction_act_shop_name_edit", "香满园");
        app.tap("shop_introduction_act_click_select_head_image_layout");
        Screens.pickPhotos(app, 0);
        app.tap("shop_introduction_act_click_select_main_business_layout");
        app.tap("select_main_business_second_classify_list_item_parent_layout#0");
        app.tap("select_main_business_act_save_back").tap("shop_introduction_act_click_next_step");
        // left after step 1
        app.top(ShopOpeningInfoActivity.class);
        // Four backs leave the flow from shop info and land on merchant entry, where the draft
        // waits in the pending list.
        app.back().back().back().back();
        app.top(MerchantEntryActivity.class);
        refreshList(MerchantEntryPendingDisposalFragment.class);
        assertEquals("香满园", app.text("merchant_entry_pending_disposal_list_item_show_name"));
        // The category shows as the first-level and second-level names joined by a hyphen.
        assertEquals("中药材-中药饮片", app.text("merchant_entry_pending_disposal_list_item_show_classify"));
        // Shop information is marked unfinished, since step 2 was left before anything was
        // entered.
        assertEquals("未完成", app.text("merchant_entry_pending_disposal_list_item_store_information"));

        // the introduction, prefilled, renamed
        app.tap("merchant_entry_pending_disposal_list_item_store_content_layout");
        app.top(ShopIntroductionActivity.class);
        assertEquals("香满园", app.text("shop_introduction_act_shop_name_edit"));
        // Reopened from a draft, the step's button submits and returns to the list instead of
        // advancing, and the list then shows the new name.
        assertEquals("提交", app.text("shop_introduction_act_click_next_step"));
        app.type("shop_introduction_act_shop_name_edit", "香满园香铺").tap("shop_introduction_act_click_next_step");
        app.top(MerchantEntryActivity.class);
        assertEquals("香满园香铺", app.text("merchant_entry_pending_disposal_list_item_show_name"));

        // the shop details
        app.tap("merchant_entry_pending_disposal_list_item_store_info_layout");
        app.top(ShopOpeningInfoActivity.class);
        assertEquals("提交", app.text("shop_opening_info_act_click_next_step"));
        app.type("shop_opening_info_act_shop_contact_name_edit", "孙香香");
        app.type("shop_opening_info_act_shop_contact_number_edit", "13812345678");
        app.tap("shop_opening_info_act_select_region_of_origin_layout");
        pickPlace("浙江展览馆");
        app.type("shop_opening_info_act_shop_detailed_address_edit", "东厅A2");
        app.tap("shop_opening_info_act_select_shop_doorway_photo_layout");
        Screens.pickPhotos(app, 1);
        app.tap("shop_opening_info_act_select_shop_environment_photo_layout");
        Screens.pickPhotos(app, 2);
        app.tap("shop_opening_info_act_click_next_step");
        app.top(MerchantEntryActivity.class);
        // Completing shop info marks that part of the draft as finished.
        assertEquals("已完成", app.text("merchant_entry_pending_disposal_list_item_store_information"));

        // the qualifications, with the special licence this business needs
        app.tap("merchant_entry_pending_disposal_list_item_aptitude_info_layout");
        app.top(QualificationInformationActivity.class);
        app.tap("qualification_information_act_special_qualification_layout");
        app.tap("special_qualification_act_click_license_image_add_icon");
        Screens.pickPhotos(app, 0);
        app.tap("special_qualification_act_click_submit_buttom");
        // photos the platform can read fill the forms
        app.tap("qualification_information_act_subject_qualification_layout");
        app.tap("subject_qualification_act_photo_add_icon");
        Screens.pickPhotos(app, 3);
        // A readable licence photo leaves the normal hint, unlike the error hint that
        // fillBusinessLicence expects.
        assertEquals(string(R.string.select_business_license_hint_str), app.text("subject_qualification_act_business_license_hint"));
        assertEquals("91330105MA2KXXXX1X", app.text("subject_qualification_act_registration_number_edit"));
        assertEquals("杭州香满园香料有限公司", app.text("subject_qualification_act_unit_name_edit"));
        assertEquals("孙香香", app.text("subject_qualification_act_legal_representative_edit"));
        // The establishment date, written with Chinese year, month and day marks in the licence
        // text, is shown as 2019-06-18.
        assertEquals("2019-06-18", app.text("subject_qualification_act_show_establishment_time"));
        // Submit stays disabled until the approval date and registration authority are entered.
        assertFalse(app.view("subject_qualification_act_click_submit_buttom").isEnabled());
        app.tap("subject_qualification_act_show_approval_time_layout");
        pickDate(2019, 6, 20);
        app.type("subject_qualification_act_registration_authority_edit", "杭州市市场监督管理局");
        app.tap("subject_qualification_act_click_submit_buttom");

        app.tap("qualification_information_act_legal_representative_layout");
        app.tap("legal_representative_act_click_hand_front_photo_layout");
        Screens.pickPhotos(app, 4);
        // Recognition of the ID photo reports success here, while fillLegalPerson expects failure.
        assertEquals("识别成功", ShadowToast.getTextOfLatestToast());
        app.tap("legal_representative_act_click_reverse_side_front_photo_layout");
        Screens.pickPhotos(app, 5);
        assertEquals("孙香香", app.text("legal_representative_act_legal_representative_name_edit"));
        assertEquals("330106199203154321", app.text("legal_representative_act_identity_card_number_edit"));
        // Dates from the ID text are reformatted: 19920315 becomes 1992-03-15, and the expiry
        // 20350601 becomes 2035-06-01.
        assertEquals("1992-03-15", app.text("legal_representative_act_date_of_birth"));
        assertEquals("杭州市公安局拱墅分局", app.text("legal_representative_act_signing_and_issuing_organization_edit"));
        assertEquals("2035-06-01", app.text("legal_representative_act_validity_period_end_time"));
        app.tap("legal_representative_act_click_submit_buttom");
        app.top(QualificationInformationActivity.class);
        app.tap("qualification_information_act_click_next_step");
        app.top(MerchantEntryActivity.class);
        // Qualifications are now marked finished, while the contract is still shown as unsigned.
        assertEquals("已完成", app.text("merchant_entry_pending_disposal_list_item_qualification_information"));

        // the contract
        assertEquals("未签约", app.text("merchant_entry_pending_disposal_list_item_certified_contractor"));
        app.tap("merchant_entry_pending_disposal_list_item_check_status_layout");
        app.top(CertificationContractActivity.class);
        assertEquals("香满园香铺", app.text("certification_contract_act_show_shop_name"));
        // The contract shows the renamed shop and the address built from the picked place plus the
        // detail line.
        assertEquals("浙江省杭州市拱墅区省府路2号浙江展览馆东厅A2", app.text("certification_contract_act_show_shop_address"));
        assertEquals("孙香香", app.text("certification_contract_act_show_shop_legal_representative_name"));
        app.tap("certification_contract_act_submit_buttom").tap("shop_opening_success_act_click_over");
        app.top(MerchantEntryActivity.class);
        // Signing from the draft puts the store in review with status 1 and lists it on the
        // in-review tab.
        assertEquals(1, status(phone));
        app.tap("tv_tab_title#1");
        assertEquals("香满园香铺", app.text("merchant_entry_in_audit_list_item_show_name"));
    }

    private static String string(int id) {
        // Resolves a string resource through the Robolectric application.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static int status(String phone) {
        // Reads the first store listed for the phone; this throws when the phone has no store, and
        // each test here creates exactly one.
        return AppDriver.backend().stores(phone).get(0).getIntValue("status");
    }

    /** Taps the confirm button of the confirm dialog in front. */
    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
    }

    /** Turns the wheels of the date dialog in front to that date and confirms. */
    private void pickDate(int year, int month, int day) {
        // Each wheel value is matched by its label text: year 2019 gives 2019年, and %02d zero-pads
        // month 6 to 06月 and day 20 to 20日.
        app.pick("select_date_dialog_layout_date_picker", year + "年")
                .pick("select_date_dialog_layout_date_picker", String.format("%02d月", month))
                .pick("select_date_dialog_layout_date_picker", String.format("%02d日", day));
        app.tap("select_date_dialog_layout_click_confirm");
    }

    /** K12: the business licence screen, filled by hand (the photo carries nothing to recognise). */
    private void fillBusinessLicence() {
        app.top(SubjectQualificationActivity.class);
        // Opens the upload-request dialog and then its example image; a positive width shows the
        // image was laid out.
        app.tap("subject_qualification_act_upload_request_dialog").tap("subject_qualification_act_upload_request_dialog_layout_click_example_image");
        assertTrue(app.view("show_image_dialog_layout_show_image").getWidth() > 0);
        // Two backs close the image dialog and then the upload-request dialog.
        app.back().back();
        app.tap("subject_qualification_act_photo_add_icon");
        Screens.pickPhotos(app, 3);
        // The photo carries nothing readable, so the error hint shows and every field is typed by
        // hand.
        assertEquals(string(R.string.select_business_license_error_hint_str), app.text("subject_qualification_act_business_license_hint"));
        app.type("subject_qualification_act_registration_number_edit", "91330105MA2KXXXX1X");
        app.type("subject_qualification_act_unit_name_edit", "杭州本草堂香料有限公司");
        app.type("subject_qualification_act_registered_area_edit", "杭州市拱墅区武林广场1号");
        app.type("subject_qualification_act_legal_representative_edit", "赵掌柜");
        // The licence validity is set to long-term instead of an end date.
        app.tap("subject_qualification_act_validity_time_long_time_layout");
        app.tap("subject_qualification_act_show_establishment_time_layout");
        pickDate(2018, 3, 15);
        // Submit stays disabled while the approval date and authority are still empty.
        assertFalse(app.view("subject_qualification_act_click_submit_buttom").isEnabled());
        app.tap("subject_qualification_act_show_approval_time_layout");
        pickDate(2018, 3, 20);
        app.type("subject_qualification_act_registration_authority_edit", "杭州市市场监督管理局");
        app.tap("subject_qualification_act_click_submit_buttom");
    }

    /** K13: the legal person's identity, with both ID photos. */
    private void fillLegalPerson(String name, String card) {
        app.top(LegalRepresentativeActivity.class);
        app.tap("legal_representative_act_click_hand_front_photo_layout");
        Screens.pickPhotos(app, 4);
        assertEquals("识别失败", ShadowToast.getTextOfLatestToast());
        app.tap("legal_representative_act_click_reverse_side_front_photo_layout");
        Screens.pickPhotos(app, 5);
        app.type("legal_representative_act_legal_representative_name_edit", name);
        // Ten digits are too short for an ID number, so submit raises the alert below and the full
        // number is then typed over it.
        app.type("legal_representative_act_identity_card_number_edit", "3301061988");
        app.tap("legal_representative_act_click_sex_man_layout");
        app.type("legal_representative_act_nation_edit", "汉");
        app.tap("legal_representative_act_click_date_of_birth_layout");
        pickDate(1988, 5, 20);
        app.type("legal_representative_act_identity_card_address_edit", "杭州市拱墅区中山北路1号");
        app.type("legal_representative_act_signing_and_issuing_organization_edit", "杭州市公安局拱墅分局");
        app.tap("legal_representative_act_validity_period_start_time");
        pickDate(2016, 6, 1);
        app.tap("legal_representative_act_validity_period_end_time");
        pickDate(2036, 6, 1);
        app.tap("legal_representative_act_click_submit_buttom");
        assertEquals("请输入正确身份证号码", alert());
        app.type("legal_representative_act_identity_card_number_edit", card).tap("legal_representative_act_click_submit_buttom");
    }
}
