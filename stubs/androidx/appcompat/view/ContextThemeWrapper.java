/*
 * Stand-in for androidx.appcompat.view.ContextThemeWrapper, which Glide 4.11 names when it loads a
 * drawable resource (placeholders, error images). The app is built on the support library, so AndroidX
 * appcompat is absent; a device's runtime tolerates the missing class, the JVM's verifier does not.
 * A context with the given theme.
 */
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}
