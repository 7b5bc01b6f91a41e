/*
 * Shows the smart hotel information screen. IntentBuilder puts the booked flag into the launching
 * intent, onCreate copies it into the arguments of a single InformationFragment, and the fragment
 * sets it on its SmarthotelInformation model once its view exists. The activity supplies a toolbar
 * with an up arrow, which simply closes the screen. The fragment is added only when none with its
 * tag is present, so after recreation the fragment manager's restored copy, with its saved
 * arguments, is used.
 */
package com.garnolor.android.smarthotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;

import unnamed.ApplicationComponentHolder;
import unnamed.PresentationModelFragment;
import unnamed.SmarthotelInformation;
import unnamed.ViewBindings;

/**
 * Explains smart hotels: their benefits and how mobile check-in works, or, for a booked smart
 * hotel, the next steps of the stay.
 */
public class SmarthotelInformationActivity extends HrsBaseFragmentActivity {

    /**
     * One key serves both as the intent extra and as the fragment argument. When it is missing,
     * both reads default to false.
     */
    public static final String EXTRA_SMARTHOTEL_BOOKED = "extra_smarthotel_booked";

    /**
     * Builds the intent that opens the screen.
     */
    public static class IntentBuilder {
        public final boolean smarthotelBooked;

        public IntentBuilder(boolean smarthotelBooked) {
            this.smarthotelBooked = smarthotelBooked;
        }

        /**
         * The flag always travels as a boolean extra, so a caller that skips this builder and
         * leaves it out gets the not-booked content.
         */
        public Intent buildIntent(Context context) {
            Intent intent = new Intent(context, SmarthotelInformationActivity.class);
            intent.putExtra(EXTRA_SMARTHOTEL_BOOKED, smarthotelBooked);
            return intent;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ApplicationComponentHolder.Provider2 applicationComponentFinder = null;
        setComponent(applicationComponentFinder.getInstance());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        // The toolbar comes from base_activity and becomes the action bar, so the up arrow and
        // title set below appear on it.
        setSupportActionBar((Toolbar) findViewById(R.id.hrs_toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.smarthotel_information_screen_title);
        // A recreated screen keeps the fragment it already has.
        if (getSupportFragmentManager().findFragmentByTag("smarthotel_information") == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The tag here must match the one looked up above. If they differ, every recreation
            // adds another fragment instead of reusing the restored one.
            transaction.replace(R.id.fragment_wrapper,
                    InformationFragment.newInstance(getIntent().getBooleanExtra(EXTRA_SMARTHOTEL_BOOKED, false)),
                    "smarthotel_information");
            // commit only schedules the transaction, so the fragment is attached after onCreate
            // returns.
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity instead of starting a parent screen, which returns
        // the user to whichever screen opened this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The information, bound to its presentation model.
     */
    public static class InformationFragment extends PresentationModelFragment<SmarthotelInformation> {

        /**
         * The flag is stored in the arguments so that it survives the fragment being recreated by
         * the system. onViewCreated reads it back from there.
         */
        public static InformationFragment newInstance(boolean smarthotelBooked) {
            InformationFragment fragment = new InformationFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean(EXTRA_SMARTHOTEL_BOOKED, smarthotelBooked);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public SmarthotelInformation createPresentationModel() {
            return new SmarthotelInformation();
        }

        @Override
        public int getLayoutResId() {
            return R.layout.smarthotel_information_fragment;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The registry is handed to bindView before it becomes the model's change listener, so
            // the bound views are known when changes start to arrive.
            ViewBindings.BindingRegistry registry = new ViewBindings.BindingRegistry();
            bindView(view, registry);
            presentationModel.setOnPropertyChangedListener(registry);
            // Requires the arguments that newInstance sets. If the key is absent, the model gets
            // false.
            presentationModel.setSmarthotelBooked(getArguments().getBoolean(EXTRA_SMARTHOTEL_BOOKED, false));
            // Pushes every property to the views once, so the views also show values that never
            // fired a change.
            registry.refreshAll();
        }
    }
}
