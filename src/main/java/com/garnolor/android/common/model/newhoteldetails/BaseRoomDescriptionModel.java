/*
 * Holds a room's type text as a serializable value; RoomDescriptionModel extends it with shown
 * text, and each rate keeps a list of those.
 */
package com.garnolor.android.common.model.newhoteldetails;

import java.io.Serializable;

/**
 * A description of a room as the service names it, such as "double" or "suite".
 */
public class BaseRoomDescriptionModel implements Serializable {
    public String description;

    public BaseRoomDescriptionModel(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
