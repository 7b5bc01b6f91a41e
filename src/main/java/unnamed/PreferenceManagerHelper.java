/*
 * Preference manager that keeps its own copy of the storage settings and opens SharedPreferences
 * from them lazily. getSharedPreferences2 caches the opened file until setSharedPreferencesName
 * resets it, and returns null whenever a PreferenceDataStore is set. getEditor normally hands out
 * a fresh editor. During batch editing it reuses one pending editor, which setBatchEditing(false)
 * applies. inflateScreen wraps inflation and attachment in such a batch, so edits made meanwhile
 * are applied together. The class also holds the current screen, a click listener, a filter and a
 * screen listener for other code to query.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

public class PreferenceManagerHelper extends PreferenceManager {
    public SharedPreferences sharedPreferences;
    public ClickListener clickListener;
    public PreferenceFilter filter;
    public SharedPreferences.Editor pendingEditor;
    public Context context;
    /**
     * Backs nextId: each call returns the current value and then increments it, starting at 0.
     */
    public long idCounter = 0;
    public PreferenceScreen preferenceScreen;
    /**
     * A value of 1 opens the preferences in device-protected storage; any other value uses the
     * plain context.
     */
    public int storageMode = 0;
    public int sharedPreferencesMode;
    public String sharedPreferencesName;
    public boolean batchMode;
    public PreferenceDataStore preferenceDataStore;
    public ScreenListener screenListener;
    public ComparisonCallback comparisonCallback;

    public PreferenceManagerHelper(Context context) {
        super(context);
        this.context = context;
        // The default name is the package name plus _preferences, so a package named a.b gives
        // a.b_preferences.
        this.setSharedPreferencesName(getDefaultSharedPreferencesName(context));
    }

    public PreferenceScreen inflateScreen(Context context, int xmlRes, PreferenceScreen rootScreen) {
        // Batch mode during inflation makes every getEditor call share one editor, which is
        // applied once when batching ends below.
        setBatchEditing(true);
        PreferenceInflater inflater = new PreferenceInflater(context, this);
        rootScreen = (PreferenceScreen) inflater.inflate(xmlRes, rootScreen);
        rootScreen.onAttachedToHierarchy(this);
        setBatchEditing(false);
        return rootScreen;
    }

    public long nextId() {
        // Synchronized so that two threads never receive the same id.
        synchronized (this) {
            return this.idCounter++;
        }
    }

    public ScreenListener getScreenListener() {
        return this.screenListener;
    }

    public PreferenceFilter getFilter() {
        return this.filter;
    }

    public ComparisonCallback getComparisonCallback() {
        return this.comparisonCallback;
    }

    public PreferenceDataStore getPreferenceDataStore() {
        return this.preferenceDataStore;
    }

    public PreferenceScreen getPreferenceScreen() {
        return this.preferenceScreen;
    }

    public SharedPreferences getSharedPreferences2() {
        // A data store replaces SharedPreferences entirely, so none is opened while one is set.
        if (this.getPreferenceDataStore() != null) {
            return null;
        }

        // The file is opened once and cached; setSharedPreferencesName clears the cache so the
        // next call reopens it under the new name.
        if (this.sharedPreferences == null) {
            Context contextToUse = this.context;
            if (this.storageMode == 1) {
                contextToUse = ColorResolver.createDeviceProtectedStorageContext(this.context);
            }
            this.sharedPreferences = contextToUse
                    .getSharedPreferences(this.sharedPreferencesName, this.sharedPreferencesMode);
        }

        return this.sharedPreferences;
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return getSharedPreferences2();
    }

    public boolean isNotBatching() {
        return !this.batchMode;
    }

    public void setSharedPreferencesName(String sharedPreferencesName) {
        this.sharedPreferencesName = sharedPreferencesName;
        // Drops the cached instance so it is not served for the old name.
        this.sharedPreferences = null;
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public boolean setPreferenceScreen(PreferenceScreen preferenceScreen) {
        PreferenceGroup current = this.preferenceScreen;
        // Setting the same screen again does nothing and returns false. A different screen,
        // including null, detaches the old one first and returns true.
        if (preferenceScreen != current) {
            if (current != null) {
                current.onDetached();
            }

            this.preferenceScreen = preferenceScreen;
            return true;
        }

        return false;
    }

    public Preference findPreference(CharSequence key) {
        PreferenceGroup screen = this.preferenceScreen;
        // With no screen set, null is returned without searching.
        if (screen == null) {
            return null;
        }

        return screen.findPreference(key);
    }

    public SharedPreferences.Editor getEditor() {
        if (this.preferenceDataStore != null) {
            return null;
        }

        // Outside batch mode each call gets its own editor, which the caller has to commit or
        // apply.
        if (!this.batchMode) {
            return this.getSharedPreferences2().edit();
        }

        // In batch mode the editor is created on the first request and then reused, so all edits
        // collect in it until batching ends.
        if (this.pendingEditor == null) {
            this.pendingEditor = this.getSharedPreferences2().edit();
        }

        return this.pendingEditor;
    }

    public final void setBatchEditing(boolean batchEditing) {

        // Ending a batch applies the pending edits through SharedPreferences apply, which writes
        // asynchronously; starting a batch applies nothing.
        if (!batchEditing && this.pendingEditor != null) {
            this.pendingEditor.apply();
        }

        this.batchMode = batchEditing;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void notifyPreferenceClick(Preference preference) {
        if (this.clickListener != null) {
            this.clickListener.onPreferenceClicked(preference);
        }

    }

    public void setFilter(PreferenceFilter filter) {
        this.filter = filter;
    }

    public void setScreenListener(ScreenListener listener) {
        this.screenListener = listener;
    }

    public abstract static class ComparisonCallback {
        public abstract boolean areContentsTheSame(Preference p1, Preference p2);

        public abstract boolean areItemsTheSame(Preference p1, Preference p2);
    }

    public interface PreferenceFilter {
        boolean shouldInclude(Preference preference);
    }

    public interface ClickListener {
        void onPreferenceClicked(Preference preference);
    }

    public interface ScreenListener {
        void onScreenSelected(PreferenceScreen preferenceScreen);
    }
}
