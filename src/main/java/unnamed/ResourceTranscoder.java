/*
 * Generic contract with a transcoding method and a string identifier.
 */
package unnamed;

/**
 * Turns a decoded resource of type Z into the resource of type R that a target shows.
 */
public interface ResourceTranscoder<Z, R> {

    Resource<R> a(Resource<Z> toTranscode);

    String getId();
}
