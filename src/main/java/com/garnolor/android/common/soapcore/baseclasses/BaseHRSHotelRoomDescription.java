/*
 * Wire model of a hotel room description, mapped by the Simple XML framework. @Default on FIELD
 * binds each private field to a member of the same name, and required = false lets any of them be
 * absent, which leaves that field null. The no-argument constructor lets the framework create the
 * object empty before filling it. Serializable requires HRSHotelRoomDescriptionType to be
 * serializable too whenever that field is set.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel room description element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class BaseHRSHotelRoomDescription implements Serializable {

    private String roomDescription;

    /**
     * A nested object that the same framework maps from its own member.
     */
    private HRSHotelRoomDescriptionType roomDescriptionType;

    private String roomDescriptionDetailsShort;

    private String roomDescriptionDetailsLong;

    public BaseHRSHotelRoomDescription() {
    }

    public String getRoomDescription() {
        return roomDescription;
    }

    public void setRoomDescription(String roomDescription) {
        this.roomDescription = roomDescription;
    }

    public HRSHotelRoomDescriptionType getRoomDescriptionType() {
        return roomDescriptionType;
    }

    public void setRoomDescriptionType(HRSHotelRoomDescriptionType roomDescriptionType) {
        this.roomDescriptionType = roomDescriptionType;
    }

    public String getRoomDescriptionDetailsShort() {
        return roomDescriptionDetailsShort;
    }

    public void setRoomDescriptionDetailsShort(String roomDescriptionDetailsShort) {
        this.roomDescriptionDetailsShort = roomDescriptionDetailsShort;
    }

    public String getRoomDescriptionDetailsLong() {
        return roomDescriptionDetailsLong;
    }

    public void setRoomDescriptionDetailsLong(String roomDescriptionDetailsLong) {
        this.roomDescriptionDetailsLong = roomDescriptionDetailsLong;
    }
}
