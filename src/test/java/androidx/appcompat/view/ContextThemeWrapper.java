// Test-only stand-in for androidx.appcompat.view.ContextThemeWrapper (appcompat is no dependency of the app).
// The JVM verifier loads it while checking Glide's DrawableDecoderCompat; without it every Glide placeholder
// resource fails with NoClassDefFoundError. ART tolerates the missing class, and Glide then falls back to
// ResourcesCompat when AppCompatResources is missing, as it does here.
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}
