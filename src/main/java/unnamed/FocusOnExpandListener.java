/*
 * Ignores every action start and acts only when an action ends. Collapses and other actions do
 * nothing.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.andreaszeiser.jalousie.JalousieListener;
import com.andreaszeiser.jalousie.LinearLayoutJalousie;

/**
 * Gives the focus to a field with an error once the jalousie around it has opened, so the field
 * is in view.
 */
public class FocusOnExpandListener implements JalousieListener {
    public final Fragment fragment;
    public final LinearLayoutJalousie jalousie;
    public final View errorView;

    public FocusOnExpandListener(Fragment fragment, LinearLayoutJalousie jalousie, View errorView) {
        this.fragment = fragment;
        this.jalousie = jalousie;
        this.errorView = errorView;
    }

    @Override
    public void onActionStart(int action, int extra) {
    }

    @Override
    public void onActionEnd(int action) {
        // The isAdded check skips the focus request when the fragment is no longer attached by the
        // time the expansion finishes.
        if (action == ACTION_EXPAND && fragment.isAdded()) {
            errorView.requestFocus();
        }
    }
}
