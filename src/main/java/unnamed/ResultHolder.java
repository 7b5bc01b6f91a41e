/*
 * Holds an operation result; the request argument is not stored.
 */
package unnamed;

public final class ResultHolder
{
    public final OperationResult value;
    
    public ResultHolder(final OperationRequest request, final OperationResult value) {
        this.value = value;
    }
}
