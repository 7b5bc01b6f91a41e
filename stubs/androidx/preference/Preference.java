// Stand-in for androidx.preference.Preference (AndroidX preference): one setting of a preference screen,
// read from its XML element's android: attributes, kept in its manager's SharedPreferences and shown in a
// row with title and summary.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

public class Preference {
    /**
     * Only android: attributes are read in this stub, whereas AndroidX also reads its app:
     * preference attributes (dependency, fragment, iconSpaceReserved and more) and takes the app:
     * form first.
     */
    private static final int[] ATTRS = sorted(android.R.attr.key, android.R.attr.title, android.R.attr.summary,
            android.R.attr.defaultValue, android.R.attr.enabled, android.R.attr.persistent, android.R.attr.layout,
            android.R.attr.widgetLayout, android.R.attr.order, android.R.attr.selectable, android.R.attr.icon);

    private final Context context;
    private PreferenceManager preferenceManager;
    private PreferenceGroup parent;
    private String key;
    private CharSequence title;
    private CharSequence summary;
    private Drawable icon;
    private Object defaultValue;
    private boolean enabled = true;
    private boolean selectable = true;
    private boolean persistent = true;
    private boolean visible = true;
    private int order = Integer.MAX_VALUE;
    private int layoutResId;
    private int widgetLayoutResId;
    private OnPreferenceChangeListener onChangeListener;
    private OnPreferenceClickListener onClickListener;

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    private static int[] sorted(int... ids) {
        int[] copy = ids.clone();
        Arrays.sort(copy);
        return copy;
    }

