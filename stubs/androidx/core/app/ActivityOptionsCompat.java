// Stand-in for androidx.core.app.ActivityOptionsCompat (AndroidX core): wraps the platform ActivityOptions.
package androidx.core.app;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import unnamed.Wf;

public class ActivityOptionsCompat {
    private final ActivityOptions options;

    protected ActivityOptionsCompat() {
        this(null);
    }

    private ActivityOptionsCompat(ActivityOptions options) {
        this.options = options;
    }

    public static ActivityOptionsCompat makeCustomAnimation(Context context, int enterResId, int exitResId) {
        return new ActivityOptionsCompat(ActivityOptions.makeCustomAnimation(context, enterResId, exitResId));
    }

    /**
     * The started activity's shared elements move in from the views, with the app's pair class: each pair
     * holds a shared view (a) and its transition name (b).
     */
    @SuppressWarnings("unchecked")
    public static ActivityOptionsCompat makeSceneTransitionAnimation(Activity activity, Wf<?, ?>... sharedElements) {
        Pair<View, String>[] pairs = new Pair[sharedElements.length];
        for (int i = 0; i < sharedElements.length; i++) {
            pairs[i] = Pair.create((View) sharedElements[i].a, (String) sharedElements[i].b);
        }
        return new ActivityOptionsCompat(ActivityOptions.makeSceneTransitionAnimation(activity, pairs));
    }

    public Bundle toBundle() {
        return options.toBundle();
    }
}
