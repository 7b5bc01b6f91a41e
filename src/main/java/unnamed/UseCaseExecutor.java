/*
 * Declares an executor whose entry points all end in executeUseCase. A builder collects handlers
 * per use case before createExecutor binds the executor to a LifecycleOwner. Static DefaultImpls
 * classes hold the bodies of the convenience methods and take the executor or builder as their
 * first argument.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs use cases and hands each result to the handler that was registered for that use case
 * before the executor was built.
 */
public interface UseCaseExecutor {

    <R> void execute(Converter<Unit, R> useCase);

    <P, R> void execute(Converter<P, R> useCase, P parameter);

    /**
     * @param tag true makes this run distinct from earlier runs of the same use case
     */
    <P, R> void executeUseCase(Converter<P, R> useCase, P parameter, boolean tag);

    /**
     * The bodies of the execute forms: every run of a use case shares one id.
     */
    final class DefaultImpls {

        private DefaultImpls() {
        }

        /**
         * The no-parameter form supplies Unit.INSTANCE as the parameter and false as the tag.
         */
        public static <R> void execute(UseCaseExecutor executor, Converter<Unit, R> useCase) {
            executor.executeUseCase(useCase, Unit.INSTANCE, false);
        }

        /**
         * Equal to executeUseCase with tag false, so repeated runs are not told apart.
         */
        public static <P, R> void execute(UseCaseExecutor executor, Converter<P, R> useCase, P parameter) {
            executor.executeUseCase(useCase, parameter, false);
        }
    }

    /**
     * Collects the result handlers of use cases, then builds an executor bound to a lifecycle
     * owner. The other register and build names the screens use are the same two steps.
     */
    interface UseCaseExecutorBuilder {

        <P, R> Builder registerHandler(Converter<P, R> useCase, ResultCallback<? super R> handler);

        <P, R> Builder registerFunction(Converter<P, R> useCase, Function1<? super R, Unit> handlerFun);

        UseCaseExecutor createExecutor(LifecycleOwner lifecycleOwner);

        /**
         * All eight register aliases return exactly what registerHandler returns, so
         * registerHandler is the one that needs a real implementation; build and attach likewise
         * just call createExecutor.
         */
        default <P, R> Builder register(Converter<P, R> useCase, ResultCallback<? super R> handler) {
            return registerHandler(useCase, handler);
        }

        default <P, R> Builder addListener(Converter<P, R> useCase, ResultCallback<? super R> handler) {
            return registerHandler(useCase, handler);
        }

        default <P, R> Builder addUseCase(Converter<P, R> useCase, ResultCallback<? super R> handler) {
            return registerHandler(useCase, handler);
        }

        default <P, R> Builder addResultCallback(Converter<P, R> useCase, ResultCallback<? super R> handler) {
            return registerHandler(useCase, handler);
        }

        default <P, R> Builder observe(Converter<P, R> useCase, ResultCallback<? super R> handler) {
            return registerHandler(useCase, handler);
        }

        default <P, R> Builder bind(Converter<P, R> useCase, ResultCallback<? super R> handler) {
            return registerHandler(useCase, handler);
        }

        default <P, R> Builder setCallback(Converter<P, R> useCase, ResultCallback<? super R> handler) {
            return registerHandler(useCase, handler);
        }

        default <P, R> Builder withCallback(Converter<P, R> useCase, ResultCallback<? super R> handler) {
            return registerHandler(useCase, handler);
        }

        default UseCaseExecutor build(LifecycleOwner lifecycleOwner) {
            return createExecutor(lifecycleOwner);
        }

        default UseCaseExecutor attach(LifecycleOwner lifecycleOwner) {
            return createExecutor(lifecycleOwner);
        }
    }

    /**
     * Builder adds only the static registerFunction body. It is the type every register method
     * returns, which lets registrations be chained before the build step.
     */
    interface Builder extends UseCaseExecutorBuilder {

        final class DefaultImpls {

            private DefaultImpls() {
            }

            public static <P, R> Builder registerFunction(Builder builder, Converter<P, R> useCase,
                    Function1<? super R, Unit> handlerFun) {
                // Adapts the function to a ResultCallback through the method reference
                // handlerFun::invoke, then registers it like any other handler. This relies on
                // ResultCallback having a single abstract method that takes the result.
                return builder.registerHandler(useCase, handlerFun::invoke);
            }
        }
    }
}
