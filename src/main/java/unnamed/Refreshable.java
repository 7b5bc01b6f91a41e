/*
 * One callback, invoked when a refresh is requested.
 */
package unnamed;

public interface Refreshable {
    void onRefresh();
}
