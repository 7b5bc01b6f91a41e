/*
 * Holds one logo's type, url, width and height, written only through its setters; Simple XML maps
 * every field by default with required false, so any value left out of the input stays null.
 */
package com.garnolor.android.common.corporate.dao;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * One logo of a corporate branding: its type, address and size.
 */
@Default(value = DefaultType.FIELD, required = false)
public class CorporateMedia {

    private String type;

    private String url;

    private Integer width;

    private Integer height;

    public CorporateMedia() {
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }
}
