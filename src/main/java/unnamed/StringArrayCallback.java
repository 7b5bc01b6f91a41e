/*
 * Callback that receives a string array result through onResult.
 */
package unnamed;

public interface StringArrayCallback {
    void onResult(String[] values);
}
