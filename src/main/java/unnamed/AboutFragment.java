/*
 * Builds the about screen as a preference list from an XML resource and gives each row a click
 * action: a call notice dialog, email and social popup menus, app-store rating, a poll, four
 * information-text screens and a version row. Dependencies are injected in onAttach, before
 * onCreatePreferences runs setupPreferences, which reads them to decide which rows stay visible.
 * Which popup is open is kept in two flags. showOverflowMenu sets them, the popup's dismiss
 * listener clears them, onSaveInstanceState stores them, and onViewCreated reads them back to
 * reopen the same popup once the list exists again.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.android.R;
import com.garnolor.android.appinfo.AdvancedInformationActivity;
import com.garnolor.android.common.appinfo.InformationTextActivity;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.usersurvey.PollActivity;

public class AboutFragment extends PreferenceFragmentCompat
{
    /**
     * Supplies the call-not-available dialog through a callback; only showCallNotAvailableDialog
     * uses it.
     */
    public Config dialogHelper;
    /**
     * Taps on the version row since the advanced screen last opened; starts at zero and goes back
     * to zero on every fifth tap.
     */
    public int clickCount;
    
    public AppStoreInfo appStoreInfo;
    
    public EmailIntentFactory emailIntentFactory;
    
    public FeatureFlags3 pollAvailability;
    
    /**
     * The popup currently shown, or null; at most one exists because showing a new one dismisses
     * the old one first.
     */
    public PopupMenu overflowMenu;
    
    /**
     * True while the email popup is open; showOverflowMenu never leaves this and mediaPopupShown
     * both true, and both survive recreation through the saved bundle.
     */
    public boolean emailPopupShown;
    
    public boolean mediaPopupShown;
    
    public AboutFragment()
    {
        super();
        this.clickCount = 0;
    }
    
    @Override
    public void onCreatePreferences(final Bundle bundle, final String s) {
        // The rows must be inflated before setupPreferences looks them up by key, or
        // findPreference would find nothing.
        addPreferencesFromResource(R.xml.information);
        this.setupPreferences();
    }
    
    @Override
    public void onAttach(final Context context) {
        // Injection runs before super.onAttach, so the injected fields are ready before onCreate
        // leads to onCreatePreferences and setupPreferences reads them.
        FragmentInjector2.inject(this);
        super.onAttach(context);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The popup is anchored to a row of this view, so it is dismissed along with the view and
        // never outlives the destroyed list.
        this.dismissOverflowMenu();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen view on every resume, not only on first creation.
        TrackingManager.getInstance().trackScreen("About", this.getActivity());
    }
    
    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        // Only the two flags are saved; the popup itself is rebuilt from them in onViewCreated.
        bundle.putBoolean("emailPopupShown", this.emailPopupShown);
        bundle.putBoolean("mediaPopupShown", this.mediaPopupShown);
        super.onSaveInstanceState(bundle);
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A null bundle means a first creation, so there is no popup to restore.
        if (bundle != null) {
            this.emailPopupShown = bundle.getBoolean("emailPopupShown");
            this.mediaPopupShown = bundle.getBoolean("mediaPopupShown");
            final RecyclerView recyclerView = this.getListView();
            if (recyclerView != null) {
                // Reopen the popup that was showing before the state was saved.
                recyclerView.post(() -> {
                    if (this.emailPopupShown) {
                        // The preference's order is used as the child index of its row in the
                        // list, which gives the popup its anchor view.
                        this.showOverflowMenu(recyclerView.getChildAt(this.findPreference(this.getString(R.string.Preference_Information_Email)).getOrder()), true);
                    }
                    else if (this.mediaPopupShown) {
                        this.showOverflowMenu(recyclerView.getChildAt(this.findPreference(this.getString(R.string.Preference_Information_SocialMedia)).getOrder()), false);
                    }
                });
            }
        }
    }
    
    public final void dismissOverflowMenu() {
        if (this.overflowMenu != null) {
            this.overflowMenu.dismiss();
            this.overflowMenu = null;
        }
    }
    
    public final void showOverflowMenu(final View anchorView, final boolean b) {
        this.dismissOverflowMenu();
        // True selects the email menu with EmailMenuListener, false the social-media menu with
        // SocialMenuListener.
        final int menuRes = b ? R.menu.email_hrs_overflow_menu : R.menu.social_media_overflow_menu;
        PopupMenu.OnMenuItemClickListener listener;
        if (b) {
            listener = new EmailMenuListener();
        }
        else {
            listener = new SocialMenuListener();
        }
        (this.overflowMenu = new PopupMenu(this.getActivity(), anchorView)).inflate(menuRes);
        this.overflowMenu.setOnMenuItemClickListener(listener);
        // The dismiss listener clears only the flag this popup stands for. A popup closed by an
        // outside tap, an item choice or dismissOverflowMenu is therefore not reopened after
        // recreation.
        this.overflowMenu.setOnDismissListener(menu -> {
            if (b) {
                this.emailPopupShown = false;
            }
            else {
                this.mediaPopupShown = false;
            }
        });
        this.overflowMenu.show();
        // Exactly one flag is true after this call: the email flag when b is true, the media flag
        // otherwise.
        this.emailPopupShown = b;
        this.mediaPopupShown = !b;
    }
    
    public final void showCallNotAvailableDialog() {
        // The dialog arrives through a callback, which shows it on the fragment manager under a
        // fixed tag.
        this.dialogHelper.provideDialog(this.getActivity(), fragment -> fragment.show(this.getFragmentManager(), "frgmt_call_not_available_dlg"));
    }
    
    public final void setupPreferences() {
        this.findPreference(this.getString(R.string.Preference_Information_Call)).setOnPreferenceClickListener(preference -> {
            this.showCallNotAvailableDialog();
            final Bundle extras = new Bundle();
            // The tracking event carries a page-name extra that marks it as coming from the
            // contact page.
            extras.putString("omniturePageName", "meta:contact");
            TrackingManager.getInstance().trackEvent(TrackingConstants.Event.CALL_HRS, extras);
            return true;
        });
        this.findPreference(this.getString(R.string.Preference_Information_Email)).setOnPreferenceClickListener(preference -> {
            // As in the restore path, the row's order is taken as its index among the list's
            // children to find the popup's anchor.
            this.showOverflowMenu(this.getListView().getChildAt(preference.getOrder()), true);
            return true;
        });
        this.findPreference(this.getString(R.string.Preference_Information_SocialMedia)).setOnPreferenceClickListener(preference -> {
            this.showOverflowMenu(this.getListView().getChildAt(preference.getOrder()), false);
            return true;
        });
        // Two inputs decide the feedback section: whether any app store is available for rating,
        // and the flag from pollAvailability that controls the poll row.
        final boolean someMarketsAvailable = MarketIntentFactory.isMarketAvailable((Context)this.getContext(), this.appStoreInfo);
        final boolean isDisabledFeature = this.pollAvailability.isDisabledFeature();
        // The feedback header and its gap are hidden only when the rate row (hidden without a
        // store) and the poll row (hidden while the flag is false) are both hidden. For example,
        // no store but a true flag keeps the section for the poll alone.
        if (!someMarketsAvailable && !isDisabledFeature) {
            this.findPreference(this.getString(R.string.Preference_Information_Feedback)).setVisible(false);
            this.findPreference(this.getString(R.string.Preference_Information_Feedback_Gap)).setVisible(false);
        }
        final Preference ratePreference = this.findPreference(this.getString(R.string.Preference_Information_Rate));
        if (someMarketsAvailable) {
            ratePreference.setOnPreferenceClickListener(preference -> {
                try {
                    // If no installed activity can handle the store intent, startActivity throws
                    // and a one-button informational dialog is shown instead.
                    this.startActivity(MarketIntentFactory.createMarketIntent(this.getActivity(), this.appStoreInfo, false));
                }
                catch (ActivityNotFoundException ex) {
                    ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder().setTitle(this.getString(R.string.market_not_found_title)).setMessage((CharSequence)this.getString(R.string.market_not_found_update_message)).setPositiveButton(this.getString(R.string.ok))).build().show(this.getFragmentManager(), "market_error_fragment_tag");
                }
                return true;
            });
        }
        else {
            ratePreference.setVisible(false);
        }
        final Preference pollPreference = this.findPreference(this.getString(R.string.Preference_Information_Poll));
        // The poll row is visible exactly when isDisabledFeature returns true.
        pollPreference.setVisible(isDisabledFeature);
        pollPreference.setOnPreferenceClickListener(preference -> {
            final Intent intent = new Intent(this.getActivity(), (Class)PollActivity.class);
            intent.putExtra("pollMode", 1);
            HotelUtils.launchActivity(this.getActivity(), intent);
            return false;
        });
        this.findPreference(this.getString(R.string.Preference_Information_TermsAndConditions)).setOnPreferenceClickListener(preference -> {
            final Intent intent = new Intent(this.getActivity(), (Class)InformationTextActivity.class);
            intent.putExtra("extraNameTitleId", R.string.Information_Terms);
            // The terms, data protection, imprint and open-source rows all open
            // InformationTextActivity and differ only in the title resource and a view type of 0,
            // 1, 2 or 3.
            intent.putExtra("extraNameViewType", 0);
            HotelUtils.launchActivity(this.getActivity(), intent);
            return true;
        });
        this.findPreference(this.getString(R.string.Preference_Information_DataProtection)).setOnPreferenceClickListener(preference -> {
            final Intent intent = new Intent(this.getActivity(), (Class)InformationTextActivity.class);
            intent.putExtra("extraNameTitleId", R.string.Information_Dataprotection);
            intent.putExtra("extraNameViewType", 1);
            HotelUtils.launchActivity(this.getActivity(), intent);
            return true;
        });
        this.findPreference(this.getString(R.string.Preference_Information_Imprint)).setOnPreferenceClickListener(preference -> {
            final Intent intent = new Intent(this.getActivity(), (Class)InformationTextActivity.class);
            intent.putExtra("extraNameTitleId", R.string.Information_Imprint);
            intent.putExtra("extraNameViewType", 2);
            HotelUtils.launchActivity(this.getActivity(), intent);
            return true;
        });
        this.findPreference(this.getString(R.string.Preference_Information_OpenSourceProjects)).setOnPreferenceClickListener(preference -> {
            final Intent intent = new Intent(this.getActivity(), (Class)InformationTextActivity.class);
            intent.putExtra("extraNameTitleId", R.string.Information_OpenSourceTitle);
            intent.putExtra("extraNameViewType", 3);
            HotelUtils.launchActivity(this.getActivity(), intent);
            return true;
        });
        final Preference versionPreference = this.findPreference(this.getString(R.string.Preference_Information_Version));
        try {
            final String s = "8.19.1-build17p";
            // The built-in version string is shown unless it is empty. Only then is the installed
            // package's versionName looked up, and that lookup is what can throw
            // NameNotFoundException.
            versionPreference.setSummary((CharSequence)(TextUtils.isEmpty((CharSequence)s) ? this.getContext().getPackageManager().getPackageInfo(this.getActivity().getPackageName(), 0).versionName : s));
            // Every fifth tap on the version opens the advanced information screen.
            versionPreference.setOnPreferenceClickListener(preference -> {
                ++this.clickCount;
                // Taps one to four only count up. The fifth makes the count 5, and 5 % 5 is 0, so
                // the count resets and the next opening again needs five taps.
                if (this.clickCount % 5 == 0) {
                    this.clickCount = 0;
                    this.startActivity(new Intent(this.getActivity(), (Class)AdvancedInformationActivity.class));
                }
                return false;
            });
        }
        catch (PackageManager.NameNotFoundException ex) {
            // On a failed package lookup, the version row is removed outright rather than left
            // with no summary and no click handler.
            this.getPreferenceScreen().removePreference(versionPreference);
        }
    }
    
    /**
     * Turns a chosen email-menu item into an email intent from emailIntentFactory and shows a
     * system chooser for it; an id other than the three handled ones leaves the intent null, so
     * nothing starts.
     */
    private class EmailMenuListener implements PopupMenu.OnMenuItemClickListener
    {
        @Override
        public boolean onMenuItemClick(final MenuItem menuItem) {
            Intent intent = null;
            switch (menuItem.getItemId()) {
                case R.id.question_about_booking: {
                    intent = emailIntentFactory.createBookingQuestionEmailIntent((Context)AboutFragment.this.getActivity());
                    break;
                }
                case R.id.general_question: {
                    intent = emailIntentFactory.createGeneralQuestionEmailIntent((Context)AboutFragment.this.getActivity());
                    break;
                }
                case R.id.cancellation_or_change: {
                    intent = emailIntentFactory.createCancellationEmailIntent((Context)AboutFragment.this.getActivity());
                    break;
                }
            }
            if (intent != null) {
                AboutFragment.this.startActivity(Intent.createChooser(intent, AboutFragment.this.getString(R.string.Intent_SendEmail)));
            }
            return false;
        }
    }
    
    /**
     * Opens a fixed web address for each of the three social items through HotelUtils.openUrl; any
     * other id does nothing.
     */
    private class SocialMenuListener implements PopupMenu.OnMenuItemClickListener
    {
        @Override
        public boolean onMenuItemClick(final MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.unterwegs_blog: {
                    HotelUtils.openUrl(AboutFragment.this.getActivity(), "https://www.examplebrand.example/hotel/unterwegs/");
                    break;
                }
                case R.id.twitter: {
                    HotelUtils.openUrl(AboutFragment.this.getActivity(), "https://twitter.com/examplebrand");
                    break;
                }
                case R.id.facebook: {
                    HotelUtils.openUrl(AboutFragment.this.getActivity(), "https://www.facebook.com/examplebrand");
                    break;
                }
            }
            return false;
        }
    }
}
