/*
 * Stand-in for AndroidX AppCompat's ContextThemeWrapper, which this support-library app does not have.
 * Glide 4.11's DrawableDecoderCompat names it in code that Android verifies lazily and skips when
 * AppCompat is absent (it catches NoClassDefFoundError and loads drawables the plain way); a JVM
 * verifies that class eagerly and needs the type to exist, or every placeholder drawable fails.
 * AppCompatResources stays absent, so Glide still falls back to the plain way.
 */
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}
