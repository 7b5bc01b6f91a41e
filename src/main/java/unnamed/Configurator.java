/*
 * The request is changed in place, and configure returns nothing to the caller.
 */
package unnamed;

/**
 * Adjusts a request before it is sent.
 */
public interface Configurator {
    void configure(ConfigurableRequest request);
}
