/*
 * Converts a TimeZone to and from its ID string.
 */
package unnamed;

import java.util.TimeZone;

public class TimeZoneConverter implements Serializer<TimeZone> {
   @Override
   public TimeZone deserialize(String v) {
      // TimeZone.getTimeZone returns GMT for an ID it cannot recognize, so bad input is not
      // rejected.
      return TimeZone.getTimeZone(v);
   }

   @Override
   public String serialize(TimeZone v) {
      return v.getID();
   }
}
