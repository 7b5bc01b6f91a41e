// Stand-in for the push/marketing SDK's obfuscated in-app trigger event kinds com.ad4screen.sdk.service.modules.inapp.a0.c.
package com.ad4screen.sdk.service.modules.inapp.a0;

import java.util.Locale;

public enum c {
    ENTER,
    EXIT;

    /** The kind named by the text, whatever its case; null when none matches. */
    public static c a(String name) {
        if (name == null) {
            return null;
        }
        for (c kind : values()) {
            if (kind.name().equals(name.toUpperCase(Locale.US))) {
                return kind;
            }
        }
        return null;
    }
}
