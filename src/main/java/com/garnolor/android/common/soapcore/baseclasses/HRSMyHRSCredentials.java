/*
 * Carries a user name and password as two plain string elements, built in one step or created
 * empty for the XML framework to fill.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The my hrscredentials element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSMyHRSCredentials implements Serializable {

    private String user;

    /**
     * Kept as a plain String and written out as element text by the field mapping, like every
     * other field here.
     */
    private String password;

    public HRSMyHRSCredentials(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public HRSMyHRSCredentials() {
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
