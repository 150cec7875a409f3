package com.ixrotro.smell.shop.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Point;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.ixrotro.smell.shop.R;
import com.ixrotro.smell.shop.start.AppDriver;
import com.ixrotro.smell.shop.start.JobTest;
import com.ixrotro.smell.shop.ui.adapter.PoiSearchListAdapter;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers of the store profile and open-shop job tests: fresh merchants, alerts, the device's
 * location and the map screen, list refreshes, the phone's gallery.
 */
abstract class StoreJobTest extends JobTest {

    private static int nextPhone = 0;

    /** A phone number no account of the stand-in has yet (prefix of 7 digits). */
    static String freshPhone(String prefix) {
        while (true) {
            String phone = String.format("%s%04d", prefix, nextPhone++);
            if (AppDriver.backend().lastSmsCode(phone) == null && AppDriver.backend().stores(phone).isEmpty()) {
                return phone;
            }
        }
    }

    static long storeOf(String phone) {
        List<JSONObject> stores = AppDriver.backend().stores(phone);
        return stores.get(stores.size() - 1).getLongValue("storeId");
    }

    /** The alert in front (ToastDialog): its text, after tapping it away. */
    String alert() {
        String text = app.text("toast_dialog_layout_show_title");
        app.tap("toast_dialog_layout_click_know");
        return text;
    }

    /** Taps away every alert still showing (alerts stack: "sending…" stays under "sent"). */
    void dismissAlerts() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.toast_dialog_layout_click_know) != null) {
                dialog.findViewById(R.id.toast_dialog_layout_click_know).performClick();
            }
        }
        app.settle();
    }

    /** The rows of the place list on the map screen, by name. */
    List<String> places() {
        List<String> names = new ArrayList<>();
        RecyclerView list = (RecyclerView) app.view("select_location_act_recycler_view");
        if (list.getAdapter() != null) {
            for (PoiItem item : ((PoiSearchListAdapter) list.getAdapter()).getList()) {
                names.add(item.getTitle());
            }
        }
        return names;
    }

    /** Picks the named place in the map screen's list (scrolled to it) and confirms it. */
    void pickPlace(String name) {
        RecyclerView list = (RecyclerView) app.view("select_location_act_recycler_view");
        int position = places().indexOf(name);
        assertTrue(name + " not listed", position >= 0);
        list.scrollToPosition(position);
        app.settle().tap("\"" + name + "\"").tap("select_location_act_click_over");
    }

    /** Drags the map with a finger so that the given point comes under the centre pin. */
    void dragMapTo(double latitude, double longitude) {
        TextureMapView map = (TextureMapView) app.view("select_location_act_map_view");
        Point from = map.getMap().getProjection().toScreenLocation(new LatLng(latitude, longitude));
        float density = map.getResources().getDisplayMetrics().density;
        app.drag(map, (map.getWidth() / 2f - from.x) / density, (map.getHeight() / 2f - from.y) / density);
    }

    /**
     * Reloads a merchant-entry list (the page of that fragment) as a user would: a tap on its
     * "nothing here" page, else a pull down on the list, let go past the trigger distance.
     */
    void refreshList(Class<? extends Fragment> page) {
        View root = null;
        for (Fragment f : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                root = f.getView();
            }
        }
        View empty = root.findViewById(R.id.merchant_entry_item_frag_show_null_layout);
        if (empty.getVisibility() == View.VISIBLE) {
            app.tap(empty, "the empty page");
            return;
        }
        app.drag(root.findViewById(R.id.merchant_entry_item_frag_swipe_to_load_layout), 0, 600);
    }

    /**
     * Puts photos of our own making, newest last, into the phone's gallery (and lets the app read it)
     * for the photo picker: a Color gives a plain photo; a String gives a photo of a card carrying
     * that text ("label：value" lines) for whoever reads it.
     */
    static void gallery(Object... photos) {
        Gallery.install();
        for (int i = 0; i < photos.length; i++) {
            boolean card = photos[i] instanceof String;
            Gallery.add("Camera", "IMG_" + (i + 1), 120, 90, card ? 0xF5F0E6 : ((Color) photos[i]).getRGB() & 0xFFFFFF,
                    card ? (String) photos[i] : null);
        }
    }
}
