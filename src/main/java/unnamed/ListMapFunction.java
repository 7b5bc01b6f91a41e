/*
 * Maps a list through a function value. Each element is passed along with its index and the whole
 * list, and the results are collected into a new list in the same order.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class ListMapFunction extends AbstractFunctionCall {
    @Override
    public final Value<?> invokeFunction(SymbolScope symbolScope, Value<?>... arguments) {
        Preconditions.checkNotNull(arguments);
        Preconditions.checkArgument(arguments.length == 2);
        Preconditions.checkArgument(arguments[0] instanceof ListValue);
        Preconditions.checkArgument(arguments[1] instanceof FunctionValue);

        final ListValue list = (ListValue) arguments[0];
        final FunctionValue maybeVisitor = (FunctionValue) arguments[1];

        final int iterations = ((List)list.getValue()).size();
        final List<Value<?>> mappedList = new ArrayList(); //here go the results

        int i;
        // Stops at the smaller of the starting size and the current size. Elements the visitor
        // adds are therefore not visited, and a list that shrinks ends the loop early.
        for(i = 0; i < iterations && i < ((List)list.getValue()).size(); ++i) {
            Value<?> visitorRes = null;
            // For an index without an element, visitorRes stays null and null is still added, so
            // positions line up: [a, gap, c] maps to [f(a), null, f(c)].
            if(list.hasIndex(i)) {
                final Value listElement = (Value) ((List)list.getValue()).get(i);

                // result_i = visitor(x_list_i, i, x_list)
                visitorRes = ((Function)maybeVisitor.getValue()).evaluate(symbolScope, listElement, new NumberValue((double) i), list);

                Preconditions.checkState(!ValueChecks.isInvalid(visitorRes));
            }

            final List<Value<?>> newListContent = mappedList;
            newListContent.add(visitorRes);
        }

        return new ListValue(mappedList);
    }
}
