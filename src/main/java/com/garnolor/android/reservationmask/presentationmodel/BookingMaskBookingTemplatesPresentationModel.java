/*
 * Holds the visibility and checkbox state of the booking-profile section, which has a save row and
 * an update row. The save row shows for a logged-in user with a profile count of zero. The update
 * row shows for a logged-in user with a non-zero count when at least one of three update flags is
 * set. Each setter changes a field and then fires every property name whose annotated getter reads
 * that field, so the bound views re-query their state. Row clicks flip the checkbox flags, the
 * save button goes to the listener, and isAnyBookingProfileChecked counts a checkbox only while
 * its row is visible.
 */
package com.garnolor.android.reservationmask.presentationmodel;

import com.garnolor.android.R;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import unnamed.BindingAnnotations;

/**
 * This presentation model contains the state for the booking template UI components
 * of the reservation mask (booking profiles to save and/or update personal/corporate data).
 * It does not contain anything from presentation model of "normal reservation mask" (non-corporate flows), e.g. payment methods
 */
public class BookingMaskBookingTemplatesPresentationModel extends PresentationModel<BookingMaskBookingTemplatesPresentationModel.SaveProfileListener> {

    /**
     * Any one of these three flags is enough to show the update row once the profile count is
     * non-zero.
     */
    public boolean showUpdateProfile;
    public boolean showUpdateCorporateProfile;
    public boolean showUpdateCostCenterProfile;
    
    /**
     * Both checkboxes start checked, so a row that becomes visible already counts as chosen in
     * isAnyBookingProfileChecked.
     */
    public boolean isSaveMyProfileChecked = true;
    public boolean isUpdateMyProfileChecked = true;
    public boolean isUserLoggedIn;
    /**
     * A count of zero selects the save row and any other value selects the update row, so a
     * negative count shows the update row even though hasMyHrsProfile returns false for it.
     */
    public int myHrsProfileCount;

    public interface SaveProfileListener {

        void saveBookingProfile();
    }

    /**
     * All three visibility getters read isUserLoggedIn, so all three properties must be fired.
     */
    public void setUserLoggedIn(final boolean userLoggedIn) {
        this.isUserLoggedIn = userLoggedIn;
        firePropertyChange("saveBookingProfileVisibility");
        firePropertyChange("updateBookingProfileVisibility");
        firePropertyChange("bookingProfileSectionVisibility");
    }

    public boolean isAnyBookingProfileChecked() {
        // && binds tighter than ||, so each checkbox counts only while its row is visible; for
        // example, a logged-in user with zero profiles and the save box unchecked gets false even
        // if the update box is still checked.
        return isSaveBookingProfileVisible() && isSaveMyProfileChecked || isUpdateBookingProfileVisible() && isUpdateMyProfileChecked;
    }

    public boolean hasMyHrsProfile() {
        return isUserLoggedIn && myHrsProfileCount >= 1;
    }

    /****************************************
     * Main view model properties (bindings)
     ****************************************/

    @BindingAnnotations.BooleanBinding(id = R.id.booking_profile_section, property = "bookingProfileSectionVisibility")
    public boolean isBookingProfilesVisible() {
        // Equal to isSaveBookingProfileVisible() || isUpdateBookingProfileVisible(): logged in and
        // (count is zero or any update flag is set), so the section shows exactly when at least
        // one row does.
        return isUserLoggedIn && (myHrsProfileCount == 0 || showUpdateProfile || showUpdateCorporateProfile || showUpdateCostCenterProfile);
    }

    @BindingAnnotations.BooleanBinding(id = R.id.save_booking_profile_Layout, property = "saveBookingProfileVisibility")
    public boolean isSaveBookingProfileVisible() {
        return isUserLoggedIn && myHrsProfileCount == 0;
    }

    @BindingAnnotations.CheckBoxBinding(id = R.id.save_booking_profile_checkbox, property = "saveProfileChecked")
    public boolean isSaveMyProfileChecked() {
        return isSaveMyProfileChecked;
    }

