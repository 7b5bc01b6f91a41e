/*
 * Implements the tag service by queuing work on an executor. Refresh, load and event-push requests
 * each wrap their arguments in a task that holds this service, then return at once. Loaded
 * containers live in a String-keyed map that the tasks reach, together with the loader and
 * context, through the static accessors. clearContainers empties the map directly on the caller's
 * thread.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Runs container loads and event pushes on an executor and keeps the loaded containers.
 */
public final class TagManagerService extends BaseTagService {
  public final MeasurementProxy measurementProxy;
  public final ExecutorService executor;
  public final Map<String, BackgroundService> tagContainers;
  public final Context context;
  public final AnalyticsFactory loader;

  public TagManagerService(Context context,
                    MeasurementProxy measurementProxy,
                    CustomEvaluator customEvaluator) {
    // This constructor builds its own AnalyticsFactory and takes the executor from
    // ExecutorProvider. The other constructor accepts both so they can be supplied directly.
    this(context,
        measurementProxy,
        new AnalyticsFactory(context, measurementProxy, customEvaluator),
        ExecutorProvider.getExecutor(context));
  }

  @VisibleForTesting
  public TagManagerService(
          Context context,
          MeasurementProxy measurementProxy,
          AnalyticsFactory loader,
          ExecutorService executor) {
    tagContainers = new HashMap<String, BackgroundService>(1);
    // A null measurementProxy throws NullPointerException here, so construction fails with only
    // the map assigned.
    Preconditions.checkNotNull(measurementProxy);
    this.measurementProxy = measurementProxy;
    this.loader = loader;
    this.executor = executor;
    this.context = context;
  }

  @Override
  public final void refreshContainers() {
    executor.execute(new DispatchRunnable4(this));
  }

  @Override
  public final void clearContainers() throws RemoteException {
    tagContainers.clear();
  }

  @Override
  public final void loadContainer(String containerId, String containerVersion, String containerUrl) throws RemoteException {
    loadContainerWithCallback(containerId, containerVersion, containerUrl, null);
  }

  @Override
  public final void loadContainerWithCallback(String containerId, String containerVersion,
                                              String containerUrl, IStatusCallback callback) throws RemoteException {
    executor.execute(new ContainerLoadTask2(this, containerId, containerVersion, containerUrl, callback));
  }

  @Override
  public final void pushEvent(
          String name,
          Bundle bundle,
          String tag,
          long timeMillis,
          boolean flag) throws RemoteException {
    // The event data is built on the caller's thread, with timeMillis converted to a Date, and
    // only its processing is deferred to the executor.
    TrackingData data = new TrackingData(name, bundle, tag, new Date(timeMillis), flag, this.measurementProxy);
    this.executor.execute(new EventTask(this, data));
  }

  public static Map getContainers(TagManagerService service) {
    return service.tagContainers;
  }

  public static AnalyticsFactory getLoader(TagManagerService service) {
    return service.loader;
  }

  public static Context getContext(TagManagerService service) {
    return service.context;
  }
}
