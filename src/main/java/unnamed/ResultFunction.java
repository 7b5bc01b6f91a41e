package unnamed;

import java.util.function.Function;

/**
 * Maps a loaded value to a result (see ResultMapper).
 */
public interface ResultFunction extends Function<Object, Object> {
}
