/*
 * Covers publishing a good from the release screen and resubmitting it after the backend rejects
 * it. Tests log in and open the screen with openRelease or openSpecifications. They fill it
 * through helpers such as addPhotos, pickCategory, pickShopCategory, describe and sku, each of
 * which drives one sub-screen and comes back. They then tap submit and check the toast, the
 * pending list and the good as Screens.good reads it from the backend. The Before method seeds two
 * photos and keeps their file paths in fields, so uploaded bytes can be compared. Each step that
 * should change screens is followed by app.top with the expected class.
 */
package com.ixrotro.smell.shop.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.activity.ExamineGoodActivity;
import com.ixrotro.smell.shop.activity.GraphicDescriptionActivity;
import com.ixrotro.smell.shop.activity.PreviewPicturesActivity;
import com.ixrotro.smell.shop.activity.SelectClassifyActivity;
import com.ixrotro.smell.shop.activity.shopManage.AddSpecificationActivity;
import com.ixrotro.smell.shop.activity.shopManage.AddSpecificationNameActivity;
import com.ixrotro.smell.shop.activity.shopManage.AddSpecificationValueActivity;
import com.ixrotro.smell.shop.activity.shopManage.ChooseSpecificationNameActivity;
import com.ixrotro.smell.shop.activity.shopManage.ChooseSpecificationValueActivity;
import com.ixrotro.smell.shop.activity.shopManage.ReleaseGoodActivity;
import com.ixrotro.smell.shop.activity.shopManage.SetSpecifacationDetailActivity;
import com.ixrotro.smell.shop.activity.shopManage.SpecificationPreviewActivity;
import com.ixrotro.smell.shop.start.AppDriver;
import com.ixrotro.smell.shop.start.JobTest;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;

/** Jobs F1–F10: publish or resubmit a good with its photos, categories, description and specifications. */
public class ReleaseJobsTest extends JobTest {

    /**
     * Row id shared by every level of the platform-category picker; the shop-category picker uses
     * its own row ids.
     */
    private static final String CATEGORY_ROW = "store_classify_layout_item_parent_layout";

    /**
     * Path of the red photo's file, read back to compare with the uploaded image.
     */
    private String red;
    private String green;

    @Before
    public void gallery() {
        Gallery.install();
        // Green is added last, so it is newest and sits at grid position 0, with red at 1;
        // addPhotos(1) therefore picks red.
        red = Gallery.add("Camera", "red", 60, 40, 0xff0000);
        green = Gallery.add("Camera", "green", 40, 60, 0x00ff00);
    }

    // ------------------------------------------------------------------ F1

