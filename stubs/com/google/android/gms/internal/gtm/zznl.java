// Stand-in for Play services' tag manager's exception (obfuscated zznl) for a server that is unavailable (HTTP 503).
package com.google.android.gms.internal.gtm;

import java.io.IOException;

public class zznl extends IOException {
    public zznl(String message) {
        super(message);
    }
}
