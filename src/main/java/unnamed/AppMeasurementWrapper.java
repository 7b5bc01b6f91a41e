/*
 * Holds one process-wide AppMeasurement wrapper behind AnalyticsService, created by the first
 * initialize call and returned by every later one. Each forwarding method first runs
 * EventParamValidator checks and hands only passing input to the AppMeasurement object, dropping
 * the rest without error. Conditional user properties are converted between UserPropertyRecord and
 * AppMeasurement.ConditionalUserProperty in both directions.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.measurement.AppMeasurement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** AnalyticsService implementation using the AppMeasurement SDK. */
public class AppMeasurementWrapper implements AnalyticsService {

  /**
   * Volatile so the unlocked check in initialize sees a wrapper only once it is fully constructed.
   */
  public static volatile AnalyticsService instance = null;
  @VisibleForTesting public final AppMeasurement measurement;
  @VisibleForTesting public final Map<String, Object> userProperties;

  public AppMeasurementWrapper(AppMeasurement measurement) {
    Preconditions.checkNotNull(measurement);
    this.measurement = measurement;
    this.userProperties = new ConcurrentHashMap<>();
  }

  /**
   * Returns the shared instance, creating it on first use.
   */
  @KeepForSdk
  public static AnalyticsService initialize(
      AnalyticsConfig analyticsConfig, Context context, ComponentContainer container) {
    // These checks run on every call, so later calls still reject null arguments even though they
    // otherwise ignore them.
    Preconditions.checkNotNull(analyticsConfig);
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(container);
    Preconditions.checkNotNull(context.getApplicationContext());

    if (instance == null) {
      synchronized (AppMeasurementWrapper.class) {
        // Rechecked under the lock because two threads can both pass the outer check; only the
        // first one in creates the wrapper.
        if (instance == null) {
          Bundle bundle = new Bundle(1);
          // With analytics disabled, no listener is registered and the bundle stays empty.
          if (analyticsConfig.isAnalyticsEnabled()) {
            // Runnable::run invokes the handler on the thread that delivers the event, with no
            // hand-off to another executor.
            container.registerDeferred(
                DataCollectionState.class,
                Runnable::run,
                eventHandle -> {
                  boolean enabled = eventHandle.get().enabled;
                  // Same monitor that initialize holds while creating the wrapper, so a handler on
                  // another thread waits until instance is assigned.
                  synchronized (AppMeasurementWrapper.class) {
                    ((AppMeasurementWrapper) instance).measurement.b(enabled);
                  }
                });
            bundle.putBoolean(
                "dataCollectionDefaultEnabled", analyticsConfig.isDefaultDataCollectionEnabled());
          }
          instance = new AppMeasurementWrapper(AppMeasurement.a(context, bundle));
        }
      }
    }
    return instance;
  }

  @KeepForSdk
  @Override
  public void clearConditionalUserProperty(
      String origin, String userProperty, Bundle clearTimestamp) {
    if (userProperty == null || EventParamValidator.isValidEventName(userProperty, clearTimestamp)) {
      measurement.clearConditionalUserProperty(origin, userProperty, clearTimestamp);
    }
  }

  @KeepForSdk
  @Override
  public void logEvent(String origin, String name, Bundle params) {
    // A null bundle becomes an empty one before validation, so no validator receives null params.
    if (params == null) {
      params = new Bundle();
    }
    // Any failing check returns silently, so a bad origin, name or parameter set just drops the
    // event.
    if (!EventParamValidator.isValidOrigin(origin)) {
      return;
    }
    if (!EventParamValidator.isValidEventName(name, params)) {
      return;
    }
    if (!EventParamValidator.isValidEvent(origin, name, params)) {
      return;
    }
    measurement.logEventInternal(origin, name, params);
  }

  @KeepForSdk
  @Override
  public void setUserProperty(String origin, String propertyName, Object expressEvent) {
    if (!EventParamValidator.isValidOrigin(origin)) {
      return;
    }
    if (EventParamValidator.isValidUserProperty(origin, propertyName)) {
      measurement.a(origin, propertyName, expressEvent);
    }
  }

  @KeepForSdk
  @Override
  public Map<String, Object> getUserProperties(boolean getUserPropertiesCallback) {
    return measurement.a(getUserPropertiesCallback);
  }

  @KeepForSdk
  @Override
  public void setConditionalUserProperty(UserPropertyRecord userPropertyRecord) {
    if (EventParamValidator.isValidConditionalProperty(userPropertyRecord)) {
      measurement.setConditionalUserProperty(
          EventParamValidator.toConditionalUserProperty(userPropertyRecord));
    }
  }

  @KeepForSdk
  @Override
  public List<UserPropertyRecord> getConditionalUserProperties(
      String origin, String eventNamePrefix) {
    // A new list is built on each call; no matching property gives an empty list.
    List<UserPropertyRecord> userPropertyRecords = new ArrayList<>();
    for (AppMeasurement.ConditionalUserProperty property :
        measurement.getConditionalUserProperties(origin, eventNamePrefix)) {
      userPropertyRecords.add(EventParamValidator.toUserPropertyRecord(property));
    }
    return userPropertyRecords;
  }

  @KeepForSdk
  @Override
  public int getMaxUserProperties(String appId) {
    return measurement.getMaxUserProperties(appId);
  }
}
