package unnamed;

import com.google.gson.JsonSerializer;

/**
 * A Gson serializer for values of type T.
 */
public interface TypeSerializer<T> extends JsonSerializer<T> {
}
