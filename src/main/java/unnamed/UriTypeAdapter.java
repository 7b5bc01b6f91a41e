/*
 * Gson adapter between java.net.URI and a JSON string. On reading, a JSON null and the literal
 * text "null" both give a null URI, and any other string is parsed, with syntax errors rethrown as
 * JsonIOException. On writing, a null URI becomes JSON null and any other URI its ASCII form.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public final class UriTypeAdapter extends TypeAdapter<URI> {
    @Override
    public URI read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        URI uri;
        try {
            final String value = reader.nextString();
            // The literal text "null" is read as a null URI as well.
            uri = "null".equals(value) ? null : new URI(value);
        }
        catch (URISyntaxException ex) {
            // Wrapping the parse error makes a bad URI surface as a Gson exception rather than a
            // checked URISyntaxException.
            throw new JsonIOException((Throwable)ex);
        }
        return uri;
    }
    
    @Override
    public void write(final JsonWriter writer, final URI value) throws IOException {
        // toASCIIString percent-encodes non-ASCII characters, so the written string is always pure
        // ASCII; passing null to value writes a JSON null.
        writer.value((value == null) ? null : value.toASCIIString());
    }
}
