/*
 * Script push: appends every argument after the first to the list given as the first argument, and
 * returns the new length as a number.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

public final class ArrayPushFunction extends AbstractFunctionCall {
    @Override
    public final Value<?> invokeFunction(SymbolScope scope, Value<?>... valueArr) {
        Preconditions.checkNotNull(valueArr);
        Preconditions.checkArgument(valueArr.length > 0);
        Preconditions.checkArgument(valueArr[0] instanceof ListValue);
        ListValue listValue = (ListValue) valueArr[0];
        int size = ((List) listValue.getValue()).size();
        // The list is grown once up front. For example, a two-element list pushed with a and b is
        // sized to 4, gets them at indices 2 and 3, and 4 is returned.
        listValue.setSize(valueArr.length + size - 1);
        for (int i = 1; i < valueArr.length; i++) {
            listValue.set(size, valueArr[i]);
            size++;
        }
        return new NumberValue((double) size);
    }
}
