/*
 * Holds a key and a description as final fields, readable directly or through a() and b().
 */
package com.garnolor.android.common.model.hoteldetail;

import java.io.Serializable;

/**
 * One equipment entry of a hotel: its key and its description.
 */
public class Equipment implements Serializable {

    /**
     * Declared so that serialized equipment stays readable across compatible changes of the class.
     */
    public static final long serialVersionUID = 2291795130263622310L;

    public final String key;
    public final String description;

    public Equipment(final String key, final String description) {
        this.key = key;
        this.description = description;
    }

    public String a() {
        return key;
    }

    /**
     * The description.
     */
    public String b() {
        return description;
    }
}
