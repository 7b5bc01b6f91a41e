/*
 * Fragment showing booking progress: a loading icon and text, a success icon and text, a
 * background colour change, and a shared-element transition to the reservation screen. The
 * presentation model drives it: onCreate registers the fragment as the model's string listener,
 * and onMessage maps each property name to one view update. The model and the reservation intent
 * survive recreation through saved state, and the view updates expect onCreateView to have bound
 * the views. Container visibility is reported to an optional VisibilityListener held weakly.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.garnolor.android.R;
import com.garnolor.android.reservationmask.BookingMaskToReservationInformationFragmentPresentationModel;

import java.lang.ref.WeakReference;

/**
 * Fragment used to show success and loading effect when booking.
 */
public class ReservationInformationFragment extends BaseFragment implements StringCallback {

    /**
     * Filled from system animation durations in loadAnimationDurations.
     */
    public long shortAnimDuration;
    public long mediumAnimDuration;
    public long longAnimDuration;
    public View loadingIcon;
    public View loadingText;
    public ImageView successIcon;
    public View successText;
    /**
     * Starting downward offset of the loading icon, read from a dimension in onCreate.
     */
    public float translationOffset;
    public View contentContainer;
    /**
     * Parent container passed to onCreateView, not the inflated view; null when the fragment has
     * no container.
     */
    public View containerView;
    public Intent reservationExtras;
    /**
     * Weak so the fragment does not keep the listener alive; null until setListener2 runs.
     */
    public WeakReference<VisibilityListener> listenerRef = null;
    public BookingMaskToReservationInformationFragmentPresentationModel presentationModel;

    public static BookingMaskToReservationInformationFragmentPresentationModel getPresentationModel(ReservationInformationFragment fragment) {
        return fragment.presentationModel;
    }

    public static View getLoadingIcon(ReservationInformationFragment fragment) {
        return fragment.loadingIcon;
    }

    public static View getContainerView(ReservationInformationFragment fragment) {
        return fragment.containerView;
    }

    public static ReservationInformationFragment newInstance() {
        return new ReservationInformationFragment();
    }

    public final void notifyListenerHidden() {
        if (listenerRef != null) {
            final VisibilityListener listener = listenerRef.get();
            if (listener != null) {
                listener.onHidden();
            }
        }
    }

    public final void notifyListenerShown() {
        if (listenerRef != null) {
            final VisibilityListener listener = listenerRef.get();
            if (listener != null) {
                listener.onShown();
            }
        }
    }

    public final void updateContainerVisibility() {
        if (null != containerView) {
            // Showing is immediate, while hiding starts a fade and notifies hidden right away,
            // before the fade ends.
            if (presentationModel.isFragmentContainerVisible()) {
                containerView.setVisibility(View.VISIBLE);
                notifyListenerShown();
            } else {
                hideContainer();
                notifyListenerHidden();
            }
        }
    }

    public final void requestContainerFocus() {
        if (null != containerView) {
            containerView.requestFocus();
        }
    }

    public final void hideKeyboard() {
        // Needs both the activity for the input service and the container for a window token.
        if (getActivity() != null && containerView != null) {
            final InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(containerView.getWindowToken(), 0);
        }
    }

    public final void updateLoadingVisibility() {
        if (presentationModel.isLoadingVisible()) {
            showLoadingAnimation();
        } else {
            // INVISIBLE keeps the icon's layout space, so surrounding views don't shift between
            // states.
            loadingIcon.setVisibility(View.INVISIBLE);
        }
    }

    public final void updateLoadingTextVisibility() {
        if (presentationModel.isLoadingTextVisible()) {
            loadingText.setVisibility(View.VISIBLE);
        } else {
            loadingText.setVisibility(View.INVISIBLE);
        }
    }

    public final void updateSuccessIconVisibility() {
        if (presentationModel.isSuccessVisible()) {
            successIcon.setVisibility(View.VISIBLE);
        } else {
            successIcon.setVisibility(View.INVISIBLE);
        }
    }

    public final void updateSuccessTextVisibility() {
        if (presentationModel.isSuccessTextVisible()) {
            successText.setVisibility(View.VISIBLE);
        } else {
            successText.setVisibility(View.INVISIBLE);
        }
    }

    public final void animateBackgroundColor() {
        // A detached fragment has no context to resolve the colours from.
        if (getContext() == null) {
            return;
        }
        // Interpolates each colour channel from red to white over the short duration.
        final ObjectAnimator colorAnim = ObjectAnimator.ofObject(contentContainer, "backgroundColor",
                new ArgbEvaluator(), ColorResolver.getColor(getContext(), R.color.hrs_red),
                ColorResolver.getColor(getContext(), R.color.white));
        colorAnim.setDuration(shortAnimDuration);
        colorAnim.addListener(new BackgroundColorAnimatorListener(this));
        colorAnim.start();
    }

