package unnamed;

import com.google.gson.TypeAdapter;

/**
 * A Gson type adapter that reads and writes values of type T as JSON.
 */
public abstract class JsonTypeAdapter<T> extends TypeAdapter<T> {
}
