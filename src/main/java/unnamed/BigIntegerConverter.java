/*
 * Converts a BigInteger to and from its decimal text; text that is not a valid integer makes
 * deserialize throw NumberFormatException.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerConverter
  implements Serializer<BigInteger>
{
  public BigIntegerConverter() {}
  
  @Override
  public BigInteger deserialize(String value)
  {
    return new BigInteger(value);
  }
  
  @Override
  public String serialize(BigInteger value)
  {
    return value.toString();
  }
}
