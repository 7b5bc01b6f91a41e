package unnamed;

import android.text.TextUtils;

import com.google.android.gms.common.internal.ShowFirstParty;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the data of a timing hit: variable name, time, category and label.
 */
@ShowFirstParty
public final class TimingHit extends ToStringHelper {
  public String variableName;
  public long time;
  public String category;
  public String label;


  /**
   * Copies the set members of this timing hit to the instance supplied.
   * @param model the instance to receive the data.
   */
  @Override
  public final void copyTo(ToStringHelper model) {
    // Only non-empty strings and a non-zero time are copied, so unset fields here never overwrite
    // values already in the target; model must be a TimingHit.
    TimingHit hit = (TimingHit) model;
    if (!TextUtils.isEmpty(variableName)) {
      hit.variableName = variableName;
    }
    if (time != 0L) {
      hit.time = time;
    }
    if (!TextUtils.isEmpty(category)) {
      hit.category = category;
    }
    if (!TextUtils.isEmpty(label)) {
      hit.label = label;
    }
  }

  /**
   * Returns a string built from a map of the key/value pairs of this object.
   */
  @Override
  public final String toString() {
    // HashMap gives no fixed key order in the output.
    Map<String, Object> map = new HashMap<>();
    map.put("variableName", variableName);
    map.put("timeInMillis", time);
    map.put("category", category);
    map.put("label", label);
    return ToStringHelper.stringify((Object) map);
  }
}
