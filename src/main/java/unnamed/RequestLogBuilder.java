package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Regex;

/**
 * A utility class for building logging messages.
 */
public final class RequestLogBuilder {

    // Matches fields holding an empty JSON object, together with one adjoining comma.
    public static final Regex emptyFieldPattern;
    public static final JsonSerializer defaultGson;
    public static final JsonSerializer serializingGson;

    static {
        // The pattern is (,"name":\{\}(?!,)|"name":\{\},?). An empty field at the end takes its
        // leading comma; any other takes its trailing comma. For example, {"a":1,"b":{}} and
        // {"b":{},"a":1} both become {"a":1}.
        StringBuilder builder1 = new StringBuilder();
        builder1.append("(,");
        builder1.append("[\"][a-zA-Z0-9_]*[\"]:\\{\\}");
        builder1.append("(?!,)|");
        builder1.append("[\"][a-zA-Z0-9_]*[\"]:\\{\\}");
        builder1.append(",?)");
        String emptyFieldPatternDef = builder1.toString();
        emptyFieldPattern = new Regex(emptyFieldPatternDef);
        defaultGson = new JsonSerializerBuilder().create();
        // The Collection and Map adapters hand off to defaultGson, which has none of these
        // adapters registered, so nested values do not loop back into them.
        JsonSerializerBuilder gsonBuilder = new JsonSerializerBuilder();
        gsonBuilder.addFactory(new ExcludeAdapterFactory());
        gsonBuilder.registerTypeHierarchyAdapter(Collection.class, CollectionSerializer.INSTANCE);
        gsonBuilder.registerTypeHierarchyAdapter(Map.class, MapSerializer.INSTANCE);
        gsonBuilder.registerTypeAdapter((Type) String.class, (Object) new StringTypeAdapter());
        serializingGson = gsonBuilder.create();

    }

    public static final JsonSerializer getDefaultGson() {
        return defaultGson;
    }

    public final StringBuilder builder = new StringBuilder();

    /**
     * Builds the log message string using the appended parts.
     */
    public final String build() {
        String value = builder.toString();
        Preconditions2.checkNotNull((Object) (value), "builder.toString()");
        return value;
    }

    /**
     * Appends a representation of a given request.
     */
    public final RequestLogBuilder appendRequest(HRSRequest request) {
        if (request != null) {

            // The JSON round trip produces a separate instance, so personal data is removed from
            // the copy and not from the request passed in.
            JsonSerializer gson = getDefaultGson();
            String requestJson = gson.toJson(request);
            HRSRequest copy = gson.fromJson(requestJson, request.getClass());

            copy.removePersonalData(true);

            String json = serializingGson.toJson(copy);
            Regex pattern = emptyFieldPattern;
            Preconditions2.checkNotNull((Object) json, "json");
            String sanitized = pattern.replace(json, "");
            // If every field was empty or removed, only "{}" is left and nothing is appended.
            if (!Preconditions2.areEqual((Object) sanitized, (Object) "{}")) {
                // Each appended field ends with a comma, and build() keeps the last one.
                builder.append("Request:" + sanitized + ",");
            }
        }
        return this;
    }

    /**
     * Appends custom field name and its value.
     *
     * @param name  the name of the appended field.
     * @param value the value of the appended field.
     */
    public final RequestLogBuilder appendField(String name, Object value) {
        Preconditions2.checkParameterNotNull(name, "name");

        // Null values are skipped; any other value is written using its toString().
        if (value != null) {
            builder.append(name + ":" + value + ",");
        }

        return this;
    }

    /**
     * Appends a description of a given error.
     *
     * @param error the input error.
     */
    public final RequestLogBuilder appendError(HRSException error) {
        String message;

        if (error == null) return this;

        if (error.getMessage() != null) {
            message = error.getMessage();
        } else {
            message = "";
        }

        // Unlike fields, the message gets no trailing separator, and a null message appends
        // nothing.
        builder.append(message);
        return this;
    }

    /**
     * Appends the description of a given exception.
     *
     * @param exception the input exception.
     */
    public final RequestLogBuilder appendException(Exception exception) {
        if (exception != null) {
            String message = (String) CommonUtils.defaultIfNull(exception.getMessage(), "");

            builder.append(message);
        }

        return this;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

}
