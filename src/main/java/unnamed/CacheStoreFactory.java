/*
 * Hands out a new CacheStore on every get(), while the factory itself is one shared instance built
 * lazily through a nested holder class.
 */
package unnamed;

public final class CacheStoreFactory implements Factory<CacheStore> {
   public static CacheStoreFactory getInstance() {
      return CacheStoreFactory.InstanceHolder.getInstance();
   }

   public static CacheStore create() {
      return new CacheStore();
   }

   @Override
   public CacheStore get() {
      return create();
   }

   private static final class InstanceHolder {
      public static final CacheStoreFactory instance = new CacheStoreFactory();

      public static CacheStoreFactory getInstance() {
         return instance;
      }
   }
}
