/*
 * Factory whose get() asks the provider for a Context on every call and hands it to
 * FirebaseAnalytics.getInstance, which returns the library's shared instance for that app. The
 * static create and newInstance expose the same two steps separately.
 */
package unnamed;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Hands out the Firebase analytics instance of the app context.
 */
public final class FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
    public final Provider<Context> contextProvider;

    public FirebaseAnalyticsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static FirebaseAnalyticsFactory create(Provider<Context> contextProvider) {
        return new FirebaseAnalyticsFactory(contextProvider);
    }

    public static FirebaseAnalytics newInstance(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }

    @Override
    public FirebaseAnalytics get() {
        return newInstance(contextProvider.get());
    }
}
