/*
 * Declares nothing but a no-argument constructor, so all of its data comes from
 * BaseHRSHotelRoomDescription.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel room description element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelRoomDescription extends BaseHRSHotelRoomDescription {

    public HRSHotelRoomDescription() {
    }
}
