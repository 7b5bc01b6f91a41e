package unnamed;

import android.annotation.SuppressLint;

import com.google.android.gms.common.internal.ShowFirstParty;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Class that tracks a set of metrics for this application.
 */
@ShowFirstParty
public final class MetricSet extends ToStringHelper {

  public Map<Integer, Double> metrics;

  @SuppressLint("UseSparseArrays")
  public MetricSet() {
    // Not a lot of metrics here.
    metrics = new HashMap<Integer, Double>(4);
  }

  /**
   * Gets a view of the map of metrics. Metric IDs are mapped to the metric values.
   */
  public final Map<Integer, Double> getMetrics() {
    // Read-only view backed by the live map, so later additions show through it.
    return Collections.unmodifiableMap(metrics);
  }

  @Override
  public final String toString() {
    Map<Object, Object> scopedMap = new HashMap<Object, Object>();
    for (Map.Entry<Integer, Double> entry : metrics.entrySet()) {
      // Key 12 becomes "metric12". The capacity is the key's digit count plus 6 for "metric".
      String scopedKey =
          new StringBuilder(String.valueOf(entry.getKey()).length() + 6).append("metric")
              .append(entry.getKey()).toString();
      scopedMap.put(scopedKey, entry.getValue());
    }
    return stringify((Object) scopedMap);
  }

  @Override
  public final void copyTo(ToStringHelper other) {
    // other must be a MetricSet. Entries are added to it, equal ids are overwritten, and ids it
    // already had are kept.
    MetricSet newMetrics = (MetricSet) other;
    newMetrics.metrics.putAll(metrics);
  }
}
