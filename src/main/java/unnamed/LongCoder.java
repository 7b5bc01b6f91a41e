/*
 * Converts Long values to and from their decimal string form.
 */
package unnamed;

public class LongCoder implements Serializer<Long>
{
  @Override public String serialize(Long obj)
  {
    return obj.toString();
  }

  @Override public Long deserialize(String str)
  {
    return Long.valueOf(str);
  }
}
