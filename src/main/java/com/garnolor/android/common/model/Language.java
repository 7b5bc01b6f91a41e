/*
 * Serializable marker type with no fields or methods of its own.
 */
package com.garnolor.android.common.model;

import java.io.Serializable;

/**
 * The language of a search's target location, as the search result keeps it.
 */
public class Language implements Serializable {

    public static final long serialVersionUID = 1L;
}
