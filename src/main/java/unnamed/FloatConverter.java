/*
 * Converts Float values to and from strings with Float.valueOf and Float.toString.
 */
package unnamed;

public class FloatConverter implements Serializer<Float> {
  @Override
  public Float deserialize(String string) {
    return Float.valueOf(string);
  }

  @Override
  public String serialize(Float value) {
    // A null value throws NullPointerException here.
    return value.toString();
  }
}
