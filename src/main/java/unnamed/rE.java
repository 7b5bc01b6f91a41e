/*
 * Maps an iC<Z> to an iC<R>; getId returns the transcoder's id string.
 */
package unnamed;

/**
 * Turns a resource of type Z into one of type R.
 */
public interface rE<Z, R> {

    iC<R> a(iC<Z> toTranscode);

    String getId();
}
