// Stand-in for the push/marketing SDK's obfuscated push service kinds com.ad4screen.sdk.service.modules.push.j.a.
package com.ad4screen.sdk.service.modules.push.j;

public enum a {
    FCM,
    ADM
}
