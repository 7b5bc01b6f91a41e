/*
 * Implements the home operator contract with no behaviour: every callback has an empty body, and
 * canSearch accepts any search parameter, so bound views, listeners, permission and activity
 * results, attached fragments and dialog button clicks are all ignored.
 */
package com.garnolor.android.home.china;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.search.SearchParameter;

import unnamed.HomeOperator;
import unnamed.OperatorListener;
import unnamed.SwipeListener;

public class HrsHomeOperator implements HomeOperator {

    @Override
    public void bindView(Fragment fragment, View root, SwipeListener swipeListener) {

    }

    @Override
    public boolean canSearch(SearchParameter searchParameter) {
        // Returns true without reading the parameter, so this operator never blocks a search, even
        // for a null parameter.
        return true;
    }

    @Override
    public void setListener(OperatorListener listener) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void attachFragment(Fragment releaseNotesFragment) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onPositiveButtonClick(SimpleDialogFragment fragment) {

    }

    @Override
    public void onNegativeButtonClick(SimpleDialogFragment fragment) {

    }

}
