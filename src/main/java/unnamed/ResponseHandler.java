/*
 * Callback pair for a Call; ServiceCall.enqueue invokes one of them per run.
 */
package unnamed;

/**
 * Hears how a call ends: its parsed response or its failure.
 */
public interface ResponseHandler<T> {
    void onResponse(Call<T> call, ParsedResponse<T> response);

    void onFailure(Call<T> call, Throwable t);
}