    @Test
    public void newGoodWithPhotosCategoriesDescriptionAndSpecificationsGoesToReview() throws Exception {
        openRelease();
        // Position 1 is red, whose bytes are compared with the upload further down.
        addPhotos(1);
        app.type("release_good_act_good_name_edit", "檀香线香");
        pickCategory("香薰", "香品", "线香");
        app.tap("sb_set");
        app.tap("tv_specification_set");
        // Two values of one name give two SKU rows, filled next as rows 0 and 1.
        Screens.chooseSpec(app, "香型", "檀香", "沉香");
        app.tap("tv_specification_set");
        sku(0, "39.9", "20");
        sku(1, "59", "10");
        // The first confirm leaves the SKU detail screen and the second leaves the specification
        // screen, back to the release form.
        app.tap("tv_confirm");
        app.tap("tv_confirm");
        assertEquals("已设置", app.text("tv_specification_set"));
        app.type("release_good_act_distribution_fee_edit", "5");
        pickShopCategory("香具");
        describe("古法制香，燃烧约四十分钟");
        app.tap("release_good_act_immediately_mounted");

        assertEquals("发布商品成功", Screens.toast());
        app.tap("shop_frag_examine_layout");
        app.top(ExamineGoodActivity.class);
        // The matching row's id ends in "#n", and that suffix is reused to address the other
        // widgets of the same list item.
        String row = Screens.row(app, "check_pending_layout_item_parent_layout", "檀香线香");
        String n = row.substring(row.indexOf('#'));
        assertEquals("审核中", app.text("check_pending_layout_item_show_examine_str" + n));
        // The listed stock is 20 + 10 = 30 across both SKUs.
        assertEquals("库存：30件", app.text("check_pending_layout_item_show_good_inventory" + n));
        // Only the end is checked: the 39.9 SKU's price shown as 39.90.
        assertTrue(app.text("check_pending_layout_item_show_good_price" + n).endsWith("39.90"));

        JSONObject good = Screens.good("檀香线香");
        // The same review value that resubmitSpecs expects after a resubmission.
        assertEquals(4, good.getIntValue("review"));
        assertEquals(2, good.getLongValue("classificationOneId"));
        assertEquals(22, good.getLongValue("classificationTowId"));
        assertEquals("香具", good.getString("storeOneName"));
        assertEquals("5", good.getString("distributionFee"));
        JSONArray imgs = good.getJSONArray("imgs");
        assertEquals(1, imgs.size());
        // The uploaded image must match the red file byte for byte, so the picked file is sent
        // unchanged.
        assertArrayEquals(Files.readAllBytes(Paths.get(red)), Screens.fetch(imgs.getString(0)));
        assertEquals("古法制香，燃烧约四十分钟", good.getJSONArray("graphicDescription").getJSONObject(0).getString("text"));
        // attributeList is stored as a JSON string; parsing and serialising it again makes the
        // comparison independent of its stored spacing.
        assertEquals("[{\"香型\":[\"檀香\",\"沉香\"]}]", JSON.parseArray(good.getString("attributeList")).toJSONString());
        JSONArray specs = good.getJSONArray("productSpecs");
        assertEquals(2, specs.size());
        // Each SKU's own productSpecs is again a JSON string mapping spec name to value; the
        // second SKU is 沉香 at 59 with stock 10.
        assertEquals("沉香", JSON.parseObject(specs.getJSONObject(1).getString("productSpecs")).getString("香型"));
        assertEquals("59", specs.getJSONObject(1).getString("retailPrice"));
        assertEquals("10", specs.getJSONObject(1).getString("productStock"));
    }

    @Test
    public void requiredFieldsLeftEmptyAreCaughtByTheScreen() {
        openRelease();
        // Each submit stops at the first missing field, in this order: photos, title, category,
        // stock, specification, price, delivery fee, shop category, description. Each step fills
        // only the field just refused.
        submitExpecting("请选择图片");
        addPhotos(0);
        submitExpecting("请输入商品标题");
        app.type("release_good_act_good_name_edit", "空缺测试香");
        submitExpecting("请选择类目");
        pickCategory("茶饮", "养生茶", "花果茶");
        submitExpecting("请输入库存数");
        // sb_set switches to specification mode, which asks for specs instead of stock; switching
        // back restores the stock and price fields.
        app.tap("sb_set");
        submitExpecting("请选择规格");
        app.tap("sb_set");
        app.type("release_good_act_list_specifications_stock_edit", "5");
        submitExpecting("请输入价格");
        app.type("release_good_act_list_specifications_price_edit", "18");
        submitExpecting("请输入配送费");
        app.type("release_good_act_distribution_fee_edit", "0");
        submitExpecting("请选择店铺分类");
        pickShopCategory("茶器");
        submitExpecting("请填写图文描述");
        // None of the refused submits reached the backend.
        assertNull(Screens.good("空缺测试香"));

        // Leaving the form asks for confirmation first.
        app.back();
        assertEquals("是否确认退出?", app.text("confirm_dialog_layout_show_title"));
        app.tap("confirm_dialog_layout_confirm");
        app.top(com.ixrotro.smell.shop.activity.MainShopActivity.class);
    }

