package com.garnolor.android.myhrs.myprofiles.editprofiles;

import com.garnolor.android.common.model.MyHrsReservationProfile;
import com.garnolor.android.common.presentationmodel.PresentationModel;

/**
 * Base for one section of the profile editor: reads fields from a profile, writes them back,
 * reports differences.
 */
public abstract class BaseReservationProfilesPresentationModel<A> extends PresentationModel<A> {

    public abstract void readFromProfile(MyHrsReservationProfile myHrsProfileData);

    public abstract void writeToProfile(MyHrsReservationProfile myHrsProfileData);

    /**
     * Accepts by default; subclasses override to reject input.
     */
    public boolean validate() {
        return true;
    }

    /**
     * Checks if the profile data would change if the profile were written to.
     */
    public abstract boolean hasChanges(MyHrsReservationProfile myHrsProfileData);
}
