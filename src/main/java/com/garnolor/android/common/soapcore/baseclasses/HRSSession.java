/*
 * Carries a session key as a single child element. The constructor taking a key serves callers,
 * and the empty one serves Simple XML when reading.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The session element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSSession implements Serializable {

    private String sessionKey;

    public HRSSession(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public HRSSession() {
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