    @Test
    public void rejectedGoodOpensPrefilledAndIsResubmittedForReview() {
        openRelease();
        addPhotos(0);
        app.type("release_good_act_good_name_edit", "玫瑰香囊");
        pickCategory("香薰", "香品", "香囊");
        app.type("release_good_act_list_specifications_stock_edit", "12");
        app.type("release_good_act_list_specifications_price_edit", "26.8");
        app.type("release_good_act_distribution_fee_edit", "3");
        pickShopCategory("香具");
        describe("手工缝制");
        app.tap("release_good_act_immediately_mounted");
        long id = Screens.good("玫瑰香囊").getLongValue("productId");
        AppDriver.backend().rejectGood(id, "图片不清晰");

        app.tap("shop_frag_examine_layout");
        // Tab 1 of the pending list holds the rejected goods.
        app.tap("tv_tab_title#1");
        app.tap(Screens.row(app, "check_pending_layout_item_parent_layout", "玫瑰香囊"));
        app.top(ReleaseGoodActivity.class);
        assertEquals("重新审核", app.text("release_good_act_title"));
        assertEquals("玫瑰香囊", app.text("release_good_act_good_name_edit"));
        // The category shows only its first two levels, though three were picked.
        assertEquals("香薰-香品", app.text("release_good_act_show_select_classify"));
        assertEquals("香具", app.text("release_good_act_show_select_shop_classify"));
        assertEquals("12", app.text("release_good_act_list_specifications_stock_edit"));
        assertEquals("26.8", app.text("release_good_act_list_specifications_price_edit"));
        assertEquals("已填写", app.text("release_good_act_show_graphic_description_text"));
        // The one photo sent first comes back, shown as 1/1.
        assertEquals("1/1", app.text("release_good_act_show_image_banner_select"));
        app.type("release_good_act_list_specifications_price_edit", "22");
        app.tap("release_good_act_immediately_mounted");

        assertEquals("提交重新审核成功", Screens.toast());
        app.top(ExamineGoodActivity.class);
        JSONObject good = Screens.good("玫瑰香囊");
        // The resubmission keeps the same product id rather than creating a new good.
        assertEquals(id, good.getLongValue("productId"));
        assertEquals(4, good.getIntValue("review"));
        assertEquals("22", good.getJSONArray("productSpecs").getJSONObject(0).getString("retailPrice"));
        assertEquals("手工缝制", good.getJSONArray("graphicDescription").getJSONObject(0).getString("text"));
    }

    @Test
    public void rejectedGoodKeepsItsSpecificationsWhenResubmitted() {
        JSONObject sent = rejectedBeads("沉香手串");
        assertEquals("已设置", app.text("tv_specification_set"));
        app.tap("tv_specification_set");
        app.top(AddSpecificationActivity.class);
        // Both values of the first spec name come back, joined with "/".
        assertEquals("8mm/10mm", app.text("tv_specification_value#0"));
        app.tap("tv_specification_set");
        // SKU row 1 comes back with its price of 259.
        assertEquals("259", app.text("edt_price#1"));
        JSONObject resent = resubmitSpecs("沉香手串");
        assertEquals(sent.getString("attributeList"), resent.getString("attributeList"));
        // Confirming without edits resends the specs exactly as first sent.
        assertEquals(sent.getJSONArray("productSpecs"), resent.getJSONArray("productSpecs"));
    }

    @Test
    public void rejectedGoodsPrefilledSpecGetsItsValuesChangedAndIsResubmitted() {
        rejectedBeads("檀木手串");
        app.tap("tv_specification_set");
        app.tap("tv_specification_value#0");
        app.top(ChooseSpecificationValueActivity.class);
        // Tapping the chosen 10mm unchecks it, leaving only 8mm.
        app.tap(Screens.row(app, "tv_value", "10mm"));
        app.tap("tv_confirm");
        assertEquals("8mm", app.text("tv_specification_value#0"));
        app.tap("tv_specification_set");
        // With one 珠径 value and one 香型 value, only SKU row 0 is left to fill.
        sku(0, "109", "5");
        JSONObject resent = resubmitSpecs("檀木手串");
        // Both names stay in attributeList, each with one value.
        assertEquals("[{\"珠径\":[\"8mm\"]},{\"香型\":[\"沉香\"]}]", resent.getString("attributeList"));
        assertEquals("109", resent.getJSONArray("productSpecs").getJSONObject(0).getString("retailPrice"));
    }

    // ------------------------------------------------------------------ F2