    public final void startSuccessTransition() {
        // The success icon is the shared element, so the transition is skipped unless it is
        // attached to a window.
        if (getActivity() == null
                || getActivity().getWindow() == null
                || getView() == null
                || successIcon == null
                || !successIcon.isAttachedToWindow()) {
            return;
        }
        // Clearing the exit transition leaves only the shared element animating.
        getActivity().getWindow().setExitTransition(null);
        final String transitionName = getString(R.string.transition_name_check_icon);
        final ActivityOptions2 activityOptions = ActivityOptions2.makeSceneTransitionAnimation(getActivity(),
                successIcon, transitionName);
        // Launches the saved reservation intent for a result with the icon transition options.
        HotelUtils.startActivityForResultUnchecked(getActivity(), reservationExtras,
                444, activityOptions);
    }

    public final void loadAnimationDurations() {
        shortAnimDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        mediumAnimDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        longAnimDuration = getResources().getInteger(android.R.integer.config_longAnimTime);
    }

    public void refreshPresentation() {
        presentationModel.hideFragmentContainer();
    }

    public void reloadPresentation() {
        presentationModel.resetForBooking();
    }

    public final void showLoadingAnimation() {
        // Starts transparent and shifted down by translationOffset, then slides to 0 while fading
        // to full opacity.
        loadingIcon.setAlpha(0);
        loadingIcon.setTranslationY(translationOffset);
        loadingIcon.setVisibility(View.VISIBLE);
        loadingIcon.animate().translationY(0)
                .setInterpolator(new FastOutSlowInInterpolator())
                .alpha(1)
                .setDuration(longAnimDuration)
                .setListener(new FadeInEndListener(this));
    }

    public final void hideContainer() {
        // Fading the parent container hides the whole fragment area, not just its content.
        containerView.animate()
                .alpha(0f)
                .setListener(new FadeOutListener(this))
                .setDuration(mediumAnimDuration);
    }

    public void setReservationExtras(Intent reservationExtras) {
        // The intent is stored before the model is told of success, so it is present when the
        // success transition starts.
        this.reservationExtras = reservationExtras;
        presentationModel.onBookingSuccessful();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the model and reservation intent saved in onSaveInstanceState under the same
        // keys.
        if (null != savedInstanceState) {
            if (savedInstanceState
                    .containsKey("booking_mask_to_reservation_information_fragment_presentation_model_key")) {
                presentationModel =
                        (BookingMaskToReservationInformationFragmentPresentationModel) savedInstanceState
                                .getSerializable("booking_mask_to_reservation_information_fragment_presentation_model_key");
            }
            reservationExtras = savedInstanceState.getParcelable("key_reservation_information_extras");
        }
        // A fresh model is used when there was no saved state or the key was missing.
        if (null == presentationModel) {
            presentationModel = new BookingMaskToReservationInformationFragmentPresentationModel();
        }
        // Registration must precede any model change, or property messages would not reach
        // onMessage.
        presentationModel.setListener(this);
        translationOffset = getResources().getDimension(R.dimen.extra_large);
        loadAnimationDurations();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        containerView = container;
        // Not attached here; the fragment manager adds the returned view to the container.
        final View view = inflater.inflate(R.layout.booking_mask_to_reservation_information_fragment, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are written under the keys onCreate reads back.
        outState.putSerializable("booking_mask_to_reservation_information_fragment_presentation_model_key", presentationModel);
        outState.putParcelable("key_reservation_information_extras", reservationExtras);
    }

    public final void bindViews(final View rootView) {
        contentContainer = rootView.findViewById(R.id.booking_mask_to_reservation_information_container);
        loadingIcon = rootView.findViewById(R.id.booking_mask_to_reservation_information_loading_icon);
        loadingText = rootView.findViewById(R.id.booking_mask_to_reservation_information_loading_text);
        successIcon = (ImageView) rootView.findViewById(R.id.booking_mask_to_reservation_information_success_icon);
        successText = rootView.findViewById(R.id.booking_mask_to_reservation_information_success_text);
    }

    @Override
    public void onMessage(final String message) {
        // Each property name drives one view update; unknown names are ignored.
        switch (message) {
            case "property_background_color_change":
                animateBackgroundColor();
                break;
            case "property_success":
                updateSuccessIconVisibility();
                break;
            case "property_success_animation_completed":
                startSuccessTransition();
                break;
            case "property_loading":
                updateLoadingVisibility();
                break;
            case "property_loading_text":
                updateLoadingTextVisibility();
                break;
            case "property_success_text":
                updateSuccessTextVisibility();
                break;
            case "property_fragment_container":
                updateContainerVisibility();
                break;
            case "property_fragment_container_focus":
                requestContainerFocus();
                break;
            case "property_hide_keyboard":
                hideKeyboard();
                break;
            default:
                break;
        }
    }

    @Override // lifeCycle
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only on recreation does the model clear fragment focus.
        if (savedInstanceState != null) {
            presentationModel.clearFragmentFocus();
        }
    }

    public void setListener2(VisibilityListener listener) {
        // Replaces any earlier listener; only one is notified.
        listenerRef = new WeakReference<>(listener);
    }

    public interface VisibilityListener {
        void onShown();

        void onHidden();
    }
}
