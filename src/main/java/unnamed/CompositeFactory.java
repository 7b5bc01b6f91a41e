/*
 * Combines several type adapter factories into one by asking them in array order. The first
 * factory that supports a message type answers for it, and a type no factory supports fails with
 * an exception naming it.
 */
package unnamed;

public final class CompositeFactory implements TypeAdapterFactory {
   public TypeAdapterFactory[] factories;

   /**
    * The varargs array is kept as passed, not copied; with no factories, supports is always false.
    */
   public CompositeFactory(TypeAdapterFactory... factories) {
      this.factories = factories;
   }

   @Override
   public final boolean supports(Class<?> messageType) {
      TypeAdapterFactory[] all = this.factories;
      int count = all.length;

      for(int i = 0; i < count; ++i) {
         TypeAdapterFactory factory = all[i];
         if (factory.supports(messageType)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final ValueProvider adapterFor(Class<?> messageType) {
      TypeAdapterFactory[] all = this.factories;
      int count = all.length;

      for(int i = 0; i < count; ++i) {
         TypeAdapterFactory factory = all[i];
         if (factory.supports(messageType)) {
            return factory.adapterFor(messageType);
         }
      }
      // Reached only when no factory matched, which includes an empty array.
      String name = messageType.getName();

      throw new UnsupportedOperationException(name.length() != 0 ? "No factory is available for message type: " + name : new String("No factory is available for message type: "));
   }
}
