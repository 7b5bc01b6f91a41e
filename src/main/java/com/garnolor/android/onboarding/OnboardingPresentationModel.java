/*
 * Holds the onboarding screen's button visibility and click routing for an annotation-driven
 * binding layer. Each visibility getter is bound under a property name, and its setter calls
 * notifyPropertyChanged with that same string. updateSignInState switches between two mutually
 * exclusive button sets. The click methods forward to the Callbacks listener only when one is
 * attached.
 */
package com.garnolor.android.onboarding;

import com.garnolor.android.R;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import unnamed.BindingAnnotations;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OnboardingPresentationModel extends PresentationModel<OnboardingPresentationModel.Callbacks> {
    public static final Companion companion = new Companion(null);
    public boolean canSignInWithSmartlock;
    public boolean okLetsGonButtonVisible;
    /**
     * Starts true while okLetsGonButtonVisible starts false, so before any updateSignInState call
     * the register and login buttons are the visible set.
     */
    public boolean registerAndLoginButtonsVisible = true;

    public interface Callbacks {
        void onSkipClicked();

        void onRegisterClicked();

        void onLoginClicked();

        void onOkLetsGoClicked();
    }

    @BindingAnnotations.BindVisibility(id = R.id.ok_lets_go, property = "okLetsGoButton")
    public final boolean getOkLetsGonButtonVisible() {
        return this.okLetsGonButtonVisible;
    }

    /**
     * The string passed here is the same property named in the getter's annotation, which is what
     * links the change to that binding.
     */
    public final void setOkLetsGonButtonVisible(boolean visible) {
        this.okLetsGonButtonVisible = visible;
        notifyPropertyChanged("okLetsGoButton");
    }

    /**
     * Uses the same pattern as the confirm button: the property string here must match the one its
     * setter passes to notifyPropertyChanged.
     */
    @BindingAnnotations.BindVisibility(id = 2131297461, property = "registerAndLoginButtons")
    public final boolean getRegisterAndLoginButtonsVisible() {
        return this.registerAndLoginButtonsVisible;
    }

    public final void setRegisterAndLoginButtonsVisible(boolean visible) {
        this.registerAndLoginButtonsVisible = visible;
        notifyPropertyChanged("registerAndLoginButtons");
    }

    /**
     * The two setters always receive opposite values. For example, true hides register and login
     * and shows the confirm button, and false does the reverse. Each setter fires its own change
     * notification.
     */
    public final void updateSignInState(boolean canSignInWithSmartlock) {
        this.canSignInWithSmartlock = canSignInWithSmartlock;
        setRegisterAndLoginButtonsVisible(!canSignInWithSmartlock);
        setOkLetsGonButtonVisible(canSignInWithSmartlock);
    }

    @BindingAnnotations.OnClick(id = R.id.register_button)
    public final void userClickedRegisterButton() {
        // The field is copied to a local so the null check and the call use the same reference.
        // With no listener, the click is dropped; the three other click methods follow the same
        // rule.
        OnboardingPresentationModel.Callbacks callbacks = this.listener;
        if (callbacks != null) {
            callbacks.onRegisterClicked();
        }
    }

    @BindingAnnotations.OnClick(id = R.id.login_button)
    public final void userClickedLoginButton() {
        OnboardingPresentationModel.Callbacks callbacks = this.listener;
        if (callbacks != null) {
            callbacks.onLoginClicked();
        }
    }

    @BindingAnnotations.OnClick(id = R.id.skip_button)
    public final void userClickedSkipButton() {
        OnboardingPresentationModel.Callbacks callbacks = this.listener;
        if (callbacks != null) {
            callbacks.onSkipClicked();
        }
    }

    @BindingAnnotations.OnClick(id = R.id.ok_lets_go)
    public final void userClickedOkLetsGoButton() {
        OnboardingPresentationModel.Callbacks callbacks = this.listener;
        if (callbacks != null) {
            callbacks.onOkLetsGoClicked();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
