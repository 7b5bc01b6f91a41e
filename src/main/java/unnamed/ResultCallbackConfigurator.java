/*
 * Routes the results of a ThinrUseCaseExecutor to handlers kept in that executor's handler map.
 */
package unnamed;

import com.garnolor.android.common.usecase.executor.thinr.ThinrUseCaseExecutor;

import kotlin.Pair;

/**
 * Result target of one executor while its owner is resumed: passes each use case's result to the
 * handler registered for that use case; a result with no handler is dropped.
 */
public final class ResultCallbackConfigurator implements ThinrUseCaseExecutor.ResultCallback2<Object> {

    public final ThinrUseCaseExecutor executor;

    public ResultCallbackConfigurator(ThinrUseCaseExecutor executor) {
        this.executor = executor;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(Pair<? extends Converter<?, Object>, ?> result) {
        // The key is LogTags.tagOf applied to the pair's first element, and the handler gets the
        // second element; the cast is unchecked, so the handler's type is not verified here.
        ResultCallback<Object> handler = (ResultCallback<Object>) executor.getHandlers().get(LogTags.tagOf(result.getFirst()));
        if (handler != null) {
            handler.onResult(result.getSecond());
        }
    }
}
