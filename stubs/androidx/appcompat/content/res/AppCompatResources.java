/*
 * Stand-in for androidx.appcompat.content.res.AppCompatResources, which Glide 4.11 calls to load a
 * drawable resource (see androidx.appcompat.view.ContextThemeWrapper here): the drawable as the
 * context's resources and theme give it.
 */
package androidx.appcompat.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class AppCompatResources {

    private AppCompatResources() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
