/*
 * Writes each element of any Java array, primitive or object, through a delegate writer in index
 * order; a null array writes nothing.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;

import javax.annotation.Nullable;

public class ArrayTypeAdapter
  extends ValueWriter
{
  public final ValueWriter delegate;
  
  public ArrayTypeAdapter(ValueWriter delegate)
  {
    this.delegate = delegate;
  }
  
  @Override
  public void writeValue(RequestAssembler writer, @Nullable Object values)
    throws IOException
  {
    if (values == null) {
      return;
    }
    // Reflection lets one adapter handle int[] and Object[] alike, and Array.get boxes primitive
    // elements before the delegate sees them.
    int length = Array.getLength(values);
    int i = 0;
    while (i < length)
    {
      delegate.writeValue(writer, Array.get(values, i));
      i += 1;
    }
  }
}
