/*
 * Each default converts its argument and forwards it to the other, so an implementation has to
 * override at least one of them. A result converted to StatusResult is stamped with the time of
 * the conversion.
 */
package unnamed;

/**
 * Told when a container load ends. onComplete and onResult are one event under two forms; a
 * callback writes the one it needs and the other hands on to it.
 */
public interface ContainerCallback {
    default void onComplete(StatusResult status) {
        onResult(new ContainerLoadResult(status.getStatus(), status.value));
    }

    default void onResult(ContainerLoadResult result) {
        onComplete(new StatusResult<Object>(result.getStatus(), result.getResource(), System.currentTimeMillis()));
    }
}
