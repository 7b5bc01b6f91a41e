/*
 * Immutable value object: the three public final fields are set once by the constructor without
 * checks, so getters and direct field reads always agree.
 */
package com.garnolor.android.common.model;

import java.io.Serializable;

/**
 * The distance of a hotel to a target: the city centre, an airport, a train station, a fair
 * ground or a highway (the type), in metres.
 */
public class Distance implements Serializable {

    public static final long serialVersionUID = -2313590745307186437L;

    public final String type;
    /**
     * Boxed Integer, so a distance may be absent as null.
     */
    public final Integer value;
    public final String targetName;

    public Distance(final String type, final Integer value, final String targetName) {
        this.type = type;
        this.value = value;
        this.targetName = targetName;
    }

    public String getType() {
        return type;
    }

    public Integer getValue() {
        return value;
    }

    public String getTargetName() {
        return targetName;
    }
}
