/*
 * Wraps one Gson instance and forwards every conversion to it, either with defaults or with a Gson
 * configured elsewhere.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Converts objects to and from JSON with Gson; the no-argument instance uses Gson's defaults.
 */
public class JsonSerializer {
    public final Gson gson;

    public JsonSerializer() {
        // A plain new Gson() means no custom adapters and Gson's standard rules, such as leaving
        // null fields out of the output.
        this(new Gson());
    }

    public JsonSerializer(Gson gson) {
        this.gson = gson;
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public String toJson(Object src, Type typeOfSrc) {
        // Passing the Type keeps generic arguments, for example a List of a given element type,
        // which the object's runtime class alone would lose.
        return gson.toJson(src, typeOfSrc);
    }

    public JsonElement toJsonTree(Object src, Type typeOfSrc) {
        // Gives the parsed tree rather than text, for callers that edit the JSON before writing
        // it.
        return gson.toJsonTree(src, typeOfSrc);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    /**
     * Use this overload for generic targets; the Class overload cannot express type arguments.
     */
    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
