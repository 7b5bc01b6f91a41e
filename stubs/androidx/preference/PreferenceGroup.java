// Stand-in for androidx.preference.PreferenceGroup (AndroidX preference): a preference holding others.
package androidx.preference;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps children sorted by order and reaches them recursively for key lookup, attach and detach.
 */
public abstract class PreferenceGroup extends Preference {
    private final List<Preference> preferences = new ArrayList<>();
    private boolean attached;

    public PreferenceGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PreferenceGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PreferenceGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int getPreferenceCount() {
        return preferences.size();
    }

    public Preference getPreference(int index) {
        return preferences.get(index);
    }

    /**
     * Unlike AndroidX, a preference that has another parent is not removed from it first. A
     * default order is the current child count, which can repeat after removals.
     */
    public boolean addPreference(Preference preference) {
        if (preferences.contains(preference)) {
            return true;
        }
        int at = preferences.size();
        if (preference.getOrder() != Integer.MAX_VALUE) {
            at = 0;
            while (at < preferences.size() && preferences.get(at).getOrder() <= preference.getOrder()) {
                at++;
            }
        } else {
            preference.setOrder(preferences.size());
        }
        preferences.add(at, preference);
        preference.setParent(this);
        if (attached && getPreferenceManager() != null) {
            preference.onAttachedToHierarchy(getPreferenceManager());
        }
        notifyChanged();
        return true;
    }

    /**
     * Unlike AndroidX, onDetached is not called on the removed child.
     */
    public boolean removePreference(Preference preference) {
        boolean removed = preferences.remove(preference);
        if (removed) {
            preference.setParent(null);
            notifyChanged();
        }
        return removed;
    }

    public void removeAll() {
        for (Preference p : preferences) {
            p.setParent(null);
        }
        preferences.clear();
        notifyChanged();
    }

    /** The preference with this key in this group or any group below it; null when there is none. */
    public <T extends Preference> T findPreference(CharSequence key) {
        if (key == null) {
            throw new IllegalArgumentException("Key cannot be null");
        }
        if (TextUtils.equals(getKey(), key)) {
            @SuppressWarnings("unchecked") T self = (T) this;
            return self;
        }
        for (Preference p : preferences) {
            if (TextUtils.equals(p.getKey(), key)) {
                @SuppressWarnings("unchecked") T found = (T) p;
                return found;
            }
            if (p instanceof PreferenceGroup) {
                T found = ((PreferenceGroup) p).findPreference(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onAttachedToHierarchy(PreferenceManager manager) {
        super.onAttachedToHierarchy(manager);
        attached = true;
        for (Preference p : new ArrayList<>(preferences)) {
            p.onAttachedToHierarchy(manager);
        }
    }

    /** Leaves the tree: the group and its children no longer belong to a manager's screen. */
    @Override
    public void onDetached() {
        super.onDetached();
        attached = false;
        for (Preference p : new ArrayList<>(preferences)) {
            p.onDetached();
        }
    }

    /** Called when a child's shown data changes. */
    protected void onChildChanged(Preference child) {
        notifyChanged();
    }
}
