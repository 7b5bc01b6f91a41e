/*
 * Shows the list of booking profiles loaded by a CursorLoader from a content provider, with a
 * ProfilesPresenter holding the state and this fragment acting as its view. Each finished load is
 * wrapped in CursorProfileSource and handed to the presenter, which reports changes by property
 * name through onMessage, where the fragment rebinds the adapter or toggles the list and empty
 * views. The sync, login and relogin receivers are registered in onResume and unregistered in
 * onPause, so broadcasts arrive only while the fragment is resumed. The loader starts 500 ms after
 * onCreate and only if the fragment is resumed by then. Editing opens EditProfileActivity for a
 * result with request code 1.
 */
package com.garnolor.android.myhrs.myprofiles;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleProgressDialogFragment;
import com.garnolor.android.common.myhrs.MyHrsContentProvider;
import com.garnolor.android.common.myhrs.relogin.ReloginBroadcastReceiver;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.widget.AnimatingAdapterWrapper;

import java.lang.ref.WeakReference;

import unnamed.ActivityOptions2;
import unnamed.BaseFragment2;
import unnamed.CardSpacingDecoration;
import unnamed.ClickListeners;
import unnamed.ColorResolver;
import androidx.loader.content.CursorLoader;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.Logger3;
import unnamed.MyHrsPasswordDialogFragment;
import unnamed.ProfilesAdapter;
import unnamed.ProfilesPresenter;
import unnamed.StringCallback;
import unnamed.SyncManager;
import unnamed.ThrottleKt;
import unnamed.TrackingManager;

