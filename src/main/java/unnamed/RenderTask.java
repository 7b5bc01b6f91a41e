/*
 * The default start simply calls execute and throws away the returned object.
 */
package unnamed;

/**
 * A renderer that runs once (execute) and can be cancelled; start runs it.
 */
public interface RenderTask extends AdRenderer {
    Object execute();

    void cancel();

    @Override
    default void start() {
        execute();
    }
}
