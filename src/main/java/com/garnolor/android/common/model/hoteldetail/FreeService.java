/*
 * Holds a free service as private fields with getters and setters; a() and b() write the amenity
 * key and the description just as setAmenityKey and setDescription do. Unlike Equipment it is not
 * Serializable.
 */
package com.garnolor.android.common.model.hoteldetail;

/**
 * A service the hotel includes at no charge, such as free wifi.
 */
public class FreeService {

    private String name;
    private String description;
    private String amenityKey;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAmenityKey() {
        return amenityKey;
    }

    public void setAmenityKey(String amenityKey) {
        this.amenityKey = amenityKey;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Writes the same field as setAmenityKey, so whichever runs last wins.
     */
    public void a(String amenityKey) {
        this.amenityKey = amenityKey;
    }

    public void b(String description) {
        this.description = description;
    }

}
