// Stand-in for the Adjust SDK's com.adjust.sdk.LogLevel (its artifact lacks a member the code calls, Adjust.disableSigning): how much the SDK logs.
package com.adjust.sdk;

/**
 * Only two levels here; Adjust's enum has more, such as DEBUG, INFO, WARN and ERROR.
 */
public enum LogLevel {
    VERBOSE, ASSERT
}
