/*
 * Effect selector that returns a no-op effect unless the request is both non-cacheable and lazy.
 * In that case it returns a single DefaultEffect, created on first use and reused afterwards.
 */
package unnamed;

public class LazyProvider<R> implements EffectFactory<R> {
   public final DefaultEffect.Factory factory;
   public Effect<R> cached;

   public LazyProvider(DefaultEffect.Factory factory) {
      this.factory = factory;
   }

   @Override
   public Effect<R> select(boolean cacheable, boolean lazy) {
      // For example, select(false, true) is the only combination that reaches the cached effect.
      // Every other input gets NoEffect.
      if (cacheable || !lazy) {
         return NoEffect.get();
      } else {
         // Built once from the factory, then reused by every later call.
         if(this.cached == null) {
            this.cached = new DefaultEffect<>(this.factory);
         }

         return this.cached;
      }
   }
}
