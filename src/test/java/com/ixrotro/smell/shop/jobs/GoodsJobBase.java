package com.ixrotro.smell.shop.jobs;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrotro.smell.shop.start.JobTest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The goods tests' user steps. Each step lets the screen draw (a frame of the main looper's clock)
 * after the app settles, so lists show the rows the app put in them.
 */
public abstract class GoodsJobBase extends JobTest {

    /** Lets the screen lay out and draw what changed, then settles again. */
    protected void draw() {
        for (int i = 0; i < 10 && app.top() != null && app.front().isLayoutRequested(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        app.settle();
        for (int i = 0; i < 10 && app.top() != null && app.front().isLayoutRequested(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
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

    /**
     * Taps a view of the dialog in front even while a popup stays open under it (the driver looks in
     * a showing popup first).
     */
    protected void tapInDialog(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) throw new AssertionError("no dialog shows");
        int id = Screens.id(name);
        View view = dialog.findViewById(id);
        if (view == null || !view.performClick()) throw new AssertionError("no " + name + " to tap in the dialog");
        app.settle();
        draw();
    }

    /** Taps a view that has no listener of its own through its parent (a tab of ViewCommonTabLayout). */
    protected void tapParent(String ref) {
        View view = (View) app.view(ref).getParent();
        if (!view.performClick()) throw new AssertionError(ref + "'s parent does not take a tap");
        app.settle();
        draw();
    }

    /** Taps row N of a list (the row itself, as a finger would). */
    protected void tapRow(String list, int n) {
        clickable(rowView(list, n)).performClick();
        app.settle();
        draw();
    }

    protected void longTapRow(String list, int n) {
        View row = rowView(list, n);
        (row.isLongClickable() ? row : ((ViewGroup) row).getChildAt(0)).performLongClick();
        app.settle();
        draw();
    }

    /** The row's view a finger meets first that takes a tap: the row, or its content inside a swipe-menu frame. */
    private static View clickable(View row) {
        List<View> queue = new ArrayList<>();
        queue.add(row);
        while (!queue.isEmpty()) {
            View view = queue.remove(0);
            if (view.hasOnClickListeners()) return view;
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) queue.add(((ViewGroup) view).getChildAt(i));
            }
        }
        return row;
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
        if (!view.performClick()) throw new AssertionError(id + " does not take a tap");
        app.settle();
        draw();
    }

    /** Swipes row N of a list to the left, as a finger would, and taps the swipe-menu button with that text. */
    protected void swipeMenu(String list, int n, String button) {
        View row = rowView(list, n);
        RecyclerView recycler = (RecyclerView) find(list);
        int[] at = new int[2], base = new int[2];
        row.getLocationInWindow(at);
        recycler.getLocationInWindow(base);
        float y = at[1] - base[1] + row.getHeight() / 2f;
        float x = recycler.getWidth() - 10;
        long down = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            recycler.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 30, MotionEvent.ACTION_MOVE, x - step * 40, y, 0));
        }
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down + 330, MotionEvent.ACTION_UP, x - 400, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        draw();
        View item = withText(rowView(list, n), button);
        if (item == null) throw new AssertionError("no " + button + " in the swipe menu of row " + n);
        while (!item.hasOnClickListeners() && item.getParent() instanceof View) item = (View) item.getParent();
        item.performClick();
        app.settle();
        draw();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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
        View layout = app.view(swipeLayout);
        Screens.pull(app, layout, dy < 0 ? layout.getHeight() - 10 : 10, dy);
        draw();
    }
}