    private static int index(int attr) {
        return Arrays.binarySearch(ATTRS, attr);
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, defStyleRes);
        key = a.getString(index(android.R.attr.key));
        title = a.getText(index(android.R.attr.title));
        summary = a.getText(index(android.R.attr.summary));
        icon = a.getDrawable(index(android.R.attr.icon));
        enabled = a.getBoolean(index(android.R.attr.enabled), true);
        selectable = a.getBoolean(index(android.R.attr.selectable), true);
        persistent = a.getBoolean(index(android.R.attr.persistent), true);
        order = a.getInt(index(android.R.attr.order), Integer.MAX_VALUE);
        layoutResId = a.getResourceId(index(android.R.attr.layout), 0);
        widgetLayoutResId = a.getResourceId(index(android.R.attr.widgetLayout), 0);
        if (a.hasValue(index(android.R.attr.defaultValue))) {
            defaultValue = onGetDefaultValue(a, index(android.R.attr.defaultValue));
        }
        a.recycle();
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public Preference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.preferenceStyle);
    }

    public Preference(Context context) {
        this(context, null);
    }

    public Context getContext() {
        return context;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean hasKey() {
        return !TextUtils.isEmpty(key);
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        notifyChanged();
    }

    public void setTitle(int titleResId) {
        setTitle(context.getString(titleResId));
    }

    public CharSequence getSummary() {
        // The stored summary is always returned here; AndroidX returns the summary provider's text
        // instead when one is set.
        return summary;
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
        notifyChanged();
    }

    public void setSummary(int summaryResId) {
        setSummary(context.getString(summaryResId));
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyChanged();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            notifyChanged();
        }
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        // The order is changed without notifying anyone, whereas AndroidX notifies the hierarchy
        // when the order changes so that the list is re-sorted.
        this.order = order;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public int getLayoutResource() {
        return layoutResId;
    }

    public int getWidgetLayoutResource() {
        return widgetLayoutResId;
    }

    public PreferenceGroup getParent() {
        return parent;
    }

    void setParent(PreferenceGroup parent) {
        this.parent = parent;
    }

    public PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    /** Joins the tree of manager: the preference reads its stored or default value. */
    public void onAttachedToHierarchy(PreferenceManager manager) {
        this.preferenceManager = manager;
        if (shouldPersist() && getSharedPreferences().contains(key)) {
            onSetInitialValue(true, null);
        } else if (defaultValue != null) {
            onSetInitialValue(false, defaultValue);
        }
    }

    /** Leaves the shown screen, as when the fragment showing it loses its view. */
    public void onDetached() {
    }

    public SharedPreferences getSharedPreferences() {
        return preferenceManager != null ? preferenceManager.getSharedPreferences()
                : PreferenceManager.getDefaultSharedPreferences(context);
    }

    protected boolean shouldPersist() {
        return persistent && hasKey() && getSharedPreferences() != null;
    }

    private SharedPreferences.Editor editor() {
        return preferenceManager != null ? preferenceManager.getEditor() : getSharedPreferences().edit();
    }

    protected boolean persistString(String value) {
        if (!shouldPersist()) {
            return false;
        }
        if (TextUtils.equals(value, getPersistedString(null))) {
            return true;
        }
        SharedPreferences.Editor editor = editor();
        editor.putString(key, value);
        editor.apply();
        return true;
    }

    protected String getPersistedString(String defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getString(key, defaultReturnValue) : defaultReturnValue;
    }

    protected boolean persistBoolean(boolean value) {
        if (!shouldPersist()) {
            return false;
        }
        SharedPreferences.Editor editor = editor();
        editor.putBoolean(key, value);
        editor.apply();
        return true;
    }

    protected boolean getPersistedBoolean(boolean defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getBoolean(key, defaultReturnValue) : defaultReturnValue;
    }

    protected Object onGetDefaultValue(TypedArray a, int index) {
        return null;
    }

    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        this.onChangeListener = listener;
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        this.onClickListener = listener;
    }

    public boolean callChangeListener(Object newValue) {
        return onChangeListener == null || onChangeListener.onPreferenceChange(this, newValue);
    }

    /** What a click on the preference's row does: onClick, then the click listener. */
    public void performClick() {
        // This stub ignores the click listener's result and stops after it. AndroidX, when that
        // listener returns false, goes on to the manager's tree-click listener and then starts the
        // preference's intent.
        if (!enabled || !selectable) {
            return;
        }
        onClick();
        if (onClickListener != null) {
            onClickListener.onPreferenceClick(this);
        }
    }

    protected void onClick() {
    }

    protected void notifyChanged() {
        if (parent != null) {
            parent.onChildChanged(this);
        } else if (preferenceManager != null) {
            preferenceManager.onScreenChanged();
        }
    }

    /** Shows this preference in its row: title, summary, icon and enabled state. */
    public void onBindViewHolder(PreferenceViewHolder holder) {
        View itemView = holder.itemView;
        itemView.setOnClickListener(v -> performClick());
        itemView.setEnabled(enabled);
        View titleView = holder.findViewById(android.R.id.title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(getTitle());
            titleView.setVisibility(TextUtils.isEmpty(getTitle()) ? View.GONE : View.VISIBLE);
        }
        View summaryView = holder.findViewById(android.R.id.summary);
        if (summaryView instanceof TextView) {
            CharSequence text = getSummary();
            ((TextView) summaryView).setText(text);
            summaryView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
        View iconView = holder.findViewById(android.R.id.icon);
        if (iconView instanceof ImageView) {
            ((ImageView) iconView).setImageDrawable(icon);
            iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        }
    }

    protected Parcelable onSaveInstanceState() {
        return BaseSavedState.EMPTY_STATE;
    }

    protected void onRestoreInstanceState(Parcelable state) {
        if (state != BaseSavedState.EMPTY_STATE && !(state instanceof BaseSavedState)) {
            throw new IllegalArgumentException("Wrong state class -- expecting Preference State");
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            sb.append(title).append(' ');
        }
        if (!TextUtils.isEmpty(getSummary())) {
            sb.append(getSummary()).append(' ');
        }
        return sb.toString().trim();
    }

    /** Base for the saved state of preferences. */
    public static class BaseSavedState extends AbsSavedState {
        public BaseSavedState(Parcel source) {
            super(source);
        }

        public BaseSavedState(Parcelable superState) {
            super(superState);
        }
    }
}
