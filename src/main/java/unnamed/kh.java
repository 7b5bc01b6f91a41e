/*
 * A callback that takes one int through f. Nothing here limits the value.
 */
package unnamed;

/**
 * Target of a DeferredCall.
 */
public interface kh {
    void f(int value);
}
