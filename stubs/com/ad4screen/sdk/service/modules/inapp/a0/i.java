// Stand-in for the push/marketing SDK's obfuscated in-app message rules com.ad4screen.sdk.service.modules.inapp.a0.i: what the display checks read.
package com.ad4screen.sdk.service.modules.inapp.a0;

import java.util.Date;
import java.util.List;

public interface i {

    /** Network a message needs to be shown. */
    enum a {
        None, Cellular, Wifi
    }

    /** Rules that include or exclude a message; each list holds the rule objects of the in-app engine. */
    interface Rules {

        /** Beacon actions. */
        List a();

        /** Events. */
        List d();

        /** States. */
        List g();

        /** Screen (view) names. */
        List h();
    }

    /** Maximum number of displays, or null for no limit. */
    Integer b();

    /** Maximum number of clicks, or null for no limit. */
    Integer c();

    /** Least time between two displays in seconds, or null. */
    Long d();

    /** End of the display period, or null. */
    Date e();

    /** Exclusion rules. */
    Rules f();

    /** Message id. */
    String g();

    /** Inclusion rules. */
    Rules h();

    /** Network the message needs. */
    a i();

    /** Priority. */
    int k();

    /** Time in the session before display, or null. */
    Long m();

    /** Start of the display period, or null. */
    Date n();

    /** Delay before display, or null. */
    Long p();

    /** Whether exclusion events are counted. */
    boolean r();
}