public class MyHrsProfilesFragment extends BaseFragment2 implements LoaderManager.LoaderCallbacks<Cursor>,
    StringCallback, ProfilesPresenter.ProfilesView, ProfilesPresenter.ProfileActionListener, View.OnClickListener, Logger3
{

    public LoginLogoutReceiver loginReceiver;

    /**
     * Compared by identity in onOptionsItemSelected to recognise the sync action.
     */
    public MenuItem syncMenuItem;

    public ProfilesAdapter adapter;

    public ProfilesPresenter presenter;

    public View emptyView;

    public RecyclerView recyclerView;

    public View fab;

    public ReloginBroadcastReceiver reloginReceiver;

    public SyncManager syncManager;

    public SyncResultBroadcastReceiver syncResultReceiver;

    /**
     * Adapts a cursor to the presenter's data source. All getters share one cursor position, so
     * each call first moves to its row and then reads one column by name; getColumnIndexOrThrow
     * throws IllegalArgumentException if that column is missing.
     */
    public static class CursorProfileSource implements ProfilesPresenter.ProfileDataSource
    {

        public final Cursor cursor;

        public CursorProfileSource(Cursor cursor)
        {
            this.cursor = cursor;
        }

        @Override
        public String getGuests(int pos)
        {
            this.cursor.moveToPosition(pos);
            return this.cursor.getString(this.cursor
                .getColumnIndexOrThrow("guests"));
        }

        @Override
        public String getProfileName(int pos)
        {
            this.cursor.moveToPosition(pos);
            return this.cursor.getString(this.cursor
                .getColumnIndexOrThrow("profile_name"));
        }

        @Override
        public String getOrdererEmail(int pos)
        {
            this.cursor.moveToPosition(pos);
            return this.cursor.getString(this.cursor
                .getColumnIndexOrThrow("orderer_email"));
        }

        @Override
        public String getOrdererPhone(int position)
        {
            this.cursor.moveToPosition(position);
            return this.cursor.getString(this.cursor
                .getColumnIndexOrThrow("orderer_phone"));
        }

        @Override
        public int getProfileId(int pos)
        {
            this.cursor.moveToPosition(pos);
            return this.cursor.getInt(this.cursor
                .getColumnIndexOrThrow("_id"));
        }

        @Override
        public int getCount()
        {
            return this.cursor.getCount();
        }

    }


    /**
     * Reacts only to logout; a broadcast without the extra counts as logged out, because the
     * default is false.
     */
    public class LoginLogoutReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            boolean loggedIn = intent.getBooleanExtra("myhrs.loginchanged.extra_loggedin", false);
            if (!loggedIn)
            {
                MyHrsProfilesFragment.getPresenter(MyHrsProfilesFragment.this).onLoggedOut();
            }
        }

    }

    /**
     * Keeps only a weak reference, so the pending Handler post does not keep a destroyed fragment
     * in memory.
     */
    public static class LoaderStarter implements Runnable
    {

        public final WeakReference<MyHrsProfilesFragment> fragmentRef;

        public LoaderStarter(MyHrsProfilesFragment fragment)
        {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void run()
        {
            MyHrsProfilesFragment fragment = (MyHrsProfilesFragment) this.fragmentRef.get();
            // If the fragment is gone or not resumed when the delay ends, this runnable does not
            // start loader 1 at all.
            if (fragment != null && fragment.isResumed())
            {
                fragment.getLoaderManager().initLoader(1, null, fragment);
            }
        }

    }

    /**
     * Clears the sync state first, whatever the outcome. A missing result extra counts as failure;
     * error -7000 opens the relogin dialog, and any other code, including a missing one read as 0,
     * shows the unknown-error toast.
     */
    public class SyncResultBroadcastReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            MyHrsProfilesFragment.getPresenter(MyHrsProfilesFragment.this).setSyncState(false);
            boolean result = intent
                    .getBooleanExtra("com.garnolor.android.intent.action.SYNC_FINISHED.result",
                        false);
            if (!result)
            {
                int error = intent
                        .getIntExtra("com.garnolor.android.intent.action.SYNC_FINISHED.error",
                            0);
                if (error == -7000)
                {
                    MyHrsProfilesFragment.requestRelogin(MyHrsProfilesFragment.this);
                }
                else
                {
                    MyHrsProfilesFragment.reportUnknownError(MyHrsProfilesFragment.this);
                }
            }
        }

    }

    /**
     * Static accessors through which the inner receivers reach the fragment's presenter and
     * methods.
     */
    public static ProfilesPresenter getPresenter(MyHrsProfilesFragment fragment)
    {
        return fragment.presenter;
    }

    public static void requestRelogin(MyHrsProfilesFragment fragment)
    {
        fragment.showReloginDialog();
    }

    public static MyHrsProfilesFragment newInstance()
    {
        return new MyHrsProfilesFragment();
    }

    public final void dismissProgressDialog()
    {
        SimpleProgressDialogFragment frag =
            (SimpleProgressDialogFragment) getFragmentManager()
                .findFragmentByTag("progress_dialog_fragment");
        if (frag != null)
        {
            frag.dismiss();
        }
    }

    /**
     * The tag lookup stops a second progress dialog from being shown while one is already
     * attached; dismissProgressDialog uses the same tag.
     */
    public final void showProgressDialog()
    {
        SimpleProgressDialogFragment frag = 
            (SimpleProgressDialogFragment) getFragmentManager()
                .findFragmentByTag("progress_dialog_fragment");
        if (frag == null)
        {
            new SimpleProgressDialogFragment.Builder().setLoadingMessage(
                getString(R.string.ModalActivityIndicator_Loading))
                .enableWrapContent().build()
                .show(getFragmentManager(), "progress_dialog_fragment");
        }
    }

    public final void showReloginDialog()
    {
        MyHrsPasswordDialogFragment.showIfAbsent("reloginDialogTag",
                getFragmentManager(), getActivity());
    }

    public final void trackBookingTemplatesPage()
    {
        TrackingManager.getInstance().trackPageView(TrackingConstants.PageViewEvent.BOOKING_TEMPLATES);
    }

    /**
     * Both values are -1 only when a new profile is being added; any other pair is tracked as
     * editing an existing one.
     */
    public final void trackBookingTemplateChange(int profileId, int position)
    {
        if ((profileId == -1) && (position == -1))
        {
            TrackingManager.getInstance().trackScreen("MyHRS Add Booking Template", getActivity());
            TrackingManager.getInstance().trackPageView(TrackingConstants.PageViewEvent.BOOKING_TEMPLATES_ADD);
        }

        else
        {
            TrackingManager.getInstance().trackScreen("MyHRS Change Booking Template", getActivity());
            TrackingManager.getInstance().trackPageView(TrackingConstants.PageViewEvent.BOOKING_TEMPLATES_EDIT);
        }
    }

    @Override
    public void startSync()
    {
        this.syncManager.requestSync("com.garnolor.android.intent.action.SYNC_MY_HRS_PROFILES");
    }

    @Override
    public void dismissProgress()
    {
        dismissProgressDialog();
    }

    @Override
    public void finishScreen()
    {
        // Result 7 also comes back from the edit screen through onActivityResult, which calls this
        // method again, so the close passes up through both screens.
        getActivity().setResult(7);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 1 is the one openEditProfile uses. Result 1 shows a snackbar and returns
        // without calling super, while result 7 closes the screen and then still reaches super.
        if (requestCode == 1)
        {
            if (resultCode == 1)
            {
                int colorWhite = ColorResolver.a(getContext(), R.color.white);
                // A duration of 0 is Snackbar.LENGTH_LONG.
                Snackbar snackBar = Snackbar.make(this.fab, R.string.my_profiles_overview_profile_deleted_msg, 0);
                snackBar.setActionTextColor(colorWhite);
                snackBar.getView().setBackgroundResource(R.color.hrs_blue);
                ((TextView) snackBar.getView().findViewById(R.id.snackbar_text)).setTextColor(colorWhite);
                snackBar.show();
                return;
            }
            else if (resultCode == 7)
            {
                finishScreen();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context)
    {
        // onPreAttach runs before super.onAttach, so its work is done before the base class
        // handles the attach.
        onPreAttach();
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The fragment is both the view and the action listener, and also the property listener,
        // so every presenter change arrives in onMessage.
        this.presenter = new ProfilesPresenter(this, this);
        this.presenter.setPropertyListener(this);
        this.syncResultReceiver = new SyncResultBroadcastReceiver();
        this.loginReceiver = new LoginLogoutReceiver();
        this.reloginReceiver = new ReloginBroadcastReceiver(getActivity());
        new Handler().postDelayed(new LoaderStarter(this), 500);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args)
    {
        // Passing null for projection, selection, arguments and sort order queries all columns
        // with the provider's default order.
        return new CursorLoader(getActivity(), MyHrsContentProvider.r, null, null, 
            null, null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        this.syncMenuItem = menu.add(R.string.my_profiles_overview_sync_action);
        this.syncMenuItem.setIcon(R.drawable.sync_icon);
        // 0 is SHOW_AS_ACTION_NEVER, so the sync action appears only in the overflow menu.
        this.syncMenuItem.setShowAsAction(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.my_profiles_list, container, false);
        this.recyclerView = view.findViewById(R.id.profiles_list);
        this.emptyView = view.findViewById(R.id.empty_view);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        ThrottleKt.runWithoutThrottle(() -> {                             
            if (item == MyHrsProfilesFragment.this.syncMenuItem)
            {
                presenter.onSyncRequested();
                return true;
            }
            return MyHrsProfilesFragment.super.onOptionsItemSelected(item);
        });
        return false;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Matches the three registrations in onResume, so no receiver stays registered while the
        // fragment is paused.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.syncResultReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.loginReceiver);
        this.reloginReceiver.unregister();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        TrackingManager.getInstance().trackScreen("MyHRS Booking Template", getActivity());
        // The sync state is read again here because any finish broadcast sent while paused was not
        // received.
        this.presenter.setSyncState(this.syncManager.isSyncRunning());
        IntentFilter filter = 
            new IntentFilter("com.garnolor.android.intent.action.SYNC_FINISHED");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.syncResultReceiver, filter);
        filter = new IntentFilter("myhrs.loginchanged");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.loginReceiver, filter);
        this.reloginReceiver.register(this);
        trackBookingTemplatesPage();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.addItemDecoration(
            new CardSpacingDecoration(0, 0,
                                      getResources().getDimensionPixelSize(R.dimen.variant_b_margin_to_border),
                                      0, getResources()
                                          .getDimensionPixelSize(R.dimen.variant_b_max_card_width)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(layoutManager);
        // The adapter gets its presenter only when the "data" property fires in onMessage, and it
        // is wrapped so that the wrapper is what the RecyclerView sees.
        this.adapter = new ProfilesAdapter();
        AnimatingAdapterWrapper<ProfilesAdapter> wrapper = new AnimatingAdapterWrapper<>(this.adapter);
        this.recyclerView.setAdapter(wrapper);
        this.fab = view.findViewById(R.id.fab);
        this.fab.setOnClickListener(ClickListeners.wrap(new View.OnClickListener()
        {

            public void onClick(View v) 
            {
                presenter.onAddClicked();
            }

        }));
    }

    @Override
    public void showProgress()
    {
        showProgressDialog();
    }

    public static void reportUnknownError(MyHrsProfilesFragment fragment)
    {
        fragment.showUnknownError();
    }

    public final void showUnknownError()
    {
        Toast.makeText(getActivity(), R.string.edit_profile_error_unknown_error, 
            Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openEditProfile(int profileId, int position)
    {
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        intent.putExtra("profile_id", profileId);
        View anchorView = this.fab;
        // Existing profiles (id 0 or above) animate from their list row, and new ones from the
        // floating button; in both cases the scale-up starts at the centre of the anchor view.
        if (profileId >= 0)
        {
            anchorView = this.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        }
        Bundle options = ActivityOptions2.makeScaleUpAnimation(anchorView, anchorView.getWidth() / 2, anchorView
                .getHeight() / 2, 0, 0).toBundle();
        trackBookingTemplateChange(profileId, position);
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(intent, 1, options);
    }

    @Override
    public void debug(String message)
    {
        presenter.onLoggedOut();
    }

    @Override
    public void onMessage(String propertyName)
    {
        // "data" binds the presenter to the adapter, "syncState" redraws every row, and the two
        // visibility properties show or hide the list and empty views; any other property name is
        // ignored.
        switch (propertyName)
        {
            case "data":
                adapter.setPresenter(presenter);
                break;
            case "syncState":
                adapter.notifyDataSetChanged();
                break;
            case "listVisible":
                if (presenter.isListVisible())
                {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                else
                {
                    recyclerView.setVisibility(View.GONE);
                }
                break;
            case "emptyViewVisible":
                if (presenter.isEmptyViewVisible())
                {
                    emptyView.setVisibility(View.VISIBLE);
                }
                else
                {
                    emptyView.setVisibility(View.GONE);
                }
                break;
            default:
                // other properties are ignored
                break;
        }
    }

    @Override
    public void error(String message)
    {
        presenter.onSyncRequested();
    }

    @Override
    public void onClick(View v)
    {

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {
        // nothing to do
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor)
    {
        // Each finished load replaces the presenter's data with a new wrapper around the latest
        // cursor.
        this.presenter.setData(new CursorProfileSource(cursor));
    }

    public void onLoadStarted()
    {
        // nop
    }

}
