/*
 * Implements AnalyticsService.Factory. It builds each AnalyticsService from the caller's context,
 * options and evaluator. It adds a new StorageFactory and ContextProvider for that context, plus
 * the executor, scheduler and config returned by their static getters.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory2 implements AnalyticsService.Factory {

    @Override
    public final AnalyticsService create(final Context context, final MeasurementProxy options, final CustomEvaluator customEvaluator) {
        return new AnalyticsService(context, options, customEvaluator, new StorageFactory(context), ExecutorProvider.getExecutor(context), SchedulerFactory.getScheduler(), ConfigFactory.getInstance(), new AnalyticsService.ContextProvider(context));
    }
}
