// Stand-in for the mobile-ads SDK's AdRequest.ErrorCode (named as the code writes it): why an ad request failed.
package com.google.ads;

public enum AdRequest$ErrorCode {
    INVALID_REQUEST,
    NO_FILL,
    NETWORK_ERROR,
    INTERNAL_ERROR
}
