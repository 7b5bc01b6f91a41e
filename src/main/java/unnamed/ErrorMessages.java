/*
 * Turns a service exception's numeric code into a display string. getErrorMessage returns null for
 * a null exception or a null code. Otherwise it asks the shared INSTANCE for English text and
 * prefixes that text with the code. getErrorText maps known codes through one conditional chain,
 * where several codes can share a text. For one code, the text also depends on whether
 * hasErrorCode finds a second code on the exception.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;

public final class ErrorMessages {
    public static final ErrorMessages INSTANCE;
   public static final String getErrorMessage(HRSException exception) {
      if (exception != null) {
         // Even when the exception exists, a null code makes the method return null.
         Number code = (Number)exception.getCode();
         if (code != null) {
            String text = INSTANCE.getErrorText(exception);
            // Example: code 10102 gives "10102 : No hotels matching search criteria", while an
            // unmapped code such as 1234 gives just "1234".
            return code + (text != null ? " : " + text : "");
         }
      }

      return null;
   }

   /**
    * Returns null for a null code or for any code missing from the chain. The exception itself
    * must not be null, because getCode is called on it without a check.
    */
   public final String getErrorText(HRSException exception) {
      Integer code = exception.getCode();
      // Each branch re-checks for null because comparing an Integer with an int literal unboxes
      // it. Conditions are tried top to bottom and the first match wins; -4500 gives the
      // travel-date text only when 3601 is also found.
      return code != null && code == -99999 ? "Unknown exception"
            : code != null && (code == 9900 || code == 10100) ? "Connection error"
            : code != null && code == 10101 ? "Unknown location"
            : code != null && code == 10102 ? "No hotels matching search criteria"
            : code != null && code == 10103 ? "Hotel not available"
            : code != null && (code == 10200 || code == -5005 || code == 5203) ? "Invalid Corp Customer key"
            : code != null && (code == -7000 || code == -7200) ? "Wrong credentials"
            : code != null && (code == -7101 || code == 6100) ? "Registration failed"
            : code != null && code == -7100 ? "Username is taken"
            : code != null && code == -7001 ? "Email not found"
            : code != null && (code == -5202 || code == -5101 || code == -5100) ? "Reservation not found"
            : code != null && code == -5006 ? "Payment mode not allowed"
            : code != null && (code == -5004 || code == -5003 || code == -5000) ? "Reservation failed"
            : code != null && (code == 4703 || code == -5002) ? "Not valid rate"
            : code != null && (code == -5001 || code == 5500) ? "Reservation status not found"
            : code != null && code == 4105 ? "Invalid cvc code"
            : code != null && (code == 4107 || code == 6200) ? "Invalid myHrs credit card"
            : code != null && (code == 4100 || code == 4104) ? "Unknown credit card error"
            : code != null && code == 4102 ? "Invalid credit card number"
            : code != null && code == 5001 ? "Invalid email"
            : code != null && (code == 5301 || code == 5501 || code == 5401) ? "Invalid reservation key"
            : code != null && (code == 5302 || code == 5402 || code == 5502 || code == 5503) ? "Invalid reservation password"
            : code != null && code == 6101 ? "Invalid username"
            : code != null && code == 6102 ? "Invalid password"
            : code != null && code == 6104 ? "Invalid email address"
            : code != null && code == 8000 ? "SME username is taken"
            : code != null && code == 8002 ? "SME not all details provided"
            : code != null && (code == 8001 || code == 8003 || code == 8004) ? "SME failed to create account"
            : code != null && (code == -5203 || code == -5200 || code == 5400) ? "Reservation can't be cancelled"
            : code != null && code == 5208 ? "Invalid custom booking attribute"
            : code != null && code == 4108 ? "Not possible to use saved credit card"
            : code != null && code == 6204 ? "Credit card tokenization failed"
            : code != null && code == 4140 ? "Invalid bonus card"
            : code != null && code == -4500 ? (HrsExceptionMessages.hasErrorCode(exception, 3601) ? "Invalid travel dates" : "Couldn't load availabilities")
            : null;
   }

   static {
      // INSTANCE is set here in the static initializer, so it is ready before getErrorMessage can
      // run.
      ErrorMessages instance = new ErrorMessages();
      INSTANCE = instance;
   }

}
