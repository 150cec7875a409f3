package com.ixrotro.smell.shop.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrotro.smell.shop.start.JobTest;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/**
 * The goods tests' user steps. Each step lets the screen draw (a frame of the main looper's clock)
 * after the app settles, so lists show the rows the app put in them.
 */
public abstract class GoodsJobBase extends JobTest {

    /** Lets the screen lay out and draw what changed, then settles again. */
    protected void draw() {
        app.frames();
    }

    protected void tap(String ref) {
        app.tap(ref);
        draw();
    }

    protected void type(String ref, String text) {
        app.type(ref, text);
        draw();
    }

    protected void ime(String ref) {
        app.ime(ref);
        draw();
    }

    protected void back() {
        app.back();
        draw();
    }

    /** Taps a view of the dialog in front (the window shown last). */
    protected void tapInDialog(String name) {
        if (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) throw new AssertionError("no dialog shows");
        app.tap(name);
    }

    /** Taps a view that has no listener of its own: the tap goes to the view holding it (a tab of ViewCommonTabLayout). */
    protected void tapParent(String ref) {
        app.tap(ref);
    }

    /** Taps row N of a list where a finger would: on its first text, the tap going to what takes it. */
    protected void tapRow(String list, int n) {
        app.tap(firstText(rowView(list, n)), list + " row " + n);
    }

    protected void longTapRow(String list, int n) {
        app.longTap(firstText(rowView(list, n)), list + " row " + n);
    }

    /** The first text a row shows (where a finger meets it), else the row itself. */
    private static View firstText(View view) {
        if (view instanceof TextView && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstText(((ViewGroup) view).getChildAt(i));
                if (found instanceof TextView) return found;
            }
        }
        return view;
    }

    protected View rowView(String list, int n) {
        RecyclerView recycler = (RecyclerView) find(list);
        recycler.scrollToPosition(n);
        draw();
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(n);
        if (holder == null) throw new AssertionError("no row " + n + " in " + list);
        return holder.itemView;
    }

    /** A text of every row of a list, scrolling through it as a user would; the list ends scrolled to its top. */
    protected List<String> rows(String list, String textId) {
        List<String> texts = new ArrayList<>();
        if (!shows(list)) return texts;
        RecyclerView recycler = (RecyclerView) find(list);
        int id = Screens.id(textId);
        for (int i = 0; recycler.getAdapter() != null && i < recycler.getAdapter().getItemCount(); i++) {
            View row = rowView(list, i);
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        recycler.scrollToPosition(0);
        draw();
        return texts;
    }

    /** Taps the view with that id inside row N of a list (a row's own button), scrolled into view. */
    protected void tapInRow(String list, int n, String id) {
        View row = rowView(list, n);
        View view = row.findViewById(Screens.id(id));
        if (view == null || !view.isShown()) throw new AssertionError("no " + id + " in row " + n + " of " + list);
        app.tap(view, id);
    }

    /** Drags row N of a list to the left, as a finger would, and taps the swipe-menu button with that text. */
    protected void swipeMenu(String list, int n, String button) {
        app.drag(rowView(list, n), -200, 0);
        app.tap("\"" + button + "\"");
    }

    /**
     * Waits for a list to show a row with that text. Some changes reach the screen from a request the
     * app starts on a thread of its own (BackgroundHttpUtil), which the driver's settle() does not see
     * start; this waits until its answer has been shown, for at most 10 s.
     */
    protected void awaitRows(String list, String textId, String text) {
        await(() -> rows(list, textId).contains(text), list + " to show " + text);
    }

    protected void awaitGone(String list, String textId, String text) {
        await(() -> !rows(list, textId).contains(text), list + " to drop " + text);
    }

    /** Waits for row N's nested list to show a child with that text (null: no child at all). */
    protected void awaitChild(String list, int n, String textId, String text) {
        await(() -> {
            View row = rowView(list, n);
            List<String> texts = new ArrayList<>();
            collectTexts(row, Screens.id(textId), texts);
            return text == null ? texts.isEmpty() : texts.contains(text);
        }, "row " + n + " of " + list + " to show " + text);
    }

    private static void collectTexts(View view, int id, List<String> texts) {
        if (!view.isShown()) return;
        if (view.getId() == id && view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), id, texts);
        }
    }

    private void await(BooleanSupplier done, String what) {
        Screens.waitFor(app, what, () -> {
            draw();
            return done.getAsBoolean();
        });
    }

    /** Whether a view with that id shows in front (a list the screen hid while empty does not). */
    protected boolean shows(String ref) {
        try {
            return find(ref).isShown();
        } catch (AssertionError e) {
            return false;
        }
    }

    /**
     * A view in front by the driver's reference (name, name#N), or name@P: the one on page P of the
     * pager holding the screen's pages (the pages use the same layout; page P lies P widths to the right).
     */
    protected View find(String ref) {
        int at = ref.indexOf('@');
        if (at < 0) return app.view(ref);
        String name = ref.substring(0, at);
        int page = Integer.parseInt(ref.substring(at + 1));
        View front = app.front();
        int id = Screens.id(name);
        List<View> found = new ArrayList<>();
        collect(front, id, found);
        found.sort((a, b) -> Integer.compare(left(a), left(b)));
        if (found.size() <= page) throw new AssertionError("no page " + page + " with " + name);
        return found.get(page);
    }

    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0];
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** Pulls the list inside a SwipeToLoadLayout: down to refresh (dy > 0) or, at its end, up to load more (dy < 0). */
    protected void pull(String swipeLayout, String list, int dy) {
        RecyclerView recycler = (RecyclerView) find(list);
        if (dy < 0 && recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0) {
            recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
            draw();
        }
        app.drag(recycler, 0, dy);
    }
}
