/*
 * Stateless singleton that passes the converter-and-result pair unchanged to the target's
 * onResult.
 */
package unnamed;

import com.garnolor.android.common.usecase.executor.thinr.ThinrUseCaseExecutor;

import kotlin.Pair;

/**
 * The result step of a use-case request: hands the use case and its result to the target that is
 * configured for the executing component.
 */
public final class ResultAction {

    public static final ResultAction INSTANCE = new ResultAction();

    /**
     * Generic per call, so the one instance serves any result type.
     */
    public <R> void deliver(ThinrUseCaseExecutor.ResultCallback2<R> target, Pair<? extends Converter<?, R>, ? extends R> result) {
        target.onResult(result);
    }
}
