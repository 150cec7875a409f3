/*
 * Stand-in for androidx.appcompat's ContextThemeWrapper, which the build does not carry. Glide 4.11's
 * DrawableDecoderCompat names it, and on a JVM the class verifier must load it before Glide can load
 * any drawable resource (a placeholder, load(resId)); Android only soft-fails there. With it present,
 * Glide's own NoClassDefFoundError catch (AppCompatResources is still absent) falls back to ContextCompat.
 */
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, 0);
        getTheme().setTo(theme);
    }
}
