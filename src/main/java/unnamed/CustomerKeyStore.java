/*
 * Holds a customer key in memory, starting as an empty string, and copies it to and from one
 * SharedPreferences entry; a value given to setCustomerKey reaches storage only after
 * saveCustomerKey.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Keeps the customer key in memory and persists it in {@link SharedPreferences}.
 *
 */
public final class CustomerKeyStore implements PreferenceAccess {

    public String customerKey;
    public final SharedPreferences prefs;
    
    public CustomerKeyStore(SharedPreferences prefs) {
    	Preconditions2.checkParameterNotNull(prefs, "prefs");
    	this.prefs = prefs;
    	this.customerKey = "";
    }

    public final String getCustomerKey() {
        return this.customerKey;
    }

    public final void setCustomerKey(String value) {
        Preconditions2.checkParameterNotNull(value, "<set-?>");
        this.customerKey = value;
    }

    public void loadCustomerKey() {
        String stored = this.prefs.getString("samsungCustomerKey", "");
        // A stored null is rejected by throwing before the assignment, so the in-memory key keeps
        // its previous value.
        if (stored == null) {
            Preconditions2.throwNpe();
            throw null;
        } else {
            this.customerKey = stored;
        }
    }

    public void saveCustomerKey() {
        // apply() writes the edit asynchronously and reports no failure to the caller.
        this.prefs.edit().putString("samsungCustomerKey", this.customerKey).apply();
    }

}
