/*
 * Script function that splices a list value in place. It clamps start and count, removes that
 * range, inserts the extra argument values at start and returns the removed elements as a new
 * list.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class ListSplice extends AbstractFunctionCall {
    // Removes args[2] elements starting at args[1] and inserts the remaining arguments there.
    @Override
    public final Value<?> invokeFunction(SymbolScope symbolScope, Value<?>... args) {
        Preconditions.checkNotNull(args);
        Preconditions.checkArgument(args.length >= 3);
        Preconditions.checkArgument(args[0] instanceof ListValue);
        ListValue listValue = (ListValue) args[0];
        int start = (int) ValueConverter.toNumber(args[1]);
        // A negative start counts from the end and is floored at 0; otherwise it is capped at
        // size. Example: with size 5, start -2 gives 3 and start 9 gives 5.
        start = start < 0 ? Math.max(((List) listValue.getValue()).size() + start, 0) : Math.min(start, ((List) listValue.getValue()).size());
        // The count is clamped to 0..size-start, and end is start plus count. Example: size 5,
        // start 3, count 10 gives end 5.
        int end = Math.min(Math.max((int) ValueConverter.toNumber(args[2]), 0), ((List) listValue.getValue()).size() - start) + start;
        List removed = new ArrayList(((List) listValue.getValue()).subList(start, end));
        ((List) listValue.getValue()).subList(start, end).clear();
        List inserted = new ArrayList();
        for (int i = 3; i < args.length; i++) {
            inserted.add(args[i]);
        }
        ((List) listValue.getValue()).addAll(start, inserted);
        return new ListValue(removed);
    }
}
