/*
 * Fixed-size object array with a single cursor, tied to a coroutine context given at construction.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ObjectStack {
   public final CoroutineContext context;
   public Object[] items;
   public int position;

   public ObjectStack(CoroutineContext context, int size) {
      Preconditions2.checkParameter(context, "context");
      this.context = context;
      this.items = new Object[size];
   }

   public final CoroutineContext getContext() {
      return this.context;
   }

   public final void reset() {
      this.position = 0;
   }

   /**
    * Reads at the cursor and advances it, as push does, so reset() must be called between pushing
    * and popping to read values back in push order.
    */
   public final Object pop() {
      Object[] items = this.items;
      int index = this.position++;
      return items[index];
   }

   public final void push(Object value) {
      Object[] items = this.items;
      int index = this.position++;
      items[index] = value;
   }
}
