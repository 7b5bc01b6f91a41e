// Stand-in for androidx.preference.ListPreference (AndroidX preference): a setting chosen from a list of
// entries, stored as the chosen entry's value.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

public class ListPreference extends Preference {
    private static final int[] ATTRS = {android.R.attr.entries, android.R.attr.entryValues};

    private CharSequence[] entries;
    private CharSequence[] entryValues;
    private String value;
    private boolean valueSet;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.dialogPreferenceStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        entries = a.getTextArray(0);
        entryValues = a.getTextArray(1);
        a.recycle();
    }

    public CharSequence[] getEntries() {
        return entries;
    }

    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
    }

    public void setEntryValues(CharSequence[] entryValues) {
        this.entryValues = entryValues;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        boolean changed = !TextUtils.equals(this.value, value);
        if (changed || !valueSet) {
            this.value = value;
            valueSet = true;
            persistString(value);
            if (changed) {
                notifyChanged();
            }
        }
    }

    private int findIndexOfValue(String value) {
        if (value != null && entryValues != null) {
            for (int i = entryValues.length - 1; i >= 0; i--) {
                if (TextUtils.equals(entryValues[i], value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public CharSequence getEntry() {
        int index = findIndexOfValue(value);
        return index >= 0 && entries != null ? entries[index] : null;
    }

    /** Offers the entries in a dialog; the one picked becomes the value if the change listener agrees. */
    @Override
    protected void onClick() {
        super.onClick();
        // Here an AlertDialog is built on the spot; the library asks the PreferenceManager to show
        // a dialog fragment through PreferenceFragmentCompat, which throws IllegalStateException
        // when entries or entry values are missing.
        new android.app.AlertDialog.Builder(getContext())
                .setTitle(getTitle())
                .setSingleChoiceItems(entries, findIndexOfValue(value), (dialog, which) -> {
                    dialog.dismiss();
                    String picked = entryValues[which].toString();
                    if (callChangeListener(picked)) {
                        setValue(picked);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        setValue(restorePersistedValue ? getPersistedString(value) : (String) defaultValue);
    }
}
