// Stand-in for the push/marketing SDK's log provider contract com.ad4screen.sdk.contract.ACCLogeekContract.
package com.ad4screen.sdk.contract;

import android.net.Uri;

public final class ACCLogeekContract {

    private ACCLogeekContract() {
    }

    public static String getAuthority() {
        return "com.ad4screen.sdk.logeek";
    }

    public static final class LogTableConstants {

        private LogTableConstants() {
        }

        public static Uri getContentUri() {
            return Uri.parse("content://" + getAuthority() + "/logs");
        }
    }
}
