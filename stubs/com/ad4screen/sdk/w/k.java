// Stand-in for the push/marketing SDK's obfuscated permission name helper com.ad4screen.sdk.w.k.
package com.ad4screen.sdk.w;

public final class k {

    /** A permission as the SDK's callers name it. */
    public static final class a {

        private final String name;

        private a(String name) {
            this.name = name;
        }

        public static a a(String name) {
            return new a(name);
        }
    }

    private k() {
    }

    /**
     * Full Android permission name: a short name such as ACCESS_FINE_LOCATION gets the
     * android.permission prefix.
     */
    public static String a(a permission) {
        if (permission.name == null || permission.name.indexOf('.') >= 0) {
            return permission.name;
        }
        return "android.permission." + permission.name;
    }
}
