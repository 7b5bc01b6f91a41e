// Stand-in for the old support library's android.support.v4.app.FragmentActivity, which no registry serves: the served Glide 3 jar names it in its overloads and type checks; the app has no such activities.
package android.support.v4.app;

/**
 * Just an Activity: there is no support fragment manager, which the library's FragmentActivity
 * provides.
 */
public class FragmentActivity extends android.app.Activity {
}
