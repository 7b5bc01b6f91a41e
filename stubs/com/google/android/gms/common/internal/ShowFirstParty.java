// Stand-in for Play services' @ShowFirstParty marker annotation.
package com.google.android.gms.common.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ShowFirstParty {
}
