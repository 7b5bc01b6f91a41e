/*
 * Satisfaction banner shown in a bottom sheet and driven by a UserFeedbackPresentationModel.
 * wrapContent wraps a screen's view in a CoordinatorLayout whose sheet frame gets
 * HeaderPeekBehavior, and showIfNeeded adds this fragment into that frame. onCreateView then picks
 * up the frame's BottomSheetBehavior, binds the views and registers as the model's listener. Model
 * changes move the sheet or refresh the bindings. A satisfaction choice collapses the sheet, opens
 * a store or contact dialog, tracks the choice and saves the timestamp that isAvailable checks.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.garnolor.android.common.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.userfeedback.UserFeedbackPresentationModel;
import com.garnolor.android.common.usersurvey.PollActivity;

import java.util.Calendar;

public class UserFeedbackBottomSheetFragment extends PresentationModelFragment<UserFeedbackPresentationModel>
        implements UserFeedbackPresentationModel.Listener, SimpleDialogFragment.ButtonClickListener,
        UserFeedbackActions {
    /**
     * Created in onCreateView; receives every property change except the sheet state.
     */
    public ViewBindings.BindingRegistry bindingRegistry;
    /**
     * Stays null unless the parent's layout params carry a BottomSheetBehavior; onPropertyChanged
     * sets its state.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public BookingTrackingHelper trackingHelper;
    public FeatureFlags3 featureFlags;
    public AppStoreInfo appStoreInfo;
    public EmailIntentFactory emailIntentFactory;
    /**
     * Registered on the behavior in onCreateView, which also makes the sheet skip its collapsed
     * state.
     */
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetStateCallback(this);

    /**
     * Fragments are recreated through this no-argument constructor; add new instances with showIfNeeded.
     */
    @Deprecated
    public UserFeedbackBottomSheetFragment() {
    }

    /**
     * Opens the store listing built by MarketIntentFactory. If no app can handle it, a plain OK
     * dialog says the market was not found.
     */
    public final void openPlayStore() {
        try {
            startActivity(MarketIntentFactory.createMarketIntent(getContext(), this.appStoreInfo, false));
        } catch (ActivityNotFoundException unused) {
            ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                    .setTitle(getString(R.string.market_not_found_title))
                    .setMessage((CharSequence) getString(R.string.market_not_found_update_message))
                    .setPositiveButton(getString(R.string.ok)))
                    .build().show(getFragmentManager(), "user_feedback_no_playstore_found");
        }
    }

    public final void sendFeedbackEmail() {
        startActivity(Intent.createChooser(this.emailIntentFactory.createEmailIntent(getContext()),
                getString(R.string.Intent_SendEmail)));
    }

    /**
     * Tells the model that the fly-in is done, 1600 ms later. The Handler is tied to the calling
     * thread's Looper, which is the main thread when called from onResume.
     */
    public final void completeFlyInAnimationDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((UserFeedbackPresentationModel) UserFeedbackBottomSheetFragment.this.presentationModel).onFlyInAnimationCompleted();
            }
        }, 1600);
    }

    /**
     * The e-mail button is positive. A survey button is added as negative only when the survey
     * flag is on, which matches the message text chosen above.
     */
    public final void showContactDialog() {
        SimpleDialogFragment.AbstractBuilder builder = (SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                .setTitle(getString(R.string.user_feedback_dialog_title))
                .setMessage(this.featureFlags.isSurveyEnabled() ? R.string.user_feedback_contact_dialog_text_with_survey
                        : R.string.user_feedback_contact_dialog_text)
                .setPositiveButton(getString(R.string.user_feedback_contact_dialog_email_button));
        if (this.featureFlags.isSurveyEnabled()) {
            builder.setNegativeButton(getString(R.string.user_feedback_contact_dialog_survey_button));
        }
        SimpleDialogFragment fragment = builder.build();
        // Request code 1 and the tag route this dialog's clicks back to onPositiveButtonClick and
        // onNegativeButtonClick.
        fragment.setTargetFragment(this, 1);
        fragment.show(getActivity().getSupportFragmentManager(), "fragment_tag_contact_dialog");
    }

    /**
     * Store dialog with a single positive button. It targets this fragment with request code 0,
     * and its own tag lets onPositiveButtonClick open the store.
     */
    public void showPlayStoreDialog() {
        SimpleDialogFragment fragment = ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                .setTitle(getString(R.string.user_feedback_dialog_title))
                .setMessage((CharSequence) getString(R.string.user_feedback_playstore_dialog_text))
                .setPositiveButton(getString(R.string.user_feedback_playstore_dialog_button))).build();
        fragment.setTargetFragment(this, 0);
        fragment.show(getActivity().getSupportFragmentManager(), "fragment_tag_playstore_dialog");
    }

    public final void openSurvey() {
        Intent intent = new Intent(getContext(), PollActivity.class);
        HotelUtils.launchActivity(getActivity(), intent);
    }

    /**
     * State 0 is tracked as Close and any other value as Open, both with 1 as the second argument.
     */
    @Override
    public void onBannerStateChanged(int i) {
        if (i == 0) {
            this.trackingHelper.trackClick("Satisfaction banner", 1, "Close");
        } else {
            this.trackingHelper.trackClick("Satisfaction banner", 1, "Open");
        }
    }

    @Override
    public void onAttach(Context context) {
        inject();
        super.onAttach(context);
    }

    /**
     * The container is expected to sit in a CoordinatorLayout, as the sheet frame from wrapContent
     * does, because its layout params are cast without a check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = super.onCreateView(inflater, group, bundle);
        CoordinatorLayout.Behavior behavior = null;
        CoordinatorLayout.LayoutParams layoutParams;
        if (group != null) {
            layoutParams = (CoordinatorLayout.LayoutParams) group.getLayoutParams();
        } else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            behavior = layoutParams.getBehavior();
        }
        // Without a BottomSheetBehavior, the view is returned unbound and the fragment does not
        // listen to the model.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            this.bottomSheetBehavior = (BottomSheetBehavior) behavior;
            this.bottomSheetBehavior.setBottomSheetCallback(this.bottomSheetCallback);
            this.bottomSheetBehavior.setSkipCollapsed(true);
            // refreshDirty and notifyListeners run after binding and listener registration, so the
            // model's current state reaches the new views.
            this.bindingRegistry = new ViewBindings.BindingRegistry();
            bindView(view, this.bindingRegistry);
            this.presentationModel.addListener(this);
            this.bindingRegistry.refreshDirty();
            this.presentationModel.notifyListeners();
        }
        return view;
    }

    /**
     * Of the dialogs built here, only the contact dialog can have a negative button, its survey
     * choice. The dialog is dismissed either way.
     */
    @Override
    public void onNegativeButtonClick(SimpleDialogFragment simpleDialogFragment) {
        if ("fragment_tag_contact_dialog".equals(simpleDialogFragment.getTag())) {
            openSurvey();
        }
        simpleDialogFragment.dismiss();
    }

    /**
     * The tag tells the dialogs apart: the store dialog opens the store and the contact dialog
     * sends e-mail. Any other dialog is only dismissed.
     */
    @Override
    public void onPositiveButtonClick(SimpleDialogFragment simpleDialogFragment) {
        if ("fragment_tag_playstore_dialog".equals(simpleDialogFragment.getTag())) {
            openPlayStore();
        } else if ("fragment_tag_contact_dialog".equals(simpleDialogFragment.getTag())) {
            sendFeedbackEmail();
        }
        simpleDialogFragment.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume with the fly-in still pending schedules another completion 1600 ms later.
        if (this.presentationModel.isFlyInAnimationPending()) {
            completeFlyInAnimationDelayed();
        }
    }

    /**
     * Maps the choice to a dialog, a tracked value and a label: 0 gives the contact dialog, 2 and
     * Moderately; 1 gives the store dialog, 4 and Very Much; 2 gives the contact dialog, 3 and Not
     * at all; any other value gives the contact dialog, 0 and an empty label.
     */
    @Override
    public void onSatisfactionSelected(int i) {
        // The collapse is scheduled first but runs 500 ms later, after the dialog below has been
        // shown.
        collapseDelayed();
        int i1 = 2;
        String str;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    showContactDialog();
                    str = "";
                    i1 = 0;
                } else {
                    i1 = 3;
                    showContactDialog();
                    str = "Not at all";
                }
            } else {
                i1 = 4;
                showPlayStoreDialog();
                str = "Very Much";
            }
        } else {
            showContactDialog();
            str = "Moderately";
        }
        this.trackingHelper.trackClick("Satisfaction banner", i1, str);
        // The saved time is what isAvailable checks to suppress the sheet afterwards.
        new PreferencesHelper(getContext(), "user_feedback_fragment_prefs")
                .putLong("user_feedback_last_recorded_date", Calendar.getInstance().getTimeInMillis());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.user_feedback_bottom_sheet;
    }

    public final void collapseDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((UserFeedbackPresentationModel) UserFeedbackBottomSheetFragment.this.presentationModel).collapse();
            }
        }, 500);
    }

    /**
     * Puts the given view into the content frame, with the given params or with default ones when
     * params is null, and installs HeaderPeekBehavior on the sheet frame. The returned
     * CoordinatorLayout takes the view's place in the screen and holds the frame that showIfNeeded
     * adds into.
     */
    public static View wrapContent(Context context, View view, ViewGroup.LayoutParams params) {
        ViewGroup group = (CoordinatorLayout) View.inflate(context, R.layout.user_feedback_wrapper, null);
        FrameLayout content = (FrameLayout) group.findViewById(R.id.user_feedback_wrapped_content);
        if (params == null) {
            content.addView(view);
        } else {
            content.addView(view, params);
        }
        ((CoordinatorLayout.LayoutParams) ((FrameLayout) group.findViewById(R.id.user_feedback_bottom_sheet)).getLayoutParams())
                .setBehavior(new HeaderPeekBehavior());
        return group;
    }

    /**
     * Re-registers this fragment as the listener on the restored model.
     */
    @Override
    public void restorePresentationModel(Bundle bundle) {
        super.restorePresentationModel(bundle);
        ((UserFeedbackPresentationModel) this.presentationModel).setListener(this);
    }

    @Override
    public UserFeedbackPresentationModel createPresentationModel() {
        return new UserFeedbackPresentationModel();
    }

    /**
     * Adds the fragment only when none with this tag exists, so repeated calls do not stack
     * copies. The sheet frame from wrapContent must already be in the hierarchy.
     */
    public static void showIfNeeded(FragmentManager fragmentManager) {
        if ((UserFeedbackBottomSheetFragment) fragmentManager.findFragmentByTag("user_feedback_fragment_tag") == null) {
            UserFeedbackBottomSheetFragment fragment = new UserFeedbackBottomSheetFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.user_feedback_bottom_sheet, fragment, "user_feedback_fragment_tag");
            transaction.commit();
        }
    }

    /**
     * Returns false while the saved timestamp passes DateHelper.isWithinLast(3, ...). With no
     * timestamp, or an older one, the result is whatever MarketIntentFactory.isFeedbackAvailable
     * reports.
     */
    public static boolean isAvailable(Context context) {
        PreferencesHelper preferences = new PreferencesHelper(context, "user_feedback_fragment_prefs");
        if (preferences.contains("user_feedback_last_recorded_date")) {
            long lastRecorded = preferences.getLong("user_feedback_last_recorded_date", 0L);
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(lastRecorded);
            if (DateHelper.isWithinLast(3, instance)) {
                return false;
            }
        }
        return MarketIntentFactory.isFeedbackAvailable(context);
    }

    /**
     * The sheet-state property moves the sheet directly, and every other name goes to the binding
     * registry; both objects are created in onCreateView.
     */
    @Override
    public void onPropertyChanged(String str) {
        if (str.equals("property_bottom_sheet_state")) {
            this.bottomSheetBehavior.setState(toBottomSheetState(this.presentationModel.getBottomSheetState()));
        } else {
            this.bindingRegistry.onMessage(str);
        }
    }

    /**
     * Translates the model state to BottomSheetBehavior constants: 0 becomes STATE_EXPANDED (3), 1
     * becomes STATE_COLLAPSED (4), and any other value becomes STATE_HIDDEN (5).
     */
    public final int toBottomSheetState(int state) {
        if (state != 0) {
            if (state != 1) {
                return 5;
            }
            return 4;
        }
        return 3;
    }

    // Uses the header's height as peek height.
    private static class HeaderPeekBehavior extends BottomSheetBehavior {
        /**
         * While this stays -1, every layout pass re-reads the header height, so the peek height
         * follows changes in the header's size.
         */
        public int peekHeightOverride = -1;

        public HeaderPeekBehavior() {
        }

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
            if (peekHeightOverride == -1) {
                setPeekHeight(child.findViewById(R.id.user_feedback_header_container).getHeight());
            }
            return super.onLayoutChild(parent, child, layoutDirection);
        }
    }
}
