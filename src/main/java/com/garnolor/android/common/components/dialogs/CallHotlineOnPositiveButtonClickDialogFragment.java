/*
 * A simple dialog whose positive button starts a hotline call through the injected dialogShower,
 * records a call tracking event with a page-name entry, and dismisses. Its negative button only
 * dismisses. Both intercepts return true, so activity and target-fragment button listeners are
 * never notified.
 */
package com.garnolor.android.common.components.dialogs;

import android.content.Context;
import android.os.Bundle;

import com.garnolor.android.common.tracking.TrackingConstants;

import unnamed.ApplicationComponentHolder;
import unnamed.Config;
import unnamed.FragmentInjector2;
import unnamed.TrackingManager;

public class CallHotlineOnPositiveButtonClickDialogFragment extends SimpleDialogFragment {

    public Config dialogShower;

    @Override
    public void onAttach(Context activity) {
        // Injection runs at attach, before any click, so dialogShower is set by the time
        // interceptPositiveButton uses it.
        FragmentInjector2.inject(this, ApplicationComponentHolder.Companion.getInstance());
        super.onAttach(activity);
    }

    @Override
    public boolean interceptNegativeButton() {
        dismiss();
        return true;
    }

    @Override
    public boolean interceptPositiveButton() {
        dialogShower.callHotline(getActivity(), (f) -> f.show(getActivity().getSupportFragmentManager(), "frgmt_no_telephony"));
        Bundle bundle = new Bundle();
        bundle.putString("omniturePageName", "meta:contact");
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.CALL_HRS, bundle);
        dismiss();
        return true;
    }

    public static class Builder extends SimpleDialogFragment.Builder {

        /**
         * build() is typed to return SimpleDialogFragment, but the object it returns is this
         * subclass.
         */
        @Override
        public CallHotlineOnPositiveButtonClickDialogFragment createFragment() {
            return new CallHotlineOnPositiveButtonClickDialogFragment();
        }
    }
}
