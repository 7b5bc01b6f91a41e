/*
 * Converts between a Locale and its underscore-joined text. Reading splits on underscores into
 * language, country and variant; writing uses Locale.toString.
 */
package unnamed;

import java.util.Locale;
import java.util.regex.Pattern;

import org.simpleframework.xml.transform.InvalidFormatException;

public class LocaleTransform implements Serializer<Locale> {

   public final Pattern separator;

   public LocaleTransform() {
      this.separator = Pattern.compile("_");
   }

   @Override
   public Locale deserialize(String source) throws Exception {
      String[] items = this.separator.split(source);
      // The input "_" alone splits into no parts, because trailing empty strings are dropped, so
      // it is rejected here.
      if (items.length < 1) {
         throw new InvalidFormatException("Invalid locale %s", source);
      } else {
         return this.toLocale(items);
      }
   }

   public final Locale toLocale(String[] items) throws Exception {
      // Missing parts stay empty and parts past the third are ignored, so "en_GB" gives language
      // en, country GB and no variant.
      String[] values = new String[]{"", "", ""};

      for(int i = 0; i < values.length; ++i) {
         if (i < items.length) {
            values[i] = items[i];
         }
      }

      return new Locale(values[0], values[1], values[2]);
   }

   @Override
   public String serialize(Locale locale) {
      return locale.toString();
   }
}
