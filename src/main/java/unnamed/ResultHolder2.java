/*
 * Command that exposes its public CanonicalNamed result field through getResult.
 */
package unnamed;

public class ResultHolder2 implements Command {
    public CanonicalNamed result;

    public CanonicalNamed getResult() {
        return result;
    }
}
