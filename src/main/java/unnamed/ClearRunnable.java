/*
 * When run, sets the owner's target value to "0" and then calls onCleared. If the owner has no
 * target it does nothing, and onCleared is skipped too.
 */
package unnamed;

public class ClearRunnable implements Runnable {
   public final ContentController2 owner;

   public ClearRunnable(ContentController2 owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void run() {
      if(ContentController2.getTarget(this.owner) != null) {
         ContentController2.getTarget(this.owner).setValue("0");
         ContentController2.onCleared(this.owner);
      }

   }
}
