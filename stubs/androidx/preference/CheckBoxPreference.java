// Stand-in for androidx.preference.CheckBoxPreference (AndroidX preference): an on/off setting shown with a
// check box; a click flips it when the change listener agrees.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class CheckBoxPreference extends Preference {
    private boolean checked;
    private boolean checkedSet;

    public CheckBoxPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CheckBoxPreference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkBoxPreferenceStyle);
    }

    public CheckBoxPreference(Context context) {
        this(context, null);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        boolean changed = this.checked != checked;
        if (changed || !checkedSet) {
            this.checked = checked;
            checkedSet = true;
            persistBoolean(checked);
            // The library also tells dependent preferences to enable or disable here; this stub
            // only notifies its own view.
            if (changed) {
                notifyChanged();
            }
        }
    }

    @Override
    protected void onClick() {
        super.onClick();
        boolean newValue = !checked;
        if (callChangeListener(newValue)) {
            setChecked(newValue);
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getBoolean(index, false);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        setChecked(restorePersistedValue ? getPersistedBoolean(checked) : (Boolean) defaultValue);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View box = holder.findViewById(android.R.id.checkbox);
        if (box instanceof Checkable) {
            ((Checkable) box).setChecked(checked);
        }
    }
}
