/*
 * Callback that receives either a possibly null result or a failure.
 */
package unnamed;

import javax.annotation.Nullable;

public interface Callback5<V> {
   void onSuccess(@Nullable V result);

   void onFailure(Throwable failure);
}
