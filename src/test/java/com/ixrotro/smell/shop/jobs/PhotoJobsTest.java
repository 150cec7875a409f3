/*
 * Exercises the photo picker end to end through the driver in app, which taps widgets by
 * resource-id name and reads back their text or counts; a "#n" suffix picks the n-th matching
 * widget. A Before method prepares the gallery. Tests that need pictures seed it with threePhotos
 * before opening the picker. Most reach the picker through openPickerFromRelease, so the release
 * screen's banner shows what the pick handed back. Album, preview and SKU-picture tests follow the
 * same tap, wait, assert order, waiting through Screens wherever a screen fills in after it opens.
 */
package com.ixrotro.smell.shop.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixrotro.smell.shop.activity.PreviewPicturesActivity;
import com.ixrotro.smell.shop.activity.photo.PhotoActivity;
import com.ixrotro.smell.shop.activity.photo.PhotoAlbumActivity;
import com.ixrotro.smell.shop.activity.photo.PhotoPreviewActivity;
import com.ixrotro.smell.shop.activity.shopManage.ReleaseGoodActivity;
import com.ixrotro.smell.shop.activity.shopManage.SetSpecifacationDetailActivity;
import com.ixrotro.smell.shop.start.JobTest;

import org.junit.Before;
import org.junit.Test;

/** Jobs O1–O3, O5: pick photos from the gallery, switch albums, preview the picks, preview chosen pictures (O4, the crop: ProfileJobsTest). */
public class PhotoJobsTest extends JobTest {

    /**
     * Grid tile and its pick-order badge. Badges are indexed among the badges present, not by
     * tile, so NUMBER#0 is the badge on the first picked tile in grid order.
     */
    private static final String TILE = "photo_act_image_list_item_parent_layout";
    private static final String NUMBER = "photo_act_image_list_item_show_select_num";

    @Before
    public void gallery() {
        // JUnit runs this before every test, so the Gallery.add calls in threePhotos come after
        // it.
        Gallery.install();
    }

    /** A gallery of three photos: red and green in Camera, then blue in Shop (newest; first in the grid). */
    private void threePhotos() {
        Gallery.add("Camera", "red", 60, 40, 0xff0000);
        Gallery.add("Camera", "green", 40, 60, 0x00ff00);
        Gallery.add("Shop", "blue", 50, 50, 0x0000ff);
    }

    @Test
    public void photosArePickedFromTheGalleryAndNumberedInTheOrderTapped() {
        threePhotos();
        openPickerFromRelease();
        assertEquals(3, Screens.count(app, TILE));
        // Tiles are newest first, so #2 is red and #0 is blue. Red is tapped first and gets badge
        // 1; blue gets 2.
        app.tap(TILE + "#2");
        app.tap(TILE + "#0");
        // Badge #0 sits on blue (picked second, "2") and badge #1 on red ("1"), since badges are
        // indexed in grid order.
        assertEquals("1", app.text(NUMBER + "#1"));
        assertEquals("2", app.text(NUMBER + "#0"));
        assertTrue(app.text("photo_act_preview_text").endsWith("(2)"));
        // Tapping a picked tile again drops it and renumbers the rest: blue falls from 2 to 1 and
        // only one badge is left.
        app.tap(TILE + "#2");
        assertEquals(1, Screens.count(app, NUMBER));
        assertEquals("1", app.text(NUMBER + "#0"));
        app.tap(TILE + "#1");
        assertTrue(app.text("photo_act_preview_text").endsWith("(2)"));
        app.tap("photo_act_click_select_over");
        app.top(ReleaseGoodActivity.class);
        assertEquals("1/2", app.text("release_good_act_show_image_banner_select"));
    }

    @Test
    public void pickerShowsAnEmptyGalleryAndKeepsToItsLimit() {
        // The picker opens before any photo is seeded, so it shows its empty-gallery message.
        openPickerFromRelease();
        assertEquals("你还没有照片哦~", app.text("not_file_layout_not_file_msg"));
        app.tap("photo_act_cancel");
        app.top(ReleaseGoodActivity.class);

        // Photos are seeded only now, so reopening the picker from the release screen finds them.
        threePhotos();
        app.tap("release_good_act_null_image_layout");
        Screens.waitForPhotos(app);
        // Finishing with nothing picked raises a toast and leaves the picker on top.
        app.tap("photo_act_click_select_over");
        assertEquals("请选择图片", Screens.toast());
        app.top(PhotoActivity.class);
    }

    @Test
    public void pickerAllowsNoMoreThanTheCallerAsksFor() {
        threePhotos();
        logIn();
        app.tap("main_shop_act_tab_shop_info");
        app.tap("shop_info_frag_click_to_shop_info");
        app.tap("shop_info_act_click_shop_image_layout");
        // This route opens the picker with a limit of one, so the second tap raises the limit
        // dialog instead of a second badge.
        app.tap("edit_shop_icon_dialog_layout_to_photo");
        Screens.waitForPhotos(app);
        app.tap(TILE + "#0");
        app.tap(TILE + "#1");
        assertEquals("最多只能添加1张照片哦~", app.text("photo_select_max_dialog_layout_show_title"));
        app.tap("photo_select_max_dialog_layout_click_know");
        assertEquals(1, Screens.count(app, NUMBER));
    }

