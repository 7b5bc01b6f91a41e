/*
 * A mutable record of one minimum and maximum reading and the timestamp attached to them.
 */
package unnamed;

public class Sample {
  public float minValue;
  public float maxValue;
  public long  timestamp;

  public Sample( float min, float max, long ts ) {
    minValue = min;
    maxValue = max;
    timestamp = ts;
  }

  public float getMinValue() {
    return minValue;
  }

  public float getMaxValue() {
    return maxValue;
  }

  public long getTimestamp() {
    return timestamp;
  }
}
