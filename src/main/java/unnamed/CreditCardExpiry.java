/*
 * Parses, validates and formats card expiry strings written as a month, a slash and a two-digit
 * year. parseMonth and parseYear split the input on the slash, and parseYear expands the year into
 * the current century. isValidExpiry combines both values with range checks and isExpired.
 * parseExpiryDate turns only input that passes this check into a Date. normalizeExpiry and
 * formatExpiry produce zero-padded month/year text; formatExpiry first converts a full year back
 * to two digits.
 */
package unnamed;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CreditCardExpiry {
   public static final CreditCardExpiry INSTANCE = new CreditCardExpiry();

   /**
    * Returns null for any input that isValidExpiry rejects; otherwise returns the first day of the
    * expiry month.
    */
   public final Date parseExpiryDate(String expiry) {
      if (!this.isValidExpiry(expiry)) {
    	  return null ;
      }else
      {
      
         Integer month = this.parseMonth(expiry);
         if(month == null) {
            Preconditions2.throwNpe();
         }
         int monthValue = month;
         Integer year = this.parseYear(expiry);
         if(year == null) {
            Preconditions2.throwNpe();
         }
         
         Calendar calendar = Calendar.getInstance();
         // Calendar months are zero-based, so month 5 becomes 4. set leaves the hour, minute and
         // second at the current time, so the resulting Date is not at midnight.
         calendar.set(year, monthValue - 1, 1);
         Preconditions2.checkNotNull((Object)calendar, "Calendar.getInstance().a…set(year, month - 1, 1) }");
          return calendar.getTime();

      }
     }

   /**
    * Requires exactly two numeric parts and pads each to two digits, e.g. "3/7" gives "03/07". No
    * range check is made, so "13/99" passes unchanged. Any other input returns null.
    */
   public final String normalizeExpiry(String expiry) {
	      List parts;
	      if(expiry != null) {
	         parts = TextUtilKt.split((CharSequence)expiry, new String[]{"/"}, false, 0, 6, null);
	      } else {
	         parts = null;
	      }

	      if(parts != null && parts.size() == 2) {
	         String value = (String)CollectionUtils.firstOrNull((List)parts);
	         Integer month;
	         if(value != null) {
	            month = NumberParser.toIntOrNull(value);
	         } else {
	            month = null;
	         }

	         value = (String)CollectionUtils.lastOrNull((List)parts);
	         Integer year;
	         if(value != null) {
	            year = NumberParser.toIntOrNull(value);
	         } else {
	            year = null;
	         }

	         if(month != null && year != null) {
	            StringFormatter formatter = StringFormatter.INSTANCE;
	            Object[] args = new Object[]{month, year};
	            String formatted = String.format("%02d/%02d", Arrays.copyOf(args, args.length));
	            
	            Preconditions2.checkNotNull((Object)formatted, "java.lang.String.format(format, *args)");
	            return formatted;
	         }
	      }

	      return null;
	   }

	   /**
	    * Takes the first slash-separated part without checking the part count, so "4" alone yields
	    * 4 and "4/25/1" also yields 4. Returns null for null or non-numeric input.
	    */
	   public final Integer parseMonth(String expiry)
    {
        Integer month;
        List parts;
        if(expiry != null)
        {
            parts = TextUtilKt.split((CharSequence)expiry, new String[] {
				"/"
			}, false, 0, 6, ((Object) (null)));
        } else
        {
            parts = null;
        }
        if(parts != null)
        {
            expiry = (String)CollectionUtils.firstOrNull(parts);
            if(expiry != null)
            {
                month = NumberParser.toIntOrNull(expiry);
                return month;
            } else
            {
                month = null;
            }
        } else
        {
            month = null;
        }
        return month;
    }

	   /**
	    * Needs exactly two parts; the last part is read as an offset within the current century.
	    */
	   public final Integer parseYear(String monthAndYear)
	    {
	        Object obj = null;
	        List parts;
	        if(monthAndYear != null) {
	           parts = TextUtilKt.split((CharSequence)monthAndYear, new String[]{"/"}, false, 0, 6, (Object)null);
	        } else {
	           parts = null;
	        }

	        if(parts != null) {
	           if(parts.size() == 2) {
	              String year = (String)CollectionUtils.lastOrNull((List)parts);
	              if(year != null) {
	                  Integer yearInt = NumberParser.toIntOrNull(year);
	                  if(yearInt != null) {
	                     int yearIntValue = yearInt.intValue();

	                     // the two-digit year is placed in the current century
	                     Calendar calendar = Calendar.getInstance();
	                     // get(1) is Calendar.YEAR. With a century base of 2000, "27" gives 2027,
	                     // and "123" gives 2123 because the digit count is not checked.
	                     obj = Integer.valueOf(calendar.get(1) / 100 * 100 + yearIntValue);
	                     return (Integer)obj;
	                  }
	              }
	           }

	           obj = null;
	        }

	        return (Integer)obj;
	     }
	   /**
	    * Valid means a month from 1 to 12, a year at most ten years ahead, and an expiry month not
	    * yet past.
	    */
	   public final boolean isValidExpiry(String expiry)
	    {

	        Integer month = parseMonth(expiry);
	        Integer year = this.parseYear(expiry);
	        if(this.isValidMonth(month) && this.isValidYear(year)){
	        	if(year == null)
	        		Preconditions2.throwNpe();
	        	int y = year.intValue();
	        	if(month == null)
	        		Preconditions2.throwNpe();
	        	if(!this.isExpired(y, month.intValue())){
	        		return true;
	        	}
	        }

	        return false;
	      }
	    

	   /**
	    * get(2) is the zero-based Calendar.MONTH, hence the +1. A card stays valid through its
	    * expiry month, because a month equal to the current month is not expired.
	    */
	   public final boolean isExpired(int year, int month) {
	      int currentYear = Calendar.getInstance().get(1);
	      int currentMonth = Calendar.getInstance().get(2) + 1;
	      return year < currentYear || year == currentYear && month < currentMonth;
	   }

	   /**
	    * Turns a full year back into two digits by subtracting the current century base, e.g.
	    * month 5 and year 2027 give "05/27" when the base is 2000. Returns null if either input is
	    * null.
	    */
	   public final String formatExpiry(Integer month, Integer year)
    {
        String s;
        if(month != null && year != null)
        {
            int century = Calendar.getInstance().get(1) / 100 * 100;
            StringFormatter formatter = StringFormatter.INSTANCE;
            Object[] args = new Object[] {
                month, year.intValue() - century
            };
            s = String.format("%02d/%02d", Arrays.copyOf(args, args.length));
            Preconditions2.checkNotNull(((Object) (s)), "java.lang.String.format(format, *args)");
            return s;
        } else
        {
            s = null;
        }
        return s;
    }
	   

	   public final boolean isValidMonth(Integer month) {
	      return month != null && month.intValue() > 0 && month.intValue() <= 12;
	   }
	   /**
	    * Only an upper bound is checked here; past years are caught by isExpired inside
	    * isValidExpiry.
	    */
	   public final boolean isValidYear(Integer year) {		boolean valid;
	      if(year != null) {
	         if(year.intValue() <= Calendar.getInstance().get(1) + 10) {
	            valid = true;
	         } else {
	            valid = false;
	         }
	      } else {
	         valid = false;
	      }

	      return valid;	   }

}
