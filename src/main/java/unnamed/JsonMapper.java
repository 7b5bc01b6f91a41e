/*
 * Gives one shared serializer with Gson's default settings through getInstance(). It adds only
 * fromJsonOfType, which forwards to the inherited Type-based fromJson.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * The app's shared JSON mapper: one {@link JsonSerializer} with Gson's defaults, for saving objects
 * as JSON text in bundles and preferences and reading them back.
 */
public final class JsonMapper extends JsonSerializer {

    /**
     * Created eagerly when the class loads, so every caller shares the same Gson instance.
     */
    private static final JsonMapper INSTANCE = new JsonMapper();

    private JsonMapper() {
    }

    public static JsonMapper getInstance() {
        return INSTANCE;
    }

    /**
     * Reads JSON text as an object of the given (generic) type, as {@link #fromJson(String, Type)}.
     */
    public <T> T fromJsonOfType(String json, Type typeOfT) {
        return fromJson(json, typeOfT);
    }
}
