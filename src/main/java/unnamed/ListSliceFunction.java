/*
 * Script function that slices a list value. Its arguments are the list, a start index and an
 * optional end index; negative indices count from the end, both are clamped into the list, and the
 * result is a new list copy.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class ListSliceFunction extends AbstractFunctionCall {

  @Override
  public final Value<?> invokeFunction(SymbolScope symbolScope, Value<?>... values) {
    int startIndex;
    int endIndex;

    Preconditions.checkNotNull(values);
    Preconditions.checkArgument(values.length == 2 || values.length == 3);
    Preconditions.checkArgument(values[0] instanceof ListValue);

    ListValue list = (ListValue) values[0];
    startIndex = (int) ValueConverter.toNumber(values[1]);

    // For a list of size 5, a start of -2 becomes 3, a start of 9 becomes 5, and -9 clamps to 0.
    if(startIndex < 0) {
      startIndex = Math.max(((List<?>) list.getValue()).size() + startIndex, 0);
    } else {
      startIndex = Math.min(startIndex, ((List<?>) list.getValue()).size());
    }

    endIndex = ((List<?>) list.getValue()).size();

    if(values.length == 3) {
      endIndex = (int) ValueConverter.toNumber(values[2]);
      if(endIndex < 0) {
        endIndex = Math.max(endIndex + ((List<?>) list.getValue()).size(), 0);
      } else {
        endIndex = Math.min(endIndex, ((List<?>) list.getValue()).size());
      }
    }

    // An end before the start collapses to an empty slice instead of making subList throw; for
    // example, start 4 and end 2 gives an empty list.
    endIndex = Math.max(startIndex, endIndex);

    return new ListValue(new ArrayList<>(((List) list.getValue()).subList(startIndex, endIndex)));
  }
}
