package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

/**
 * Stand-in for AndroidX AppCompat's themed context, which this support-library app does not ship.
 * Glide 4 names it when it loads a drawable resource (placeholders); a device's runtime lets that
 * code run and falls back when AppCompat is missing, a JVM refuses to link the code at all. With
 * this class present Glide links, finds no AppCompatResources and takes its fallback as on a device.
 */
public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public ContextThemeWrapper(Context base, int themeResId) {
        super(base, themeResId);
    }

    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, 0);
        getTheme().setTo(theme);
    }
}
