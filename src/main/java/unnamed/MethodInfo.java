/*
 * Classifies a method as getter, boolean getter, setter or none by its name prefix, and derives an
 * XML property name from the rest of the name.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * A bean method with its property name and kind, read off the method's name.
 */
public class MethodInfo {
    public final Method method;
    public final String name;
    public final MethodType methodType;

    public MethodInfo(Method method) {
        this.method = method;
        String methodName = method.getName();
        // A prefix alone is not enough. For example, getFirstName gives GET and the name built
        // from FirstName, while a method named exactly get falls through to NONE and keeps the
        // whole name get.
        if (methodName.startsWith("get") && methodName.length() > 3) {
            this.methodType = MethodType.GET;
        } else if (methodName.startsWith("is") && methodName.length() > 2) {
            this.methodType = MethodType.IS;
        } else if (methodName.startsWith("set") && methodName.length() > 3) {
            this.methodType = MethodType.SET;
        } else {
            this.methodType = MethodType.NONE;
        }
        this.name = NameUtils.toXmlName(methodName.substring(methodType.getPrefix()));
    }

    public Method getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public MethodType getMethodType() {
        return methodType;
    }
}