    @Test
    public void albumsAreListedAndSwitched() {
        threePhotos();
        openPickerFromRelease();
        app.tap("photo_act_file_name_title");
        app.top(PhotoAlbumActivity.class);
        // The album list fills in after the screen opens, so counts are read only once its loading
        // layout is hidden.
        Screens.waitFor(app, "the albums to load", () -> !((PhotoAlbumActivity) app.top()).loadingLayout.isShown());
        // Both all-photo albums count 3, the Camera album's row shows 2 and Shop shows 1.
        assertEquals("3", sumOf("相机胶卷"));
        assertEquals("3", sumOf("最近添加"));
        assertEquals("2", sumOf("相机"));
        assertEquals("1", sumOf("Shop"));

        app.tap(Screens.row(app, "photo_album_list_item_parent_layout", "Shop"));
        Screens.waitForPhotos(app);
        assertEquals("Shop", app.text("photo_act_file_name_title"));
        assertEquals(1, Screens.count(app, TILE));

        app.tap("photo_act_file_name_title");
        // The top screen's class is checked before the cast, since right after the tap the picker
        // may still be on top and the cast would throw.
        Screens.waitFor(app, "the albums to load", () -> app.top() instanceof PhotoAlbumActivity
                && !((PhotoAlbumActivity) app.top()).loadingLayout.isShown());
        app.tap(Screens.row(app, "photo_album_list_item_parent_layout", "相机"));
        Screens.waitForPhotos(app);
        assertEquals("相机", app.text("photo_act_file_name_title"));
        assertEquals(2, Screens.count(app, TILE));
    }

    @Test
    public void pickedPhotosArePreviewedAndThePreviewFinishesThePick() {
        threePhotos();
        openPickerFromRelease();
        app.tap("photo_act_preview_text");
        app.top(PhotoActivity.class);
        app.tap(TILE + "#1");
        app.tap(TILE + "#2");
        app.tap("photo_act_preview_text");
        app.top(PhotoPreviewActivity.class);
        // The position starts at 1 for the first picked photo; tapping the second thumbnail moves
        // it to 2.
        assertEquals("1", app.text("photo_preview_act_show_image_position"));
        assertEquals(2, Screens.count(app, "photo_preview_list_item_parent_layout"));
        app.tap("photo_preview_list_item_parent_layout#1");
        assertEquals("2", app.text("photo_preview_act_show_image_position"));
        // Finishing from the preview hands both picks back to the release screen, as the picker's
        // own finish does.
        app.tap("photo_preview_act_click_over");
        app.top(ReleaseGoodActivity.class);
        assertEquals("1/2", app.text("release_good_act_show_image_banner_select"));
    }

    @Test
    public void chosenSkuPictureIsPreviewedAndDeleted() {
        threePhotos();
        logIn();
        app.tap("shop_frag_release_good_layout");
        app.tap("sb_set");
        app.tap("tv_specification_set");
        // One spec value gives one SKU row, so img_add#0 is that row's picture slot.
        Screens.chooseSpec(app, "产区", "云南");
        app.tap("tv_specification_set");
        app.top(SetSpecifacationDetailActivity.class);
        assertFalse(Screens.near(app, "img_add#0", "img_delete").isShown());
        app.tap("img_add#0");
        // Grid position 1 is green, the middle of the three newest-first photos.
        Screens.pickPhotos(app, 1);
        assertTrue(Screens.near(app, "img_add#0", "img_delete").isShown());

        // With a picture set, the same slot opens the picture preview rather than the picker.
        app.tap("img_add#0");
        app.top(PreviewPicturesActivity.class);
        assertEquals(1, Screens.count(app, "preview_pictures_list_item_show_image"));
        app.tap("preview_pictures_act_delete_item");
        assertEquals(0, Screens.count(app, "preview_pictures_list_item_show_image"));
        // Saving the emptied preview clears the row's picture and hides its delete icon again.
        app.tap("preview_pictures_act_save");
        app.top(SetSpecifacationDetailActivity.class);
        assertFalse(Screens.near(app, "img_add#0", "img_delete").isShown());
    }

    private void openPickerFromRelease() {
        logIn();
        app.tap("shop_frag_release_good_layout");
        app.tap("release_good_act_null_image_layout");
        Screens.waitForPhotos(app);
    }

    private String sumOf(String album) {
        // Reads the photo-count label that sits beside the named album's row.
        return ((TextView) Screens.near(app, Screens.row(app, "photo_album_list_item_parent_layout", album),
                "photo_album_list_item_show_image_sum")).getText().toString();
    }
}
