/*
 * Sends a user account to be saved. The account can be given in the constructor or by setter, and
 * removePersonalData drops it together with whatever the base class clears.
 */
package com.garnolor.android.common.soapcore.baseclasses.request;

import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSUserAccount;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The my hrsuser account save request sent to the SOAP service; the base class adds credentials,
 * locale, session and generic criteria.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSMyHRSUserAccountSaveRequest extends HRSRequest {

    private HRSMyHRSUserAccount myHRSUserAccount;

    public HRSMyHRSUserAccountSaveRequest(HRSMyHRSUserAccount myHRSUserAccount) {
        this.myHRSUserAccount = myHRSUserAccount;
    }

    // Default-argument constructor: bit i of mask set replaces argument i with null.
    public HRSMyHRSUserAccountSaveRequest(HRSMyHRSUserAccount myHRSUserAccount, int mask,
            DefaultConstructorMarker marker) {
        // Only bit 0 is read: mask 1 nulls the account and mask 0 keeps it, and the marker is
        // ignored.
        this((mask & 1) != 0 ? null : myHRSUserAccount);
    }

    public HRSMyHRSUserAccountSaveRequest() {
        // Mask 1 nulls the account anyway, so the null argument here changes nothing.
        this(null, 1, null);
    }

    public HRSMyHRSUserAccount getMyHRSUserAccount() {
        return myHRSUserAccount;
    }

    public void setMyHRSUserAccount(HRSMyHRSUserAccount myHRSUserAccount) {
        this.myHRSUserAccount = myHRSUserAccount;
    }

    @Override
    public void removePersonalData(boolean removeCredentials) {
        super.removePersonalData(removeCredentials);
        // Runs after the base-class cleanup; the whole account object is dropped, not cleared
        // field by field.
        myHRSUserAccount = null;
    }
}
