/*
 * A Command that exposes a CanonicalNamed target, which stays null until the field is set.
 */
package unnamed;

public class ComponentHolder3 implements Command {
    public CanonicalNamed target;

    public CanonicalNamed getTarget() {
        return this.target;
    }
}
