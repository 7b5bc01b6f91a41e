package unnamed;

import android.content.SharedPreferences;

/**
 * Keeps the resolved customer key token in the shared preferences. write() changes the value in
 * memory, commit() saves it, reload() reads it back and invalidate() drops it from memory.
 */
public class SessionStore implements DefaultKeySource {
    public static final String KEY_TOKEN = "customerKeyToken";

    public final SharedPreferences preferences;
    public String token;

    public SessionStore(SharedPreferences preferences) {
        this.preferences = preferences;
        // Loads the stored token when built, so read works at once.
        reload();
    }

    @Override
    public String read() {
        // Maps null to "", so read, hasToken and commit never see null; "" means no token.
        return token == null ? "" : token;
    }

    @Override
    public void write(String value) {
        this.token = value;
    }

    @Override
    public void commit() {
        // apply saves in the background; whatever read returns is what gets stored.
        preferences.edit().putString(KEY_TOKEN, read()).apply();
    }

    @Override
    public void reload() {
        this.token = preferences.getString(KEY_TOKEN, "");
    }

    @Override
    public boolean hasToken() {
        return !read().isEmpty();
    }

    @Override
    public void invalidate() {
        // Only clears memory; reload brings back the stored token, while commit would store "".
        this.token = "";
    }
}
