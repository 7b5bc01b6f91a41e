/*
 * Tracks one device condition for a set of work items and reports them to one listener as a group.
 * replace keeps the items that need the condition and stays registered with the tracker only while
 * some do. The tracker's changes arrive through onConstraintChanged, which stores the value and
 * reports again. Each report goes to the listener as met or not met for the whole list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches one device condition for the pieces of work that need it and tells its listener which
 * of them may run (condition met) or must wait (condition not met).
 */
public abstract class ValueFilter<T> implements unnamed.ConstraintListener<T> {

    /**
     * Hears the work whose condition became met or not met.
     */
    public interface ConstraintListener {
        void onConstraintMet(List<String> workSpecIds);

        void onConstraintNotMet(List<String> workSpecIds);
    }

    /**
     * Ids of the watched work, emptied and refilled by replace and handed to the listener as this
     * same list.
     */
    public final List<String> matchingWorkSpecIds = new ArrayList<>();
    public final ConstraintTracker<T> tracker;
    public T currentValue;
    public ConstraintListener listener;

    public ValueFilter(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /**
     * True when the work needs the condition this filter watches.
     */
    public abstract boolean hasConstraint(Profile workSpec);

    /**
     * True when the condition's state keeps the work from running.
     */
    public abstract boolean isConstrained(T currentValue);

    public void setListener(ConstraintListener listener) {
        // Only a different listener triggers a report, so it learns the current state at once;
        // setting the same one again does nothing.
        if (this.listener != listener) {
            this.listener = listener;
            updateListener();
        }
    }

    /**
     * Watches the given work from now on, in place of the work watched so far.
     */
    public void replace(Iterable<Profile> workSpecs) {
        // The old ids are dropped first, so work no longer passed in stops being reported.
        matchingWorkSpecIds.clear();
        for (Profile workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        // With nothing watched the filter unregisters, so the tracker stops delivering changes no
        // work needs.
        if (matchingWorkSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        updateListener();
    }

    public void reset() {
        // Unregisters only when something was watched; the listener is not told.
        if (!matchingWorkSpecIds.isEmpty()) {
            matchingWorkSpecIds.clear();
            tracker.removeListener(this);
        }
    }

    /**
     * True when the work is watched here and the condition keeps it from running now.
     */
    public boolean isConstrained(String workSpecId) {
        // This check needs a received value, so before the first change it answers false.
        return currentValue != null && isConstrained(currentValue) && matchingWorkSpecIds.contains(workSpecId);
    }

    @Override
    public void onConstraintChanged(T newValue) {
        currentValue = newValue;
        updateListener();
    }

    public final void updateListener() {
        // No report is made when no work is watched or no listener is set.
        if (matchingWorkSpecIds.isEmpty() || listener == null) {
            return;
        }
        // No value yet is reported as not met, so watched work waits until the tracker delivers
        // one.
        if (currentValue == null || isConstrained(currentValue)) {
            listener.onConstraintNotMet(matchingWorkSpecIds);
        } else {
            listener.onConstraintMet(matchingWorkSpecIds);
        }
    }
}
