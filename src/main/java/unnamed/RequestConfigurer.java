/*
 * Stateless configurator, shared through INSTANCE, that sets each given request's settings mode to
 * 3.
 */
package unnamed;

public final class RequestConfigurer implements Configurator {
    public static final Configurator INSTANCE = new RequestConfigurer();

    @Override
    public final void configure(ConfigurableRequest httpRequest) {
        httpRequest.settings.mode = 3;
    }
}
