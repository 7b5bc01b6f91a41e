/*
 * Holds a navigator that must be assigned before use; getRouter fails through
 * Preconditions2.throwUninitialized while it is null.
 */
package unnamed;

public class RouterHolder {
   public ScreenNavigator router;

   public final ScreenNavigator getRouter() {
      ScreenNavigator router = this.router;
      if (router == null) {
         Preconditions2.throwUninitialized("router");
         throw null;
      }

      return router;
   }

}
