// Stand-in for the push/marketing SDK's obfuscated recurrence frequency com.ad4screen.sdk.service.modules.inapp.a0.l.g.
package com.ad4screen.sdk.service.modules.inapp.a0.l;

public enum g {
    SECONDLY, MINUTELY, HOURLY, DAILY, WEEKLY, MONTHLY, YEARLY, UNKNOWN
}
