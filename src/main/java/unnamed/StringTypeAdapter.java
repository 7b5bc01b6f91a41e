/*
 * Gson adapter for strings. It writes JSON null for a null value or any value containing "info
 * removed", and reads JSON null back as a Java null.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class StringTypeAdapter extends JsonTypeAdapter<String> {
    @Override
    public void write(JsonWriter writer, String value) throws IOException {
        String obfuscated = "info removed";

        // The false argument makes the match case-sensitive, so "Info removed" is written
        // unchanged.
        if (value == null || TextUtilKt.contains((CharSequence) value, (CharSequence) obfuscated, false, 2, (Object) null)) {
            // With a null writer nothing is written, in either branch.
            if (writer != null) writer.nullValue();
        } else {
            if (writer != null) writer.value(value);
        }
    }

    @Override
    public String read(JsonReader reader) throws IOException {
        // A null token must be consumed with nextNull; Gson's nextString throws
        // IllegalStateException on it.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return reader.nextString();
    }
}
