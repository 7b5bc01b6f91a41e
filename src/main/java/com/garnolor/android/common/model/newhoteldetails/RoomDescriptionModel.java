/*
 * Adds the text shown for a room to the inherited description, and RoomRateModel keeps a list of
 * these for each rate.
 */
package com.garnolor.android.common.model.newhoteldetails;

/**
 * A description of a room with the text shown for it.
 */
public class RoomDescriptionModel extends BaseRoomDescriptionModel {
    public String text;

    public RoomDescriptionModel(String description, String text) {
        super(description);
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
