/*
 * One shared instance, PLATFORM, which get() returns, answers whether a reflected method is an
 * interface default and runs that default body on a proxy.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * The runtime the service proxies run on: it tells default interface methods apart and runs them
 * with their own body.
 */
public class RuntimePlatform {
    public static final RuntimePlatform PLATFORM = new RuntimePlatform();

    public static RuntimePlatform get() {
        return PLATFORM;
    }

    public boolean isDefaultMethod(Method method) {
        return method.isDefault();
    }

    public Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object proxy, Object[] args) throws Throwable {
        // declaringClass is not used here. InvocationHandler.invokeDefault throws
        // IllegalArgumentException when proxy is not a proxy instance or when the method is not a
        // default method of its interfaces.
        return InvocationHandler.invokeDefault(proxy, method, args);
    }
}
