package com.garnolor.android.common.soapcore.baseclasses;

import com.garnolor.android.common.model.MyHrsProfile;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The my hrsuser account element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSMyHRSUserAccount implements Serializable {

    private String user;

    private String password;

    /**
     * The account of the given profile's user, with the password to save.
     */
    public HRSMyHRSUserAccount(MyHrsProfile profile, String password) {
        this.user = profile.getUser();
        this.password = password;
    }

    public HRSMyHRSUserAccount() {
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
