// Stand-in for the push/marketing SDK's obfuscated list of web services com.ad4screen.sdk.w.f.a.
package com.ad4screen.sdk.w.f;

public enum a {
    CrashLogWebservice,
    DeviceTagWebservice,
    DeviceTagPutWebservice,
    DeviceTagDeleteWebservice,
    InboxMessageListWebservice,
    InboxMessageDetailsWebservice,
    InboxMessageUpdateWebservice,
    PingWebservice
}
