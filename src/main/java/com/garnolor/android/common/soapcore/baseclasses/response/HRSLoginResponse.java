/*
 * Returns the session a login produced, read from a session element.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.HRSSession;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The login response of the SOAP service; the base class holds the common result fields.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSLoginResponse extends HRSResponse implements Serializable {

    /**
     * The same HRSSession type that HRSRequest carries, so the value can be passed to setSession
     * for later requests; null when the reply has no session.
     */
    private HRSSession session;

    public HRSLoginResponse() {
    }

    public HRSSession getSession() {
        return session;
    }

    public void setSession(HRSSession session) {
        this.session = session;
    }
}
