/*
 * Gson factory that replaces credentials and session objects with JSON null when writing and
 * discards them when reading. Gson asks each registered factory for an adapter per type. This one
 * claims only the listed classes, and everything else falls through to Gson's other factories. It
 * acts only when registered with the Gson instance in use.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.HRSCredentials;
import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSCredentials;
import com.garnolor.android.common.soapcore.baseclasses.HRSSession;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Leaves the secrets of a request (service and user credentials, the session) out of the JSON:
 * they are written as null and read as null.
 */
public final class ExcludeAdapterFactory implements TypeAdapterFactory {
    public static final Class<?>[] EXCLUDED = {HRSCredentials.class, HRSMyHRSCredentials.class, HRSSession.class};

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        for (Class<?> excluded : EXCLUDED) {
            // isAssignableFrom also catches subclasses of the listed classes.
            if (excluded.isAssignableFrom(type.getRawType())) {
                return new TypeAdapter<T>() {
                    @Override
                    public void write(JsonWriter out, T value) throws IOException {
                        out.nullValue();
                    }

                    @Override
                    public T read(JsonReader in) throws IOException {
                        // The whole incoming value is consumed so the reader stays positioned at
                        // the next token, whatever the stored JSON held.
                        in.skipValue();
                        return null;
                    }
                };
            }
        }
        // Null tells Gson this factory does not handle the type, so the next factory is tried.
        return null;
    }
}