    @Test
    public void goodPhotosAreAddedThenPreviewedAndDeleted() throws Exception {
        openRelease();
        addPhotos(0, 1);
        // Two photos are picked, and the banner shows the first of two.
        assertEquals("1/2", app.text("release_good_act_show_image_banner_select"));

        tapBanner();
        PreviewPicturesActivity preview = app.top(PreviewPicturesActivity.class);
        assertEquals(2, Screens.count(app, "preview_pictures_list_item_show_image"));
        // The delete acts on the picture shown, and saving hands the rest back: 2 − 1 = 1.
        app.tap("preview_pictures_act_delete_item");
        assertEquals(1, Screens.count(app, "preview_pictures_list_item_show_image"));
        app.tap("preview_pictures_act_save");
        assertEquals("1/1", app.text("release_good_act_show_image_banner_select"));

        tapBanner();
        // Deleting the last picture swaps the banner for the empty image layout.
        app.tap("preview_pictures_act_delete_item");
        app.tap("preview_pictures_act_save");
        ReleaseGoodActivity release = app.top(ReleaseGoodActivity.class);
        assertTrue(release.nullImageLayout.isShown());
        assertFalse(release.showImageLayout.isShown());
    }

    // ------------------------------------------------------------------ F3, F4

    @Test
    public void platformCategoryIsPickedLevelByLevel() {
        openRelease();
        app.tap("release_good_act_select_classify");
        app.top(SelectClassifyActivity.class);
        // Picking a first level lists its second level on the next page.
        app.tap(Screens.row(app, CATEGORY_ROW, "中药材"));
        assertTrue(Screens.has(app, CATEGORY_ROW, "根茎类"));
        // back to the first level's page by its tab
        app.tap("\"一级分类\"");
        app.tap(Screens.row(app, CATEGORY_ROW, "茶饮"));
        // The second level now belongs to the new first level, so the old one's rows are gone.
        assertFalse(Screens.has(app, CATEGORY_ROW, "根茎类"));
        app.tap(Screens.row(app, CATEGORY_ROW, "养生茶"));
        app.tap(Screens.row(app, CATEGORY_ROW, "草本茶"));
        app.top(ReleaseGoodActivity.class);
        // The chosen path is shown with its levels joined by "-".
        assertEquals("茶饮-养生茶-草本茶", app.text("release_good_act_show_select_classify"));
    }

    @Test
    public void shopCategoryIsPicked() {
        openRelease();
        pickShopCategory("香炉");
        app.top(ReleaseGoodActivity.class);
        assertEquals("香炉", app.text("release_good_act_show_select_shop_classify"));
    }

    // ------------------------------------------------------------------ F5

    @Test
    public void descriptionBlocksAreAddedInsertedMovedAndDeleted() {
        openRelease();
        app.tap("release_good_act_click_graphic_description_layout");
        app.tap("graphic_description_act_click_null_data_to_add");
        Screens.tapAndPause(app, "select_graphic_description_dialog_layout_select_text");
        app.type("graphic_description_layout_item_show_edit_text#0", "第一段");
        // Add opens the same block-type dialog, and the image comes from grid position 0, the
        // green photo.
        app.tap("graphic_description_act_click_add");
        app.tap("select_graphic_description_dialog_layout_select_image");
        Screens.pickPhotos(app, 0);
        Screens.pause(app);
        // Insert on block 0 adds a block after it, so the new text block takes index 1 and the
        // picture moves to index 2.
        app.tap("graphic_description_layout_item_insert#0");
        Screens.tapAndPause(app, "select_graphic_description_dialog_layout_select_text");
        app.type("graphic_description_layout_item_show_edit_text#1", "第二段");
        // first, second, picture → move the picture up → first, picture, second → delete first
        Screens.tapAndPause(app, "graphic_description_layout_item_move_up#1");
        Screens.tapAndPause(app, "graphic_description_layout_item_delete#0");
        app.tap("graphic_description_act_click_save");
        assertEquals("已填写", app.text("release_good_act_show_graphic_description_text"));

        app.tap("release_good_act_click_graphic_description_layout");
        app.top(GraphicDescriptionActivity.class);
        assertEquals(1, Screens.count(app, "graphic_description_layout_item_show_image"));
        assertEquals(1, Screens.count(app, "graphic_description_layout_item_show_edit_text"));
        assertEquals("第二段", app.text("graphic_description_layout_item_show_edit_text#0"));
        // Order is checked by on-screen y: the picture's top must lie above the remaining text's.
        assertTrue(top(app.view("graphic_description_layout_item_show_image#0"))
                < top(app.view("graphic_description_layout_item_show_edit_text#0")));
    }

