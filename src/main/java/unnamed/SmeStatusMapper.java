/*
 * Maps SME status strings to SmeStatus values through a static table filled once, when the class
 * loads. Lookups are exact and case-sensitive.
 */
package unnamed;

import com.garnolor.android.common.model.MyHrsProfile.SmeStatus;

import java.util.HashMap;
import java.util.Map;

public final class SmeStatusMapper {

    /**
     * Every key spells the constant it maps to. A string not in the table, including null, yields
     * null rather than an error.
     */
    public static final Map<String, SmeStatus> statusMap = new HashMap<>();

    static {
        statusMap.put("REQUESTED_BY_FORM", SmeStatus.REQUESTED_BY_FORM);
        statusMap.put("REQUEST_AUTOMATICALLY_SUBMITTED", SmeStatus.REQUEST_AUTOMATICALLY_SUBMITTED);
        statusMap.put("VALIDATION_IN_PROGRESS", SmeStatus.VALIDATION_IN_PROGRESS);
        statusMap.put("SME_AGREED_WAITING_FOR_CONFIRMATION", SmeStatus.SME_AGREED_WAITING_FOR_CONFIRMATION);
        statusMap.put("SME_AGREED_CONFIRMATION_TIMEOUT", SmeStatus.SME_AGREED_CONFIRMATION_TIMEOUT);
        statusMap.put("SME_COMPLETED", SmeStatus.SME_COMPLETED);
        statusMap.put("REQUEST_CANCELED", SmeStatus.REQUEST_CANCELED);
        statusMap.put("NO_SME_REQUEST_REJECTED", SmeStatus.NO_SME_REQUEST_REJECTED);
        statusMap.put("NO_SME_CI_CLIENT", SmeStatus.NO_SME_CI_CLIENT);
        // Keys keep the constants' exact spelling, such as PROGR here and COMMITED below, so
        // incoming strings must use the same spelling to match.
        statusMap.put("VALIDATION_IN_PROGR_CI_POTENTIAL_CHK", SmeStatus.VALIDATION_IN_PROGR_CI_POTENTIAL_CHK);
        statusMap.put("SME_TEMPORARILY_REGISTERED", SmeStatus.SME_TEMPORARILY_REGISTERED);
        statusMap.put("SME_DATA_COMMITED", SmeStatus.SME_DATA_COMMITED);
        statusMap.put("SME_INTERESTED_WITHOUT_VATNUMBER", SmeStatus.SME_INTERESTED_WITHOUT_VATNUMBER);
    }

    /**
     * Looks up the SME status for its string form.
     *
     * @param status The status name.
     * @return The matching status, or null if unknown.
     */
    public static SmeStatus getSmeStatus(String status) {
        return statusMap.get(status);
    }
}
