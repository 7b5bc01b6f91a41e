/*
 * Holds a name and a list of strings; Simple XML reads each repeated values element straight into
 * the list, with no wrapping element around them.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The constant type value element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSConstantTypeValue implements Serializable {

    private String name;

    /**
     * Starts as an empty list, so XML with no values elements gives an empty list, not null; the
     * getter returns this same list, not a copy.
     */
    @ElementList(entry = "values", inline = true, required = false)
    private List<String> values = new ArrayList<>();

    public HRSConstantTypeValue() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }
}