    @Test
    public void everyDescriptionBlockButTheLastMovesDownAfterAppends() {
        openRelease();
        app.tap("release_good_act_click_graphic_description_layout");
        app.tap("graphic_description_act_click_null_data_to_add");
        // Makes three text blocks, 第0段 to 第2段; the first comes from the empty-list entry and the
        // rest from add.
        for (int i = 0; i < 3; i++) {
            if (i > 0) app.tap("graphic_description_act_click_add");
            Screens.tapAndPause(app, "select_graphic_description_dialog_layout_select_text");
            app.type("graphic_description_layout_item_show_edit_text#" + i, "第" + i + "段");
        }
        // The last of the three blocks has no move-down, so two are counted.
        assertEquals(2, Screens.count(app, "graphic_description_layout_item_move_down"));
        // Moving block 1 down swaps it with block 2, so index 1 now reads 第2段.
        Screens.tapAndPause(app, "graphic_description_layout_item_move_down#1");
        assertEquals("第2段", app.text("graphic_description_layout_item_show_edit_text#1"));
    }

    @Test
    public void emptyDescriptionIsRefusedAndLeavingWithNewBlocksOffersToSaveThem() {
        openRelease();
        app.tap("release_good_act_click_graphic_description_layout");
        // Saving with no blocks is refused, and the description screen stays on top.
        app.tap("graphic_description_act_click_save");
        assertEquals("请添加图文描述", Screens.toast());
        app.top(GraphicDescriptionActivity.class);
        app.tap("graphic_description_act_click_null_data_to_add");
        Screens.tapAndPause(app, "select_graphic_description_dialog_layout_select_text");
        app.type("graphic_description_layout_item_show_edit_text#0", "净含量20支");
        // Leaving with unsaved blocks opens a dialog whose confirm button, labelled 保存, saves them
        // and returns to the form.
        app.tap("graphic_description_act_back");
        app.top(GraphicDescriptionActivity.class);
        assertEquals("保存", app.text("confirm_dialog_layout_confirm"));
        app.tap("confirm_dialog_layout_confirm");
        app.top(ReleaseGoodActivity.class);
        assertEquals("已填写", app.text("release_good_act_show_graphic_description_text"));
    }

    // ------------------------------------------------------------------ F6–F9

    @Test
    public void specNamesWithValuesAreChosenUpToThree() {
        openSpecifications();
        Screens.chooseSpec(app, "颜色", "红", "蓝");
        Screens.chooseSpec(app, "尺寸", "S");
        assertEquals("红/蓝", app.text("tv_specification_value#0"));
        assertEquals("S", app.text("tv_specification_value#1"));

        app.tap("tv_add_specification");
        app.top(ChooseSpecificationNameActivity.class);
        String used = Screens.row(app, "tv_name", "颜色");
        // A spec name already chosen carries a used marker, and tapping it does not leave the
        // chooser.
        assertTrue(Screens.near(app, used, "tv_name_used").isShown());
        app.tap(used);
        app.top(ChooseSpecificationNameActivity.class);
        app.back();

        Screens.chooseSpec(app, "材质", "棉");
        assertEquals(3, Screens.count(app, "tv_specification_name"));
        // With three names, the add button no longer shows its limit text.
        assertFalse(Screens.has(app, "tv_add_specification", "+ 添加规格（最多3个）"));
        // Deleting name 1 (尺寸) after confirming moves 材质 up to index 1 and brings the add button
        // back.
        app.tap("img_delete#1");
        Screens.answer(app, true);
        assertEquals(2, Screens.count(app, "tv_specification_name"));
        assertEquals("材质", app.text("tv_specification_name#1"));
        assertTrue(app.view("tv_add_specification").isShown());
    }

