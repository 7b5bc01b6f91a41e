/*
 * Wraps a list of reasons that Simple XML writes inline, one reason element per entry, and
 * compares by the list's contents.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The reasons element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSReasons implements Serializable {

    /**
     * Starts empty, so a new instance has no reasons instead of null.
     */
    @ElementList(entry = "reason", inline = true, required = false)
    private List<HRSReason> reason = new ArrayList<>();

    public HRSReasons() {
    }

    public List<HRSReason> getReason() {
        return reason;
    }

    public void setReason(List<HRSReason> reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HRSReasons)) {
            return false;
        }
        HRSReasons other = (HRSReasons) o;
        // List equality requires the same size, the same order, and each pair equal by
        // HRSReason.equals. Two null lists also count as equal.
        return Objects.equals(reason, other.reason);
    }

    @Override
    public int hashCode() {
        return Objects.hash(reason);
    }
}
