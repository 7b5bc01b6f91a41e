/*
 * Returns a list of constant type values, each read from a constantTypeValues element directly
 * under the response.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.HRSConstantTypeValue;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The constant type values response of the SOAP service; the base class holds the common result
 * fields.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSConstantTypeValuesResponse extends HRSResponse implements Serializable {

    /**
     * Inline, so the entries have no wrapping list element and are added in document order; the
     * empty default means a reply without entries yields an empty list, not null.
     */
    @ElementList(entry = "constantTypeValues", inline = true, required = false)
    private List<HRSConstantTypeValue> constantTypeValues = new ArrayList<>();

    public HRSConstantTypeValuesResponse() {
    }

    public List<HRSConstantTypeValue> getConstantTypeValues() {
        return constantTypeValues;
    }

    /**
     * Stores the given list itself, null included, so later getters return that same instance.
     */
    public void setConstantTypeValues(List<HRSConstantTypeValue> constantTypeValues) {
        this.constantTypeValues = constantTypeValues;
    }
}