    @Test
    public void newSpecNameIsAddedToTheStore() {
        openSpecifications();
        // The chooser's add button shares the id tv_add_specification, so the second tap opens the
        // new-name screen.
        app.tap("tv_add_specification");
        app.tap("tv_add_specification");
        app.top(AddSpecificationNameActivity.class);
        app.tap("tv_add_specification");
        // An empty name is refused with a toast, and the screen stays.
        assertEquals("请输入规格名", Screens.toast());
        app.top(AddSpecificationNameActivity.class);
        // Typed with surrounding spaces; the chooser then lists a row reading 产地.
        app.type("edt_name", " 产地 ");
        app.tap("tv_add_specification");
        app.top(ChooseSpecificationNameActivity.class);
        assertTrue(Screens.has(app, "tv_name", "产地"));

        // Reopening the chooser still lists it, so the name is kept beyond this screen.
        app.back();
        app.tap("tv_add_specification");
        assertTrue(Screens.has(app, "tv_name", "产地"));
    }

    @Test
    public void specNameIsDeletedThroughTheSwipeMenuUnlessChosen() {
        openSpecifications();
        Screens.chooseSpec(app, "重量", "50克");
        app.tap("tv_add_specification");
        app.tap("tv_add_specification");
        app.type("edt_name", "包装");
        app.tap("tv_add_specification");

        // A name chosen for the good is not deleted, and its row stays.
        swipeDelete("重量");
        assertEquals("当前规格名已被选中", Screens.toast());
        assertTrue(Screens.has(app, "tv_name", "重量"));

        // An unchosen name is deleted once the dialog is confirmed, and stays gone after the
        // chooser is reopened.
        swipeDelete("包装");
        Screens.answer(app, true);
        assertFalse(Screens.has(app, "tv_name", "包装"));
        app.back();
        app.tap("tv_add_specification");
        assertFalse(Screens.has(app, "tv_name", "包装"));
        assertTrue(Screens.has(app, "tv_name", "重量"));
    }

    @Test
    public void newSpecValueIsAddedToItsName() {
        openSpecifications();
        Screens.chooseSpec(app, "容量", "10ml");
        app.tap("tv_specification_value#0");
        // tv_add on the value chooser opens the new-value screen.
        app.tap("tv_add");
        app.top(AddSpecificationValueActivity.class);
        assertEquals("新建规格值", app.text("tv_title"));
        app.tap("tv_add_specification");
        assertEquals("请输入规格值名", Screens.toast());
        app.type("edt_name", "30ml");
        app.tap("tv_add_specification");
        app.top(ChooseSpecificationValueActivity.class);
        String added = Screens.row(app, "tv_value", "30ml");
        // The added value's index marker is hidden; it is not among the chosen values.
        assertFalse(Screens.near(app, added, "tv_value_index").isShown());

        app.tap("back");
        app.tap("tv_specification_value#0");
        // Reopened, the chooser lists the new value beside the chosen 10ml.
        assertTrue(Screens.has(app, "tv_value", "30ml"));
        assertTrue(Screens.has(app, "tv_value", "10ml"));
    }

    // ------------------------------------------------------------------ F10

    @Test
    public void skuPriceStockAndImageAreSetSinglyAndInBatchThenPreviewedAsABuyer() {
        openSpecifications();
        Screens.chooseSpec(app, "香调", "花香", "木香");
        Screens.chooseSpec(app, "规格", "小盒", "大盒");
        app.tap("tv_specification_set");
        SetSpecifacationDetailActivity detail = app.top(SetSpecifacationDetailActivity.class);
        // Two names with two values each give 2 × 2 = 4 SKU rows.
        assertEquals(4, Screens.count(app, "edt_price"));
        assertEquals("花香/小盒", app.text("tv_name#1"));

        // Batch mode selects all rows, then the batch dialog sets price 20, stock 8 and the
        // picture at position 0 for each of them.
        app.tap("tv_operate");
        app.tap("tv_choose_all");
        app.tap("tv_set_other");
        app.type("edt_price", "20");
        app.type("edt_stock_num", "8");
        app.tap("img_add");
        Screens.pickPhotos(app, 0);
        app.tap("tv_confirm");
        app.top(SetSpecifacationDetailActivity.class);
        // Row 3, the last, took the batch stock.
        assertEquals("8", app.text("edt_stock_num#3"));

        // Row 3 is then set alone to 35 and 2, overriding the batch.
        sku(3, "35", "2");
        app.tap("tv_confirm");
        app.top(AddSpecificationActivity.class);
        assertEquals("已设置", app.text("tv_specification_set"));

        // The buyer preview starts on 花香/小盒 at the batch price. Choosing 木香 and 大盒 reaches the row
        // set alone, with price 35 and stock 2.
        app.tap("tv_preview");
        app.top(SpecificationPreviewActivity.class);
        assertEquals("20", app.text("tv_price"));
        assertEquals("已选:花香,小盒", app.text("tv_choose_name"));
        app.tap(Screens.row(app, "tv_name", "木香"));
        app.tap(Screens.row(app, "tv_name", "大盒"));
        assertEquals("35", app.text("tv_price"));
        assertEquals("库存2", app.text("tv_stock_num"));
        // After two plus taps the count reads 2, and the chosen line adds it as "2件".
        app.tap("tv_plus");
        app.tap("tv_plus");
        assertEquals("2", app.text("tv_num"));
        assertEquals("已选:\"木香/大盒/2件\"", app.text("tv_choose_name"));
        app.tap("tv_confirm");
        app.tap("tv_confirm");
        app.top(ReleaseGoodActivity.class);
        assertEquals("已设置", app.text("tv_specification_set"));
    }

