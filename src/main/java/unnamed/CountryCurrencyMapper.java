/*
 * Looks up currency and country data in string and int array resources that are read in parallel
 * and matched by index, and falls back to fixed defaults when nothing matches. Currency codes are
 * upper-cased and country codes lower-cased with Locale.US, so the comparison does not depend on
 * the device locale's case rules.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.common.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.Locale;

public final class CountryCurrencyMapper
{
  public CountryCurrencyMapper() {}
  
  /**
   * The i-th currency pairs with the i-th max value, so both arrays must keep the same order; e.g.
   * "usd" becomes "USD" and returns its paired value, while an unlisted code returns 200.
   */
  public static int getCurrencyMaxValue(Context context, String currency)
  {
    String upperCurrency = currency.toUpperCase(Locale.US);
    String[] currencies = context.getResources().getStringArray(R.array.currencies);
    int[] maxValues = context.getResources().getIntArray(R.array.currencyfilterMaxValues);
    int count = currencies.length;
    int i = 0;
    while (i < count)
    {
      if (currencies[i].equals(upperCurrency)) {
        return maxValues[i];
      }
      i += 1;
    }
    return 200;
  }
  
  /**
   * Uses the default locale's currency only when the currencies resource lists it; otherwise it
   * returns EUR, as it also does when Currency.getInstance throws IllegalArgumentException for a
   * locale with no supported country.
   */
  public static String getDefaultCurrency(Context context)
  {
    try
    {
      String currencyCode = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
      if (new ArrayList(Arrays.asList(context.getResources().getStringArray(R.array.currencies))).contains(currencyCode)) {
        return currencyCode;
      }
      return "EUR";
    }
    catch (IllegalArgumentException e)
    {
      DebugLog.logErrorWithThrowable("PreferencesMappingHelper", "Could not determine currency for country: " + LocaleUtils.getCountryDisplayName(Locale.getDefault()) + ". Fall back to EUR.", e);
    }
    return "EUR";
  }
  
  /**
   * Walks both country arrays in step, so index i of each must name the same country; null iso3
   * entries are skipped, and no match gives "de".
   */
  public static String getIso2FromIso3(Context context, String iso3)
  {
    String lowerIso3 = iso3.toLowerCase(Locale.US);
    String[] iso2Countries = context.getResources().getStringArray(R.array.iso2countries);
    String[] iso3Countries = context.getResources().getStringArray(R.array.iso3countries);
    int count = iso2Countries.length;
    int i = 0;
    while (i < count)
    {
      if ((iso3Countries[i] != null) && (iso3Countries[i].equals(lowerIso3))) {
        return iso2Countries[i];
      }
      i += 1;
    }
    return "de";
  }
  
  /**
   * This is the reverse of getIso2FromIso3 over the same paired arrays; null iso2 entries are
   * skipped, and no match gives "deu".
   */
  public static String getIso3FromIso2(Context context, String iso2)
  {
    String lowerIso2 = iso2.toLowerCase(Locale.US);
    String[] iso2Countries = context.getResources().getStringArray(R.array.iso2countries);
    String[] iso3Countries = context.getResources().getStringArray(R.array.iso3countries);
    int count = iso2Countries.length;
    int i = 0;
    while (i < count)
    {
      if ((iso2Countries[i] != null) && (iso2Countries[i].equals(lowerIso2))) {
        return iso3Countries[i];
      }
      i += 1;
    }
    return "deu";
  }
  
  /**
   * Returns the resource entry rather than the input, e.g. "DEU" yields "deu". There is no null
   * check here, so every entry in the array is expected to be non-null.
   */
  public static String normalizeIso3(Context context, String iso3)
  {
    String lowerIso3 = iso3.toLowerCase(Locale.US);
    String[] iso3Countries = context.getResources().getStringArray(R.array.iso3countries);
    int count = iso3Countries.length;
    int i = 0;
    while (i < count)
    {
      String country = iso3Countries[i];
      if (country.equals(lowerIso3)) {
        return country;
      }
      i += 1;
    }
    return "deu";
  }
}
