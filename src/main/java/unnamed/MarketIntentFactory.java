/*
 * Builds store and uninstall intents and caches, in a static Boolean, whether any activity can
 * open this app's store page. The check runs on the first call and again only after reset, and
 * isFeedbackAvailable falls back to the context stored by initialize.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Intents for the app store: the app's own store page (to update or rate it), the page of the
 * consumer app that users move to, and the uninstall of the business app. Whether a store can
 * open them is looked up once and kept until reset.
 */
public final class MarketIntentFactory {
    public static final String BUSINESS_APP_PACKAGE = "com.garnolor.android";
    public static final String CONSUMER_APP_PACKAGE = "com.garnolor.b2c.android";

    private static Context appContext;
    /**
     * Null means not checked yet; access goes through the synchronized methods, so the lookup runs
     * once.
     */
    private static Boolean marketAvailable;

    private MarketIntentFactory() {
    }

    public static void initialize(Context context) {
        // Keeps the application context rather than the given one, so no activity is held in the
        // static field.
        appContext = context.getApplicationContext();
    }

    /**
     * Forgets whether a store was found, so the next check looks again.
     */
    public static synchronized void reset() {
        marketAvailable = null;
    }

    /**
     * movement true opens the consumer app's page, false the page of this app.
     */
    public static Intent createMarketIntent(Context context, AppStoreInfo appStoreInfo, boolean movement) {
        String packageName = movement ? CONSUMER_APP_PACKAGE : context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NO_HISTORY means the store activity is not kept in the history once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    public static Intent createUninstallIntent() {
        return new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + BUSINESS_APP_PACKAGE));
    }

    public static synchronized boolean isMarketAvailable(Context context, AppStoreInfo appStoreInfo) {
        if (marketAvailable == null) {
            Intent intent = createMarketIntent(context, appStoreInfo, false);
            PackageManager packageManager = context.getPackageManager();
            // The check uses this app's own page, and any matching activity counts, whichever
            // store it belongs to.
            marketAvailable = !packageManager.queryIntentActivities(intent, 0).isEmpty();
        }
        return marketAvailable;
    }

    /**
     * Feedback goes to the store page, so it needs a store.
     */
    public static boolean isFeedbackAvailable(Context context) {
        // With no context given and initialize never called, there is nothing to look with, so it
        // reports false.
        Context target = context != null ? context : appContext;
        return target != null && isMarketAvailable(target, null);
    }
}
