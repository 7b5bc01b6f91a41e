/*
 * Describes a cloneable request that can run synchronously through execute or asynchronously
 * through enqueue, and can be cancelled.
 */
package unnamed;

import java.io.IOException;

public interface Call<T> extends Cloneable {

	ParsedResponse<T> execute() throws IOException;
	void enqueue(ResponseHandler<T> responseHandler);
	boolean isCanceled();

	void cancel();
	Call<T> clone();
}
