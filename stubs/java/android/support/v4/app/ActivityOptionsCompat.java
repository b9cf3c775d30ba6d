/*
 * Calls the platform with no SDK check, whereas the support library gives empty options below API
 * 21.
 */
package android.support.v4.app;

import android.app.*;
import android.os.Bundle;

/** Stand-in: support library ActivityOptionsCompat (obfuscated names). */
public class ActivityOptionsCompat {
    private final Bundle bundle;

    private ActivityOptionsCompat(Bundle bundle) {
        this.bundle = bundle;
    }

    public static ActivityOptionsCompat makeSceneTransitionAnimation(Activity activity, android.view.View sharedElement, String sharedElementName) {
        return new ActivityOptionsCompat(ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName).toBundle());
    }

    public Bundle a() {
        return bundle;
    }
}
