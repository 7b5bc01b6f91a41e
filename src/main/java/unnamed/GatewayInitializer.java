/*
 * Calls createGeolocationBasedModules on the gateway it was built with each time run is called;
 * nothing here prevents a second run.
 */
package unnamed;

/**
 * Runs on the main thread once the app client is handed to the service: creates the geolocation
 * modules.
 */
public class GatewayInitializer implements Runnable {
    public final ServiceGateway gateway;

    public GatewayInitializer(ServiceGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public void run() {
        gateway.createGeolocationBasedModules();
    }
}
