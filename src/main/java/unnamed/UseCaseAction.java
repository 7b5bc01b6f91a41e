/*
 * Stateless and shared through INSTANCE; run is synchronous and executes on whatever thread calls
 * it.
 */
package unnamed;

import kotlin.Pair;

/**
 * The background work of a use-case request: runs the use case on its parameter and pairs the
 * result with the use case, so the result can be routed to that use case's handler.
 */
public final class UseCaseAction {

    public static final UseCaseAction INSTANCE = new UseCaseAction();

    public <P, R> Pair<Converter<P, R>, R> run(Pair<? extends Converter<P, R>, ? extends P> useCaseWithParameter) {
        Converter<P, R> useCase = useCaseWithParameter.getFirst();
        // convert runs before the pair is built, so an exception from the use case propagates and
        // no pair is returned.
        return new Pair<>(useCase, useCase.convert(useCaseWithParameter.getSecond()));
    }
}
