/*
 * Callback taking a token with a boolean for each result, plus a completion call.
 */
package unnamed;

public interface ResultListener2 {

    void onResult(Token2 token, boolean value);

    void onComplete();

}
