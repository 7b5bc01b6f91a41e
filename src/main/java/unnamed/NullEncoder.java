/*
 * An Encoder that never writes to the stream and always reports failure, shared as a single
 * instance.
 */
package unnamed;

import java.io.OutputStream;

public class NullEncoder<T> implements Encoder<T> {

  public static final NullEncoder<?> EMPTY = new NullEncoder<Object>();

  public static <T> NullEncoder<T> empty() {
    // The unchecked cast holds for any T because the instance keeps no T-typed state.
    return (NullEncoder<T>) EMPTY;
  }

  public static <T> NullEncoder<T> get() {
    return empty();
  }

  @Override
  public boolean encode(Resource<T> data, OutputStream os) {
    return false;
  }

  @Override
  public String getId() {
    return "";
  }
}
