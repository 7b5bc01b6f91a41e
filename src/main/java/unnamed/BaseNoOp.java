/*
 * Base for commands whose execute step does nothing and cannot be overridden.
 */
package unnamed;

public abstract class BaseNoOp extends BaseCommand {
   @Override
   public final void execute() {
   }
}
