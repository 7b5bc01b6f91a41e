package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayDeque;

/**
 * The type of the stored queue of last used filter keys, for Gson.
 */
public class DequeTypeToken extends TypeToken<ArrayDeque<String>> {
}
