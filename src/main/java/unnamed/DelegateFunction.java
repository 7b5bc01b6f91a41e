/*
 * Casts its input to OperationTarget and runs the DELEGATED operation with two null arguments.
 */
package unnamed;

public final class DelegateFunction implements ObjectTransformer {

    @Override
    public final Object apply(Object obj) {
        return ((OperationTarget) obj).perform(OperationTarget.Operation.DELEGATED, null, null);
    }
}
