// Stand-in for Play services' ClientSettings: the settings a service client is built with.
package com.google.android.gms.common.internal;

/**
 * Holds no fields or methods in this stub, unlike Play services' ClientSettings, which carries the
 * account and scopes that a client is built with.
 */
public final class ClientSettings {
}
