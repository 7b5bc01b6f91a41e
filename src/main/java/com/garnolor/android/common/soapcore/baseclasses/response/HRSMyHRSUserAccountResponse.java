/*
 * Carries a user account and its status text as returned by the service, each from its own
 * optional element.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSUserAccount;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The my hrsuser account response of the SOAP service; the base class holds the common result
 * fields.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSMyHRSUserAccountResponse extends HRSResponse implements Serializable {

    /**
     * Raw status text; no set of allowed values is enforced here, so callers compare it as a
     * string.
     */
    private String accountStatus;

    /**
     * Null when the reply has no account element, whether or not accountStatus is set.
     */
    private HRSMyHRSUserAccount account;

    public HRSMyHRSUserAccountResponse() {
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public HRSMyHRSUserAccount getAccount() {
        return account;
    }

    public void setAccount(HRSMyHRSUserAccount account) {
        this.account = account;
    }
}
