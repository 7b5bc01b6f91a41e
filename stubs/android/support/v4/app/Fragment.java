// Stand-in for the old support library's android.support.v4.app.Fragment, which no registry serves: the served Glide 3 jar names it in its overloads and type checks; the app has no such fragments.
package android.support.v4.app;

/**
 * This class is empty, unlike the support library's Fragment, which carries the whole fragment
 * lifecycle and view.
 */
public class Fragment {
}
