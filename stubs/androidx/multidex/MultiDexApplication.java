// Stand-in for androidx.multidex.MultiDexApplication (AndroidX multidex): an Application; a JVM host loads
// all classes from one class path, so there are no extra dex files to install.
package androidx.multidex;

import android.app.Application;

/**
 * The library's version calls MultiDex.install from attachBaseContext.
 */
public class MultiDexApplication extends Application {
}
