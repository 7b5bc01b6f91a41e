/*
 * Base for a parsed Retrofit service method. parseAnnotations builds the call adapter, checks the
 * method's generic return type and hands construction to HttpServiceMethod; invoke runs the call
 * with the given arguments.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

public abstract class ServiceMethod<T> {
  public static <T> ServiceMethod<T> parseAnnotations(Retrofit retrofit, Method method) {
    CallAdapter callAdapter = CallAdapter.create(retrofit, method);

    Type returnType = method.getGenericReturnType();
    // Example: a method declared to return Call<?> or List<T> is rejected here with the type in
    // the message.
    if (ErrorLogger2.hasUnresolvableType(returnType)) {
      throw ErrorLogger2.methodError(
          method,
          "Method return type must not include a type variable or wildcard: %s",
          returnType);
    }
    if (returnType == void.class) {
      throw ErrorLogger2.methodError(method, "Service methods cannot return void.");
    }

    return HttpServiceMethod.parseAnnotations(retrofit, method, callAdapter);
  }

  public abstract T invoke(Object[] args);
}
