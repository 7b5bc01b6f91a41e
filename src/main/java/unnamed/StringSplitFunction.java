/*
 * Script split function. With one argument it returns a list holding that string value itself;
 * with two it splits the text on the separator, taken literally, and returns the pieces as new
 * string values.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class StringSplitFunction extends AbstractFunctionCall {
    @Override
    public final Value<?> invokeFunction(SymbolScope symbolScope, Value<?>... args) {
        Preconditions.checkArgument(true);
        boolean validCount = args.length == 1 || args.length == 2;
        Preconditions.checkArgument(validCount);
        Preconditions.checkArgument(args[0] instanceof StringValue);
        List parts = new ArrayList();
        if (args.length == 1) {
            parts.add(args[0]);
        } else {
            String text = (String) ((StringValue) args[0]).getValue();
            String separator = ValueConverter.asString(args[1]);
            // Example: "abc" split on "" gives a, b, c.
            boolean emptySeparator = separator.equals("");
            // Limit -1 keeps trailing empty pieces, so "a,b," on "," gives a, b and an empty
            // string. With an empty separator, limit 0 drops trailing empties.
            String[] split = text.split(Pattern.quote(separator), emptySeparator ? 0 : -1);
            // With an empty separator a leading empty element is skipped
            int first = (emptySeparator && split.length > 0 && split[0].equals("")) ? 1 : 0;
            for (int index = first; index < split.length; index++) {
                parts.add(new StringValue(split[index]));
            }
        }
        return new ListValue(parts);
    }
}
