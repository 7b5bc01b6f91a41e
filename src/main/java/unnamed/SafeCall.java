/*
 * Helpers that run a call and turn its exceptions into returned values instead of letting them
 * escape.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final  class SafeCall {
   public static final <T, R, E extends Exception> ResultPairHandler<R, E> invokeOrCatch(T target, Class<E> expectedErrorClass, Function1<? super T, ? extends R> methodCall) {
      Preconditions2.checkNotNullParameter(expectedErrorClass, "expectedErrorClass");
      Preconditions2.checkNotNullParameter(methodCall, "methodCall");

      try {
         Object result = methodCall.invoke(target);
         return (ResultPairHandler)(new Success(result));
      } catch (Exception e) {
         // Only an exact class match becomes a Failure; subclasses of expectedErrorClass and all
         // other exceptions are rethrown unchanged.
         if (Preconditions2.areEqual(e.getClass(), expectedErrorClass)) {
            return (ResultPairHandler)(new Failure(e));
         } else {
            throw e;
         }
      }
   }

   /**
    * Runs the block and returns its result; an exception is logged and gives null.
    */
   public static final <T> T run(java.util.concurrent.Callable<T> block) {
      try {
         return block.call();
      } catch (Exception e) {
         android.util.Log.e("SafeCall", "call failed", e);
         return null;
      }
   }
}
