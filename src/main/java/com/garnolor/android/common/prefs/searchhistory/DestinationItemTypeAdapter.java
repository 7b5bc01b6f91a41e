/*
 * Gson adapter for the destinations of the search history. serialize wraps each item in an object
 * that holds the kind string from kindOf beside the item's own fields. deserialize reads that kind
 * back through classOf to pick the concrete class. kindOf and classOf must stay mirror images: a
 * kind that classOf does not know reads back as null, and a class that kindOf does not know cannot
 * be written at all.
 */
package com.garnolor.android.common.prefs.searchhistory;

import com.garnolor.android.common.model.autocompletion.AutoCompletionHotel;
import com.garnolor.android.common.model.autocompletion.AutoCompletionLocation;
import com.garnolor.android.common.model.autocompletion.DestinationItem;
import com.garnolor.android.common.soapcore.baseclasses.HRSLocation;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Stores a destination of the search history with its kind, {"type": "location", "item": {...}},
 * so that it is read back as the same class. An unknown kind reads as null.
 */
public class DestinationItemTypeAdapter implements JsonSerializer<DestinationItem>, JsonDeserializer<DestinationItem> {

    public static final String TYPE = "type";
    public static final String ITEM = "item";

    @Override
    public JsonElement serialize(DestinationItem src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        object.addProperty(TYPE, kindOf(src));
        // The concrete class, not the declared DestinationItem type, decides which fields are
        // written.
        object.add(ITEM, context.serialize(src, src.getClass()));
        return object;
    }

    @Override
    public DestinationItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A JSON null, array or primitive gives null instead of an exception.
        if (!json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        // A missing type property hands null to classOf, which answers null.
        Class<? extends DestinationItem> type = classOf(object.has(TYPE) ? object.get(TYPE).getAsString() : null);
        // An unknown kind such as "airport" ends here with null. So does a known kind that has no
        // item.
        if (type == null || !object.has(ITEM)) {
            return null;
        }
        // Deserializing with the concrete class is what brings the stored item back as the same
        // subclass.
        return context.deserialize(object.get(ITEM), type);
    }

    /**
     * The checks run in order and the first match wins. Any other DestinationItem throws a
     * JsonParseException. A null item reaches the throw and fails there with a
     * NullPointerException at getClass.
     */
    public static String kindOf(DestinationItem item) {
        if (item instanceof AutoCompletionHotel) {
            return "hotel";
        }
        if (item instanceof AutoCompletionLocation) {
            return "location";
        }
        if (item instanceof HRSLocation) {
            return "hrsLocation";
        }
        throw new JsonParseException("Unknown destination " + item.getClass().getName());
    }

    /**
     * The comparisons start from the literal, so a null kind falls through to null without
     * throwing.
     */
    public static Class<? extends DestinationItem> classOf(String kind) {
        if ("hotel".equals(kind)) {
            return AutoCompletionHotel.class;
        }
        if ("location".equals(kind)) {
            return AutoCompletionLocation.class;
        }
        if ("hrsLocation".equals(kind)) {
            return HRSLocation.class;
        }
        return null;
    }
}
