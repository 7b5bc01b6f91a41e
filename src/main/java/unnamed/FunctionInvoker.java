/*
 * Callback that invokes a function by name with a map of named parameters and returns an untyped
 * result.
 */
package unnamed;

import java.util.Map;

public interface FunctionInvoker {

    Object invoke(
            String functionName, Map<String, Object> params);
}
