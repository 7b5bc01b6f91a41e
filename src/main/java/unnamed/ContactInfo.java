/*
 * Each getter reads its string resource on every call, and nothing is cached, so the values follow
 * the current configuration such as the locale. A missing resource throws
 * Resources.NotFoundException.
 */
package unnamed;

import android.content.res.Resources;

import com.garnolor.android.R;

/**
 * Where group travellers reach the service team: the hotline, the office e-mail and the group
 * travel portal.
 */
public class ContactInfo {

    public final Resources resources;

    public ContactInfo(Resources resources) {
        this.resources = resources;
    }

    public String getPhoneNumber() {
        return resources.getString(R.string.phone_number);
    }

    public String getEmailAddress() {
        return resources.getString(R.string.HRS_Office_Email);
    }

    public String getPortalUrl() {
        return resources.getString(R.string.GroupTravel_Portal_Url);
    }
}
