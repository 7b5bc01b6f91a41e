/*
 * Supplies a non-logged-in screen with its title, description, icon and two button labels, all
 * held as Android resource ids and turned into text only when a binding reads them. Each setter
 * stores an id and then fires the property name that the matching binding method is annotated
 * with, so the bound view re-reads that value; the strings must match exactly for an update to
 * reach the view. The two button clicks go to the screen listener: login calls onScreenStarted and
 * registration calls onScreenStopped.
 */
package com.garnolor.android.home.nonloggedinstate;

import com.garnolor.android.R;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import unnamed.BindingAnnotations;
import unnamed.ScreenListener;

public class BasicNonLoggedInFragmentPresentationModel<A extends ScreenListener> extends PresentationModel<A> {

    public int descRes;

    public int iconRes;

    public int loginButtonRes;

    public int regButtonRes;

    public int titleRes;

    @BindingAnnotations.PropertyBinding(id = R.id.textView40, property = "PROPERTY_DESCRIPTION")
    public CharSequence bindDescription() {
        // The id is resolved on each read, so setDescRes must have stored a valid string resource
        // id before the view binds this property; the same holds for the other text bindings.
        return context.getString(descRes);
    }

    @BindingAnnotations.ImageResourceBinding(id = R.id.wicon40, property = "PROPERTY_ICON")
    public int bindIcon() {
        // Hands the drawable id itself to the image binding rather than a loaded drawable.
        return iconRes;
    }

    @BindingAnnotations.PropertyBinding(id = R.id.wbutton40activity, property = "PROPERTY_LOGIN_BUTTON")
    public CharSequence bindLoginButton() {
        return context.getString(loginButtonRes);
    }

    /**
     * Both click bindings are limited to single clicks; the login button reports to the listener
     * as onScreenStarted.
     */
    @BindingAnnotations.ClickBinding(id = R.id.wbutton40activity, singleClickOnly = true)
    public void bindMyHrsLoginClick() {
        ((ScreenListener) listener).onScreenStarted();
    }

    @BindingAnnotations.PropertyBinding(id = R.id.wbutton40registration, property = "PROPERTY_REGISTRATION_BUTTON")
    public CharSequence bindRegistrationButton() {
        return context.getString(regButtonRes);
    }

    @BindingAnnotations.ClickBinding(id = R.id.wbutton40registration, singleClickOnly = true)
    public void bindRegistrationClick() {
        ((ScreenListener) listener).onScreenStopped();
    }

    @BindingAnnotations.PropertyBinding(id = R.id.textView39action, property = "PROPERTY_TITLE")
    public CharSequence bindTitle() {
        return context.getString(titleRes);
    }

    /**
     * Every setter assigns before firing; firing first would make the view re-read the old id.
     */
    public void setDescRes(int descRes) {
        this.descRes = descRes;
        firePropertyChange("PROPERTY_DESCRIPTION");
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        firePropertyChange("PROPERTY_ICON");
    }

    public void setLoginButtonRes(int loginButtonRes) {
        this.loginButtonRes = loginButtonRes;
        firePropertyChange("PROPERTY_LOGIN_BUTTON");
    }

    public void setRegButtonRes(int regButtonRes) {
        this.regButtonRes = regButtonRes;
        firePropertyChange("PROPERTY_REGISTRATION_BUTTON");
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
        firePropertyChange("PROPERTY_TITLE");
    }

}
