package com.ixrotro.smell.shop.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrotro.smell.shop.start.AppDriver;

/**
 * List rows found by what they show, as a user finds them: the list is scrolled until a row that
 * shows the text comes into view.
 */
final class MarketingRows {

    private MarketingRows() {
    }

    /** The row of the list {@code listId} in front that shows a text containing {@code text}, or null. */
    static View row(AppDriver app, String listId, String text) {
        return row(app, (RecyclerView) shownOrNull(app, listId), text);
    }

    static View row(AppDriver app, RecyclerView list, String text) {
        if (list == null) {
            return null;
        }
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int position = 0; position <= count; position++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (shows(child, text)) {
                    return child;
                }
            }
            if (position < count) {
                list.scrollToPosition(position);
                measure(list);
                app.settle();
            }
        }
        return null;
    }

    /** The texts of view {@code id} in every row of the list {@code listId}, first row first, scrolling through it. */
    static java.util.List<String> texts(AppDriver app, String listId, String id) {
        RecyclerView list = (RecyclerView) app.view(listId);
        java.util.List<String> texts = new java.util.ArrayList<>();
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int position = 0; position < count; position++) {
            View row = rowAt(app, list, position);
            TextView view = row == null ? null : (TextView) row.findViewById(Screens.id(id));
            texts.add(view == null ? null : view.getText().toString());
        }
        list.scrollToPosition(0);
        measure(list);
        app.settle();
        return texts;
    }

    /** Taps the first shown view {@code id} in the rows of the list {@code listId}; false if no row shows one. */
    static boolean tapFirst(AppDriver app, String listId, String id) {
        RecyclerView list = (RecyclerView) shownOrNull(app, listId);
        int count = list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int position = 0; position < count; position++) {
            View row = rowAt(app, list, position);
            View target = row == null ? null : row.findViewById(Screens.id(id));
            if (target != null && target.isShown()) {
                app.tap(target, id);
                return true;
            }
        }
        return false;
    }

    /** Taps the view {@code id} inside the row of the list {@code listId} that shows {@code text}. */
    static void tap(AppDriver app, String listId, String text, String id) {
        tap(app, (RecyclerView) shownOrNull(app, listId), text, id);
    }

    static void tap(AppDriver app, RecyclerView list, String text, String id) {
        View row = row(app, list, text);
        if (row == null) {
            throw new AssertionError("no row showing " + text);
        }
        View target = row.findViewById(Screens.id(id));
        if (target == null || !target.isShown()) {
            throw new AssertionError("no shown " + id + " in the row showing " + text);
        }
        app.tap(target, id);
    }

    /** The text of view {@code id} inside the row that shows {@code text}. */
    static String text(AppDriver app, String listId, String text, String id) {
        return text(app, (RecyclerView) shownOrNull(app, listId), text, id);
    }

    static String text(AppDriver app, RecyclerView list, String text, String id) {
        View row = row(app, list, text);
        if (row == null) {
            throw new AssertionError("no row showing " + text);
        }
        return ((TextView) row.findViewById(Screens.id(id))).getText().toString();
    }

    /** Whether the view {@code id} in the row that shows {@code text} is shown. */
    static boolean shown(AppDriver app, String listId, String text, String id) {
        return shown(app, (RecyclerView) shownOrNull(app, listId), text, id);
    }

    static boolean shown(AppDriver app, RecyclerView list, String text, String id) {
        View row = row(app, list, text);
        View target = row == null ? null : row.findViewById(Screens.id(id));
        return target != null && target.isShown();
    }

    /** Row POSITION of the list, scrolled into view and laid out; null if it is not laid out. */
    private static View rowAt(AppDriver app, RecyclerView list, int position) {
        list.scrollToPosition(position);
        measure(list);
        app.settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static View shownOrNull(AppDriver app, String id) {
        try {
            return app.view(id);
        } catch (AssertionError noneShown) {
            return null;
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void measure(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }
}
