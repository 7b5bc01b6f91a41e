/*
 * Invocation handler behind a dynamic proxy of a service interface. Object methods run on the
 * handler itself, and default interface methods are passed to the platform. Every other call is
 * looked up through the ApiClient as a service method and invoked with the call's arguments.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import javax.annotation.Nullable;

public class DynamicProxyHandler implements InvocationHandler {
  public final ApiClient adapterFactory;
  public final Class serviceType;
  public final RuntimePlatform platform;
  public final Object[] emptyArgs = new Object[0];

  public DynamicProxyHandler(ApiClient apiClient, Class serviceType) {
    this.adapterFactory = apiClient;
    this.serviceType = serviceType;
    this.platform = RuntimePlatform.get();
  }

  @Override
  public Object invoke(Object proxy, Method method, @Nullable Object[] args) throws Throwable {
    // If the method is a method from Object then defer to normal invocation.
    if (method.getDeclaringClass() == Object.class) {
      // Invoked on the handler, so equals, hashCode and toString on the proxy reflect this
      // handler.
      return method.invoke(this, args);
    }
    if (platform.isDefaultMethod(method)) {
      return platform.invokeDefaultMethod(method, serviceType, proxy, args);
    }

    // A proxy receives null args for a method with no parameters; the shared empty array is passed
    // instead, so the service method never sees null.
    return adapterFactory.loadServiceMethod(method).invoke(args != null ? args : emptyArgs);
  }
}
