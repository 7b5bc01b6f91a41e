/*
 * Resolves a customer key and keeps it in a TokenStore. The constructor loads the stored key and
 * runs resolution only when the store has no token. Resolution tries, in order: the build default
 * or the customer-group value, then a string resource from another installed package, then a token
 * from a content provider, and finally the default provider, persisting the result. get and
 * isValid read the persisted value, not the in-memory field.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;

public class CustomerKeyResolver implements AppStoreInfo {
    /**
     * In-memory key used during resolution; it can differ from what tokenStore holds until
     * persistKey runs.
     */
    public String customerKey;
    public final Context context;
    public final CustomerGroupProvider groupProvider;
    public TokenStore tokenStore;
    public final CustomerKeyStore defaultProvider;

    @Override
    public void reset() {
        tokenStore.write("");
        tokenStore.commit();
    }

    public CustomerKeyResolver(Context context, TokenStore tokenStore, CustomerGroupProvider groupProvider, CustomerKeyStore defaultProvider) {
        this.customerKey = "";
        this.context = context;
        this.tokenStore = tokenStore;
        this.groupProvider = groupProvider;
        this.defaultProvider = defaultProvider;

        // The stored key is loaded first, so a fresh resolution starts from it; it runs only when
        // the store reports no token, after invalidate.
        loadStoredKey();
        if(!tokenStore.hasToken()) {
            tokenStore.invalidate();
            resolveKey();
        }
    }

    public final boolean bothNotEmpty(String str, String str2) {
        return !CommonUtils.isEmptyText(str) && !CommonUtils.isEmptyText(str2);
    }

    /**
     * Walks the provider's rows and stops at the first one with a non-empty "token" column. A
     * SecurityException or IllegalStateException is swallowed, and the value read so far ("" if
     * none) is returned. The cursor is closed in every case.
     */
    public final String readTokenProvider() {
        String str = "";
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse("content://de.telekom.tsc.tokenprovider/token"), null, null, null, null);
            if (!CommonUtils.isEmptyCursor(cursor)) {
                while (cursor.moveToNext()) {
                    str = cursor.getString(cursor.getColumnIndex("token"));
                    if (!CommonUtils.isEmptyText(str)) {
                        break;
                    }
                }
            }
        } catch (SecurityException | IllegalStateException e) {
            // empty
        } finally {
            CommonUtils.closeCursor(cursor);
        }
        return str;
    }

    /**
     * Each step fills customerKey only when it is still empty. For example, with an empty key, a
     * build key "abc" and a provider token "xyz", the result is "abc". With nothing found before
     * the provider step, the token "xyz" wins. On refresh with an existing key, every step keeps
     * it and it is persisted again.
     */
    public final void resolveKey() {
        if (canUseBuildKey()) {
            customerKey = (AppFlags.DEFAULT_CUSTOMER_KEY);
        }
        if (isCustomerGroupFallback()) {
            customerKey = groupProvider.getCustomerGroup();
        }
        if(!hasKey()) {
            customerKey = readResourceKey();
        }
        // the provider token is used only when no key was resolved before
        String str = customerKey;
        String readTokenProvider = readTokenProvider();
        if (!CommonUtils.isEmptyText(readTokenProvider)) {
            customerKey = readTokenProvider;
        }

        if (bothNotEmpty(readTokenProvider, str)) {
            customerKey = str;
        }

        if(CommonUtils.isEmptyText(customerKey)) {
            customerKey = defaultProvider.getCustomerKey();
        }

        persistKey();
    }

    /**
     * Reads the "b2bCustomerKey" string resource of another package. The value "customerGroup" is
     * swapped for the group read from those resources. An empty value, a missing resource or a
     * missing package all give "".
     */
    public final String readResourceKey() {
        String str = "";
        Resources resourcesForApplication;
        try {
            resourcesForApplication = this.context.getPackageManager().getResourcesForApplication("b2b.hrs.android.lib");
            if (resourcesForApplication == null) {
                return str;
            }
            int identifier = resourcesForApplication.getIdentifier("b2bCustomerKey", "string", "b2b.hrs.android.lib");
            if (identifier != 0) {
                String string = resourcesForApplication.getString(identifier);
                if ("customerGroup".equals(string)) {
                    string = groupProvider.getCustomerGroup(resourcesForApplication);
                } else if (CommonUtils.isEmptyText(string)) {
                    return str;
                }
                return string;
            }
        } catch (Resources.NotFoundException | PackageManager.NameNotFoundException e) {
            // empty
        }
        return str;
    }

    /**
     * The build key is usable only when no key is set and it is neither empty nor the
     * "customerGroup" marker. This makes it exclusive with isCustomerGroupFallback.
     */
    public final boolean canUseBuildKey() {
        return CommonUtils.isEmptyText(customerKey) && !CommonUtils.isEmptyText(AppFlags.DEFAULT_CUSTOMER_KEY) && !"customerGroup".equals(AppFlags.DEFAULT_CUSTOMER_KEY);
    }

    public final boolean isCustomerGroupFallback() {
        return CommonUtils.isEmptyText(customerKey) && "customerGroup".equals(AppFlags.DEFAULT_CUSTOMER_KEY);
    }

    /**
     * Also makes defaultProvider load its key, which resolveKey may later fall back to.
     */
    public final void loadStoredKey() {
        tokenStore.reload();
        defaultProvider.loadCustomerKey();
        customerKey = tokenStore.read();

    }

    @Override
    public String get() {
        return tokenStore.read();
    }

    public boolean hasKey() {
        return !CommonUtils.isEmptyText(customerKey);
    }

    public final void persistKey() {
        tokenStore.write(customerKey);
        tokenStore.commit();
    }

    @Override
    public boolean isValid() {
        return !CommonUtils.isEmptyText(tokenStore.read());
    }

    @Override
    public void refresh() {
        resolveKey();
    }
}
