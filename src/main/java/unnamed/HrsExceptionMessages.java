/*
 * Turns an HRSException's numeric code into localized dialog text: getErrorTitle picks a title and
 * getErrorMessageForArea a message, both by switching on the code and reading string resources
 * from the given Context. getErrorMessage is the same lookup with the DEFAULT request area, and
 * the area only changes the result for codes -7200 and -7000. isSessionError and
 * getCancellationErrorCodes expose fixed code sets, and hasErrorCode looks for a code inside the
 * exception's message text. A null exception or null code yields null from both text lookups.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.common.R;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.helpers.HRSExceptionVisualizer;

import java.util.ArrayList;

public final class HrsExceptionMessages
{
    /**
     * Builds a fresh list on every call, so a caller may change it without affecting other
     * callers; the three codes are the same ones getErrorMessageForArea maps to
     * Dialog_Error_CancelationNotPossibleTryHotline.
     */
    public static ArrayList<Integer> getCancellationErrorCodes()
    {
        ArrayList<Integer> cancellationErrorCodes = new ArrayList<>();
        cancellationErrorCodes.add(-5203);
        cancellationErrorCodes.add(-5200);
        cancellationErrorCodes.add(5400);
        return cancellationErrorCodes;
    }

    public static String getErrorTitle(HRSException exception, Context context)
    {
        // The code is checked for null before the switch because switching on a null Integer would
        // throw a NullPointerException while unboxing.
        if ((exception != null) && (exception.getCode() != null))
        {
            switch (exception.getCode())
            {
                // These codes share a title with the reservation-not-found message they get in
                // getErrorMessageForArea; for example -5101 gives
                // Dialog_Error_ReservationNotFoundTitle here.
                case -5202:
                case -5101:
                case -5100:
                    return context.getString(R.string.Dialog_Error_ReservationNotFoundTitle);

                case 4140:
                    return context.getResources().getString(R.string.LoyaltyProgram_InvalidBonusCard_ErrorDialogTitle);

                // Any other non-null code gets the generic Dialog_Error_Title_Sorry, so only a
                // null exception or code returns null from this method.
                default:
                    return context.getString(R.string.Dialog_Error_Title_Sorry);
            }
        }

        return null;
    }

    public static String getErrorMessage(HRSException exception, Context context)
    {
        // Passes RequestArea.DEFAULT, so codes -7200 and -7000 resolve to
        // Dialog_Error_MyHRSCredentialsOutdated rather than the login wording.
        return getErrorMessageForArea(exception, context, HRSExceptionVisualizer.RequestArea.DEFAULT);
    }

    public static String getErrorMessageForArea(HRSException exception, Context context, HRSExceptionVisualizer.RequestArea area)
    {
        // Same null guard as getErrorTitle, needed before the switch unboxes the Integer.
        if ((exception != null) && (exception.getCode() != null))
        {
            switch (exception.getCode())
            {
                case 10100:
                case 9900:
                    return context.getString(R.string.Dialog_Error_Network_NoConnection);

                case 10101:
                    return context.getString(R.string.Dialog_Error_HotelSearch_UnknownLocation);

                case 10102:
                    return context.getString(R.string.Dialog_Error_HotelSearch_NoContent);

                case 10103:
                    return context.getString(R.string.Dialog_Error_HotelDetail_SoldOut);

                case 10200:
                    return context.getString(R.string.Dialog_Error_Corporate_InvalidCustomerKey);

                // These two and 5301 further down all end at the same
                // Dialog_Error_ReservationKeyInvalid text.
                case 5501:
                case 5401:
                    return context.getString(R.string.Dialog_Error_ReservationKeyInvalid);

                case 5302:
                case 5402:
                case 5502:
                case 5503:
                    return context.getString(R.string.Dialog_Error_ReservationPasswordInvalid);

                case 4140:
                    return context.getResources().getString(R.string.LoyaltyProgram_InvalidBonusCard_ErrorDialogMessage);

                case 6100:
                    return context.getString(R.string.Dialog_Error_RegistrationFailed);

                case 6101:
                    return context.getString(R.string.Dialog_Error_MyHRS_UsernameInvalid);

                case -7100:
                    return context.getString(R.string.Dialog_Error_UsernameAlreadyTaken);

                case 5301:
                    return context.getString(R.string.Dialog_Error_ReservationKeyInvalid);

                case 6102:
                    return context.getString(R.string.Dialog_Error_PasswordInvalid);

                case 6200:
                    return context.getString(R.string.Dialog_Error_MyHRS_CreditCard_Expired);

                case -5203:
                case -5200:
                case 5400:
                    return context.getString(R.string.Dialog_Error_CancelationNotPossibleTryHotline);

                case -5000:
                case -5003:
                case -5004:
                    return context.getString(R.string.Dialog_Error_ReservationFailed);

                case -5001:
                    return context.getString(R.string.Dialog_Error_ReservationStatusNotFound);

                case 5500:
                case -5202:
                case -5101:
                case -5100:
                    // The message resource is formatted with the HRS_Office_Email string as its
                    // argument.
                    return context.getString(R.string.Dialog_Error_ReservationNotFoundMessage, context.getString(R.string.HRS_Office_Email));

                case -5002:
                case 4703:
                    return context.getString(R.string.Dialog_Error_ReservationRateMismatch);

                // Shares the expired-card text with code 6200.
                case 4107:
                    return context.getString(R.string.Dialog_Error_MyHRS_CreditCard_Expired);

                case -99999:
                    return context.getString(R.string.Dialog_Error_UnknownError);

                // Both branches return, so these cases never fall through; only the MY_HRS_LOGIN
                // area gets Dialog_Error_UsernamePasswordWrong, and any other area, DEFAULT
                // included, gets the outdated-credentials text.
                case -7200:
                case -7000:
                    if (area == HRSExceptionVisualizer.RequestArea.MY_HRS_LOGIN)
                    {
                        return context.getString(R.string.Dialog_Error_UsernamePasswordWrong);
                    }
                    else
                    {
                        return context.getString(R.string.Dialog_Error_MyHRSCredentialsOutdated);
                    }
                case -7101:
                    return context.getString(R.string.Dialog_Error_RegistrationFailed);

                case -5006:
                    return context.getString(R.string.Dialog_Error_Corporate_PaymentModeNotAllowed_Message);

                case 4105:
                    return context.getString(R.string.Dialog_Error_CreditCardCVC);

                case -5005:
                case 5203:
                    return context.getString(R.string.Dialog_Error_Corporate_InvalidCustomerKey_Message);

                case 6204:
                    return context.getResources().getString(R.string.Reservation_Profile_Update_Not_Possible_With_Credit_Card_Error_Message);

                case 6310:
                case 6303:
                case 5001:
                case 6104:
                    return context.getString(R.string.Dialog_Error_InvalidEmailAddress_Message);

                case -7001:
                    return context.getString(R.string.Dialog_Error_MyHRS_EmailAdressNotFound);

                case 4100:
                case 4104:
                    return context.getString(R.string.Dialog_Error_CreditCard_Error);

                case 5208:
                    return context.getResources().getString(R.string.Custom_Booking_Attribute_Input_Fields_Error_Message);

                case -4500:
                    // Only mapped when the message or detail mentions code 3601
                    if (hasErrorCode(exception, 3601))
                    {
                        return context.getResources().getString(R.string.Invalid_Travel_Dates_Error);
                    }
                    // Breaking instead of returning sends a -4500 without 3601 on to the final
                    // return null after the switch.
                    break;

                case 4108:
                    return context.getResources().getString(R.string.Reservation_Not_Possible_With_Saved_Credit_Card_Error_Message);

                case 4102:
                    return context.getString(R.string.Dialog_Error_CreditCard_CardNumber_Invalid_Message);

                case 8000:
                    return context.getString(R.string.Dialog_Error_MyHRS_SME_User_Already_Exisits);

                case 8001:
                case 8003:
                case 8004:
                    return context.getString(R.string.Dialog_Error_MyHRS_SME_Unspecific_Failure);

                case 8002:
                    return context.getString(R.string.MyHRS_SME_Advanced_Information);

                // Unlisted codes give null, so a caller must handle a missing message even for a
                // non-null exception with a code.
                default:
                    return null;
            }
        }

        return null;
    }

    /**
     * Takes a boxed Integer so an absent code can be passed; null is reported as not a session
     * error instead of failing on unboxing.
     */
    public static boolean isSessionError(final Integer errorCode)
    {
        if (errorCode == null)
        {
            return false;
        }
        else
        {
            final int code = errorCode;

            return (code == -7200) ||
                    (code == -7100) ||
                    (code == -7000) ||
                    (code == 6101) ||
                    (code == 6102);
        }
    }

    /**
     * Matches the decimal text of the code as a substring of getMessage, then of
     * getDetailedMessage; for example code 3601 matches a message reading "Error 3601", and any
     * text containing those digits counts. The exception itself must not be null, since getMessage
     * is called on it directly.
     */
    public static boolean hasErrorCode(HRSException ex, int code)
    {
        if ((ex.getMessage() != null) && (ex.getMessage().contains(String.valueOf(code))))
        {
            return true;
        }

        if ((ex.getDetailedMessage() != null) && (ex.getDetailedMessage().contains(String.valueOf(code))))
        {
            return true;
        }

        return false;
    }
}