    @Test
    public void aSkuPhotoDeletedInItsPreviewLeavesTheOtherRowsPhoto() {
        openSpecifications();
        Screens.chooseSpec(app, "香调", "花香", "木香");
        app.tap("tv_specification_set");
        app.top(SetSpecifacationDetailActivity.class);
        // Each row gets its own picture: row 0 from position 0 and row 1 from position 1.
        app.tap("img_add#0");
        Screens.pickPhotos(app, 0);
        app.tap("img_add#1");
        Screens.pickPhotos(app, 1);
        app.top(SetSpecifacationDetailActivity.class);

        // With a picture set, the slot opens the preview; deleting there clears only that row's
        // picture.
        app.tap("img_add#0");
        app.top(PreviewPicturesActivity.class);
        app.tap("preview_pictures_act_delete_item");
        app.tap("preview_pictures_act_save");
        app.top(SetSpecifacationDetailActivity.class);
        assertFalse(Screens.near(app, Screens.row(app, "tv_name", "花香"), "img_delete").isShown());
        assertTrue(Screens.near(app, Screens.row(app, "tv_name", "木香"), "img_delete").isShown());
    }

    @Test
    public void specificationScreensRefuseUnfinishedDetails() {
        openSpecifications();
        // Three refusals in turn. First, no spec is chosen. Next, specs are chosen but their SKU
        // details are unset. Last, on the detail screen, row 0 is filled and row 1 is still empty.
        app.tap("tv_confirm");
        assertEquals("尚未选择规格", Screens.toast());
        Screens.chooseSpec(app, "年份", "2024", "2025");
        app.tap("tv_confirm");
        assertEquals("尚有规格未设置属性", Screens.toast());
        app.tap("tv_specification_set");
        sku(0, "9", "1");
        app.tap("tv_confirm");
        assertEquals("尚有规格未设置明细", Screens.toast());
        app.top(SetSpecifacationDetailActivity.class);
    }

    // ------------------------------------------------------------------ helpers

    /** SKU row ROW's price and stock, each field tapped and typed as a finger does. */
    private void sku(int row, String price, String stock) {
        app.tap("edt_price#" + row).type("edt_price#" + row, price);
        app.tap("edt_stock_num#" + row).type("edt_stock_num#" + row, stock);
    }

    /**
     * Publishes NAME with beads of 8mm and 10mm in 沉香, has the platform reject it and opens it again
     * from the rejected tab; returns the good as first sent.
     */
    private JSONObject rejectedBeads(String name) {
        openRelease();
        addPhotos(0);
        app.type("release_good_act_good_name_edit", name);
        pickCategory("香薰", "精油", "单方精油");
        app.tap("sb_set");
        app.tap("tv_specification_set");
        // Two names with 2 × 1 values give 2 SKU rows, filled as rows 0 and 1.
        Screens.chooseSpec(app, "珠径", "8mm", "10mm");
        Screens.chooseSpec(app, "香型", "沉香");
        app.tap("tv_specification_set");
        sku(0, "199", "4");
        sku(1, "259", "6");
        app.tap("tv_confirm");
        app.tap("tv_confirm");
        app.type("release_good_act_distribution_fee_edit", "0");
        pickShopCategory("香具");
        describe("越南沉香");
        app.tap("release_good_act_immediately_mounted");
        JSONObject sent = Screens.good(name);
        // The backend rejects the good by product id with a reason, which moves it to the rejected
        // tab.
        AppDriver.backend().rejectGood(sent.getLongValue("productId"), "类目不符");

        app.tap("shop_frag_examine_layout");
        app.tap("tv_tab_title#1");
        app.tap(Screens.row(app, "check_pending_layout_item_parent_layout", name));
        return sent;
    }

