/*
 * Keeps each fragment view in a FrameLayout that starts GONE and mirrors its fragment root's
 * visibility with a delay. After every layout pass a holder copies its first child's visibility
 * into visibilityState and asks the first FragmentHolder among its siblings to schedule an update;
 * that holder applies every sibling holder's recorded state in one batch 250 ms after the last
 * request. The holder's own visibility is kept across state saving through SavedState.
 */
package com.garnolor.android.hoteldetail;

import android.content.Context;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import unnamed.FragmentHolderSavedStateCreator;

/**
 * Holder of a fragment view that starts hidden and takes over the visibility of its fragment's root view
 */
public class FragmentHolder extends FrameLayout {

    /**
     * Bound to the Looper of the constructing thread and used only to post the delayed batch.
     */
    public final Handler handler = new Handler();

    /**
     * The first FragmentHolder in the same parent, possibly this one; all siblings schedule
     * through it so one pending update serves the group.
     */
    public FragmentHolder parentHolder;

    /**
     * parentHolder is resolved on the first attach only; a later attach keeps the holder found
     * then.
     */
    public boolean attached;

    /**
     * Last visibility read from the fragment's root view; starts at 0, which is View.VISIBLE.
     */
    public int visibilityState;

    public Runnable pendingUpdate;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public static class SavedState extends BaseSavedState {

        public int visibility;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            visibility = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(visibility);
        }

        public static final Parcelable.Creator<FragmentHolder.SavedState> CREATOR = new FragmentHolderSavedStateCreator();
    }

    public FragmentHolder(Context context) {
        super(context);
        initLayoutListener();
    }

    public FragmentHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayoutListener();
    }

    public FragmentHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayoutListener();
    }

    public FragmentHolder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayoutListener();
    }

    public final void initLayoutListener() {
        //hidden by default
        this.setVisibility(View.GONE);

        // An empty holder keeps its previous state. The listener is registered in
        // onAttachedToWindow after parentHolder is set there, and that search finds at least this
        // holder, so parentHolder is not null here.
        layoutListener = () -> {
            if (0 == getChildCount()) {
                return;
            }

            View fragmentRootView = this.getChildAt(0);

            visibilityState = fragmentRootView.getVisibility();

            parentHolder.scheduleVisibilityUpdate();
        };
    }

    /**
     * Applies each sibling holder's own visibilityState, not only this holder's. Does nothing once
     * the holder has no parent.
     */
    public final void applyChildVisibility() {
        ViewGroup parent = (ViewGroup) getParent();
        if (null == parent) {
            return;
        }

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View view = parent.getChildAt(i);
            if (view instanceof FragmentHolder) {
                FragmentHolder holder = (FragmentHolder) view;

                holder.setVisibility(holder.visibilityState);
            }
        }
    }

    /**
     * Schedules a visibility update of all fragment holders in the parent, replacing a pending one
     */
    public final void scheduleVisibilityUpdate() {
        // Dropping the earlier runnable before posting means repeated requests within 250 ms push
        // the update back, so it runs once, 250 ms after the last request.
        if (null != pendingUpdate) {
            handler.removeCallbacks(pendingUpdate);
        }

        pendingUpdate = this::applyChildVisibility;

        handler.postDelayed(pendingUpdate, 250);
    }

    /**
     * Needs a parent, which onAttachedToWindow provides; returns this holder when it is the first
     * one.
     */
    private FragmentHolder getFirstFragmentHolderInParent() {
        ViewGroup parent = (ViewGroup) getParent();

        int count = parent.getChildCount();
        for (int i = 0; i < count; ++i) {
            View child = parent.getChildAt(i);
            if (child instanceof FragmentHolder) {
                return (FragmentHolder) child;
            }
        }

        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!attached) {
            attached = true;
            parentHolder = getFirstFragmentHolderInParent();
        }

        // Registered on every attach and removed on detach, so only attached holders react to
        // layout.
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state of another type is ignored entirely, including the superclass part.
        if (!(state instanceof FragmentHolder.SavedState)) {
            return;
        }

        FragmentHolder.SavedState savedState = (FragmentHolder.SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // Applied directly; the next batched update, after a layout pass, replaces it with the
        // fragment root's visibility.
        setVisibility(savedState.visibility);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        FragmentHolder.SavedState saved = new FragmentHolder.SavedState(parcelable);

        // Saves the holder's own current visibility, not visibilityState.
        saved.visibility = getVisibility();

        return saved;
    }
}
