/*
 * Records a reflected method with its argument list and prints them as declaringClass.method()
 * followed by the arguments.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class MethodInvocation {

    public final List<?> arguments;

    public final Method method;

    public MethodInvocation(Method method2, List<?> list) {
        this.method = method2;
        // The wrapper blocks writes through this field, but later changes to the passed-in list
        // still show through it.
        this.arguments = Collections.unmodifiableList(list);
    }

    @Override
    public final String toString() {
        return String.format("%s.%s() %s", new Object[]{this.method.getDeclaringClass().getName(), this.method.getName(), this.arguments});
    }
}
