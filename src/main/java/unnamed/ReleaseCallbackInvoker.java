/*
 * Callback adapter that calls onFinished on each ResultCallback9 it receives.
 */
package unnamed;

public final class ReleaseCallbackInvoker
implements CallbackRegistry.Callback2<ResultCallback9> {
    public ReleaseCallbackInvoker() {
    }

    @Override
    public void onResult(ResultCallback9 convenienceApi) {
        convenienceApi.onFinished();
    }
}