    /** Confirms the SKUs and the specs, resubmits NAME and checks that it waits for review again; returns it as resent. */
    private JSONObject resubmitSpecs(String name) {
        // Leaves the SKU detail screen and then the specification screen before the submit;
        // callers invoke this with the SKU detail screen on top.
        app.tap("tv_confirm");
        app.tap("tv_confirm");
        app.tap("release_good_act_immediately_mounted");
        assertEquals("提交重新审核成功", Screens.toast());
        JSONObject resent = Screens.good(name);
        assertEquals(4, resent.getIntValue("review"));
        return resent;
    }

    private void openRelease() {
        logIn();
        app.tap("shop_frag_release_good_layout");
        app.top(ReleaseGoodActivity.class);
    }

    private void openSpecifications() {
        openRelease();
        // sb_set turns on specification mode, after which tv_specification_set opens the
        // specification screen.
        app.tap("sb_set");
        app.tap("tv_specification_set");
        app.top(AddSpecificationActivity.class);
    }

    private void submitExpecting(String toast) {
        app.tap("release_good_act_immediately_mounted");
        assertEquals(toast, Screens.toast());
        // A refused submit leaves the release form on top.
        app.top(ReleaseGoodActivity.class);
    }

    /** Adds the gallery photos at POSITIONS (newest first) through the picker. */
    private void addPhotos(int... positions) {
        ReleaseGoodActivity release = app.top(ReleaseGoodActivity.class);
        // With no photos yet, the empty layout opens the picker; once there are some, the banner's
        // camera icon does.
        app.tap(release.nullImageLayout.isShown() ? "release_good_act_null_image_layout" : "release_good_act_show_image_camera_icon");
        Screens.pickPhotos(app, positions);
    }

    private void pickCategory(String one, String two, String three) {
        app.tap("release_good_act_select_classify");
        app.tap(Screens.row(app, CATEGORY_ROW, one));
        app.tap(Screens.row(app, CATEGORY_ROW, two));
        // The third-level tap returns to the release form.
        app.tap(Screens.row(app, CATEGORY_ROW, three));
    }

    /** Picks the shop category NAME, adding it in the picker first when the shop has none by that name. */
    private void pickShopCategory(String name) {
        app.tap("release_good_act_select_shop_classify");
        // Looks for the name among the listed shop categories, and creates it with the add dialog
        // when absent.
        if (!Screens.has(app, "good_classify_list_item_show_name", name)) {
            app.tap("shop_classify_act_add_classify");
            app.type("add_shop_classify_dialog_layout_edit_text", name);
            app.tap("add_shop_classify_dialog_layout_confirm");
        }
        app.tap(Screens.row(app, "good_classify_list_item_parent_layout", name));
    }

    private void describe(String text) {
        app.tap("release_good_act_click_graphic_description_layout");
        app.tap("graphic_description_act_click_null_data_to_add");
        // Adds one text block and saves, so the form shows "已填写".
        app.tap("select_graphic_description_dialog_layout_select_text");
        app.type("graphic_description_layout_item_show_edit_text#0", text);
        app.tap("graphic_description_act_click_save");
    }

    /** Swipes the spec name row open and taps its "删除" menu item. */
    private void swipeDelete(String name) {
        // A -200 x offset drags left; drag returns the driver, so the menu tap chains on it.
        app.drag(Screens.row(app, "tv_name", name), -200, 0).tap("\"删除\"");
    }

    private void tapBanner() {
        app.tap("release_good_act_show_image_banner");
    }

    private static int top(View v) {
        int[] at = new int[2];
        // getLocationOnScreen fills x then y, and only y is returned, for comparing vertical
        // order.
        v.getLocationOnScreen(at);
        return at[1];
    }
}
