// Stand-in for the push/marketing SDK's obfuscated weekday of a recurrence rule com.ad4screen.sdk.service.modules.inapp.a0.l.e.
package com.ad4screen.sdk.service.modules.inapp.a0.l;

import java.util.Calendar;

public enum e {
    SU, MO, TU, WE, TH, FR, SA;

    /** Weekday of the given day. */
    public static e a(Calendar day) {
        return values()[day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
    }
}
