/*
 * Both values are held by reference and never change; with no equals of its own, two pairs with
 * the same values are not equal.
 */
package unnamed;

/**
 * A pair of two values; Wf is the same pair with the short field names, so a pair handed out as
 * Wf (a spinner's selection: its position and item) reaches a Pair3 parameter.
 */
public class Pair3<F, S> {

    public final F first;
    public final S second;

    public Pair3(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