    @BindingAnnotations.BooleanBinding(id = R.id.update_booking_profile_Layout, property = "updateBookingProfileVisibility")
    public boolean isUpdateBookingProfileVisible() {
        return isUserLoggedIn && myHrsProfileCount != 0 && (showUpdateProfile || showUpdateCorporateProfile || showUpdateCostCenterProfile);
    }

    @BindingAnnotations.CheckBoxBinding(id = R.id.update_booking_profile_checkbox, property = "updateProfileChecked")
    public boolean isUpdateMyProfileChecked() {
        return isUpdateMyProfileChecked;
    }

    /**************************************
     * View actions
     **************************************/

    @BindingAnnotations.ClickBinding(id = R.id.save_booking_profile_Layout)
    public void onToggleCheckSaveProfile() {
        // The whole layout acts as the checkbox's tap target, and firing saveProfileChecked makes
        // the bound checkbox redraw from isSaveMyProfileChecked().
        isSaveMyProfileChecked = !isSaveMyProfileChecked;
        firePropertyChange("saveProfileChecked");
    }

    @BindingAnnotations.ClickBinding(id = R.id.save_booking_profile_button)
    public void onSaveBookingProfileClick() {
        // Saving is handed to the listener; no field of this model changes here.
        listener.saveBookingProfile();
    }

    @BindingAnnotations.ClickBinding(id = R.id.update_booking_profile_Layout)
    public void onToggleCheckUpdateProfile() {
        isUpdateMyProfileChecked = !isUpdateMyProfileChecked;
        firePropertyChange("updateProfileChecked");
    }


    /**************************************
     * External View Model Updates
     **************************************/

    public void setShowUpdateCostCenterProfile(final boolean showUpdateCostCenterProfile) {
        // The save row does not read the update flags, so only the section and update-row
        // properties are fired, even when the value is unchanged.
        this.showUpdateCostCenterProfile = showUpdateCostCenterProfile;
        firePropertyChange("bookingProfileSectionVisibility");
        firePropertyChange("updateBookingProfileVisibility");
    }

    public void setShowUpdateCorporateProfile(final boolean showUpdateCorporateProfile) {
        this.showUpdateCorporateProfile = showUpdateCorporateProfile;
        firePropertyChange("bookingProfileSectionVisibility");
        firePropertyChange("updateBookingProfileVisibility");
    }

    public void setMyHrsProfileCount(final int myHrsProfileCount) {
        // The count is read by all three visibility getters, so each of their properties is fired.
        this.myHrsProfileCount = myHrsProfileCount;
        firePropertyChange("saveBookingProfileVisibility");
        firePropertyChange("updateBookingProfileVisibility");
        firePropertyChange("bookingProfileSectionVisibility");
    }

    @BindingAnnotations.CheckBoxBinding(id = R.id.save_booking_profile_checkbox, property = "saveProfileChecked")
    public void setSaveMyProfileCheck(final boolean saveCheck) {
        // The view writes the checkbox value here through the binding, and no change is fired
        // back.
        isSaveMyProfileChecked = saveCheck;
    }

    @BindingAnnotations.CheckBoxBinding(id = R.id.update_booking_profile_checkbox, property = "updateProfileChecked")
    public void setUpdateMyProfileCheck(final boolean updateCheck) {
        isUpdateMyProfileChecked = updateCheck;
    }

    public void showUpdateProfile() {
        // showUpdateProfile has no plain setter, and this guard fires the two properties only on a
        // real change from false to true.
        if (!showUpdateProfile) {
            showUpdateProfile = true;
            firePropertyChange("bookingProfileSectionVisibility");
            firePropertyChange("updateBookingProfileVisibility");
        }
    }

    public void hideUpdateProfile() {
        // Mirror of showUpdateProfile: the properties are fired only on a change from true to
        // false.
        if (showUpdateProfile) {
            showUpdateProfile = false;
            firePropertyChange("bookingProfileSectionVisibility");
            firePropertyChange("updateBookingProfileVisibility");
        }
    }

}
