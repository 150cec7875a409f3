package com.ixrotro.smell.shop.jobs;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.brinobex.product.util.okHttp.OkHttpConfig;

import com.alibaba.fastjson.JSONObject;
import com.ixrotro.smell.shop.activity.photo.PhotoActivity;
import com.ixrotro.smell.shop.start.AppDriver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the job tests share on the screen: waiting for the app's own threads, rows, texts, ids, a finger's pull, dialogs. */
final class Screens {

    private Screens() {
    }

    /**
     * Settles until COND holds (work on the app's own threads: gallery reads, Glide, RxJava, the
     * photo query), at most 10 s, or fails. A condition that throws AssertionError (a view not
     * shown yet, a list changing while it is read) does not hold yet.
     */
    static void waitFor(AppDriver app, String what, BooleanSupplier cond) {
        for (int i = 0; i < 500; i++) {
            app.settle();
            try {
                if (cond.getAsBoolean()) {
                    return;
                }
            } catch (AssertionError notYet) {
                // not there yet
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("waited in vain for " + what);
    }

    /**
     * "ID#N" for the shown view with that id that holds (or is) a text view showing TEXT; when no
     * such row is laid out, scrolls the lists in front through their rows (as a finger would) first.
     */
    static String row(AppDriver app, String id, String text) {
        String ref = find(app, id, text);
        if (ref == null) {
            List<RecyclerView> lists = new ArrayList<>();
            collectLists(app.front(), lists);
            for (RecyclerView list : lists) {
                int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
                for (int i = 0; i < n && ref == null; i++) {
                    list.scrollToPosition(i);
                    app.settle();
                    ref = find(app, id, text);
                }
                if (ref != null) break;
            }
        }
        if (ref == null) {
            throw new AssertionError("no " + id + " showing \"" + text + "\"");
        }
        return ref;
    }

    private static String find(AppDriver app, String id, String text) {
        for (int i = 0; ; i++) {
            View v;
            try {
                v = app.view(id + "#" + i);
            } catch (AssertionError e) {
                return null;
            }
            if (shows(v, text)) {
                return id + "#" + i;
            }
        }
    }

    private static void collectLists(View v, List<RecyclerView> lists) {
        if (v instanceof RecyclerView && v.isShown()) lists.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectLists(g.getChildAt(i), lists);
        }
    }

    /** The view with id ID in the same row (nearest enclosing group) as the view REF. */
    static View near(AppDriver app, String ref, String id) {
        int target = id(id);
        View v = app.view(ref);
        while (true) {
            View found = v.findViewById(target);
            if (found != null) return found;
            if (!(v.getParent() instanceof View)) break;
            v = (View) v.getParent();
        }
        throw new AssertionError("no " + id + " near " + ref);
    }

    /** The app's view id of that name. */
    static int id(String name) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) {
            throw new AssertionError("no id named " + name);
        }
        return id;
    }

    /** Whether a shown view with that id holds (or is) a text view showing TEXT. */
    static boolean has(AppDriver app, String id, String text) {
        try {
            row(app, id, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** The view with that id inside a list row. */
    static View in(View row, String id) {
        View view = row.findViewById(id(id));
        if (view == null) {
            throw new AssertionError("no " + id + " in the row");
        }
        return view;
    }

    /** The text of the text view with that id inside a list row. */
    static String textIn(View row, String id) {
        return ((TextView) in(row, id)).getText().toString();
    }

    /** The texts of the shown text views in and under ROOT, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** How many views with that id are shown. */
    static int count(AppDriver app, String id) {
        for (int i = 0; ; i++) {
            try {
                app.view(id + "#" + i);
            } catch (AssertionError e) {
                return i;
            }
        }
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Waits until the photo picker in front has read the gallery. */
    static void waitForPhotos(AppDriver app) {
        waitFor(app, "the gallery to load", () -> app.top() instanceof PhotoActivity
                && !((PhotoActivity) app.top()).loadingLayout.isShown());
    }

    /** On the photo picker: picks the grid tiles at POSITIONS (newest photo first) and finishes. */
    static void pickPhotos(AppDriver app, int... positions) {
        waitForPhotos(app);
        for (int p : positions) {
            app.tap("photo_act_image_list_item_parent_layout#" + p);
        }
        app.tap("photo_act_click_select_over");
    }

    /** The good named NAME as the stand-in keeps it (release info plus review state). */
    static JSONObject good(String name) {
        JSONObject found = null;
        for (JSONObject g : AppDriver.backend().goods()) {
            if (name.equals(g.getString("productName"))) {
                if (found != null) throw new AssertionError("two goods named " + name);
                found = g;
            }
        }
        return found;
    }

    /** The bytes the stand-in serves at URL, fetched through the app's own client. */
    static byte[] fetch(String url) throws IOException {
        OkHttpClient client = OkHttpConfig.getInstance().getOkHttpClient();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new AssertionError(url + " answered " + response.code());
            return response.body().bytes();
        }
    }

    /** Presses the positive (or negative) button of the AlertDialog in front. */
    static void answer(AppDriver app, boolean positive) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(positive ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        app.settle();
    }

    /** Lets a second of the phone's time pass (list animations end), then settles. */
    static void pause(AppDriver app) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        app.settle();
    }

    /** Taps REF and lets the list animations it starts run out. */
    static void tapAndPause(AppDriver app, String ref) {
        app.tap(ref);
        pause(app);
    }

    /** On the specifications screen: chooses spec NAME (adding it when missing) with VALUES (likewise). */
    static void chooseSpec(AppDriver app, String name, String... values) {
        app.tap("tv_add_specification");
        if (!has(app, "tv_name", name)) {
            app.tap("tv_add_specification");
            app.type("edt_name", name);
            app.tap("tv_add_specification");
        }
        app.tap(row(app, "tv_name", name));
        app.top(com.ixrotro.smell.shop.activity.shopManage.AddSpecificationActivity.class);
        near(app, row(app, "tv_specification_name", name), "tv_specification_value").performClick();
        app.settle();
        for (String value : values) {
            if (!has(app, "tv_value", value)) {
                app.tap("tv_add");
                app.type("edt_name", value);
                app.tap("tv_add_specification");
            }
            app.tap(row(app, "tv_value", value));
        }
        app.tap("tv_confirm");
        app.top(com.ixrotro.smell.shop.activity.shopManage.AddSpecificationActivity.class);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Prints what is in front: ids, classes, texts. */
    static void dump(AppDriver app) {
        dump(app.front(), 0);
    }

    private static void dump(View v, int depth) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        String id = "";
        if (v.getId() > 0) {
            try {
                id = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = "#" + v.getId();
            }
        }
        sb.append(v.getClass().getSimpleName()).append(' ').append(id);
        if (!v.isShown()) sb.append(" (hidden)");
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
