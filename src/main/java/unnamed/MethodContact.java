/*
 * Extends a member contact with the reflected Method, its getter or setter kind, its parameter
 * types and the dependent type.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * An annotated bean method: the method, its kind, and the types its values use.
 */
public interface MethodContact extends MemberContact {
    Method getMethod();

    MethodType getMethodType();

    Class[] getParameterTypes();

    Class getDependent();
}
