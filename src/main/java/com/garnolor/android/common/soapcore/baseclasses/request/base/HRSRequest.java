/*
 * Models the shared part of every SOAP request as a Simple XML object graph: subclasses add their
 * own fields, and createEnvelope wraps the instance in HRSRequestData and HRSRequestEnvelope, so
 * serializing the envelope writes Envelope, Body and request in that order. Because of the FIELD
 * default every field is mapped directly and none is required, so a null field is left out when
 * written. removePersonalData changes this same instance, so any envelope serialized afterwards
 * also lacks the removed values.
 */
package com.garnolor.android.common.soapcore.baseclasses.request.base;

import com.garnolor.android.common.soapcore.baseclasses.HRSCredentials;
import com.garnolor.android.common.soapcore.baseclasses.HRSGenericData;
import com.garnolor.android.common.soapcore.baseclasses.HRSLocale;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSCredentials;
import com.garnolor.android.common.soapcore.baseclasses.HRSSession;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * Base of every SOAP request: the service credentials, the locale, the session, the logged-in
 * user's credentials and free key/value criteria, each an optional child element named after its
 * field. createEnvelope wraps the request for sending.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSRequest {

    private HRSCredentials credentials;

    private HRSLocale locale;

    private HRSSession session;

    private HRSMyHRSCredentials myHRSCredentials;

    /**
     * Inline, so each criterion is written as its own genericCriteria element directly under the
     * request, with no wrapping list element; it starts empty, so add never meets null.
     */
    @ElementList(entry = "genericCriteria", inline = true, required = false)
    private List<HRSGenericData> genericCriteria = new ArrayList<>();

    public HRSRequest() {
    }

    /**
     * Adds one key/value criterion and returns this request, so calls can be chained.
     */
    public HRSRequest addGenericCriterion(String key, String value) {
        // Keys are not checked for duplicates: adding the same key twice gives two entries, in
        // call order.
        genericCriteria.add(new HRSGenericData(key, value));
        return this;
    }

    /**
     * A new wrapper pair is built on every call, but it holds this very request rather than a
     * copy, so later changes to the request show up in the envelope too.
     */
    public HRSRequestEnvelope createEnvelope() {
        return new HRSRequestEnvelope(new HRSRequestData(this));
    }

    /**
     * Drops the user's credentials and the session; with removeCredentials also the service
     * credentials. Subclasses that carry personal data drop it too. Used before a request is
     * logged.
     */
    public void removePersonalData(boolean removeCredentials) {
        myHRSCredentials = null;
        session = null;
        if (removeCredentials) {
            credentials = null;
        }
    }

    public HRSCredentials getCredentials() {
        return credentials;
    }

    public void setCredentials(HRSCredentials credentials) {
        this.credentials = credentials;
    }

    public HRSLocale getLocale() {
        return locale;
    }

    public void setLocale(HRSLocale locale) {
        this.locale = locale;
    }

    public HRSSession getSession() {
        return session;
    }

    public void setSession(HRSSession session) {
        this.session = session;
    }

    public HRSMyHRSCredentials getMyHRSCredentials() {
        return myHRSCredentials;
    }

    public void setMyHRSCredentials(HRSMyHRSCredentials myHRSCredentials) {
        this.myHRSCredentials = myHRSCredentials;
    }

    /**
     * Returns the live list, not a copy, so changes made through it change what is serialized.
     */
    public List<HRSGenericData> getGenericCriteria() {
        return genericCriteria;
    }
}
