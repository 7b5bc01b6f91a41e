package unnamed;

import android.os.Bundle;

import java.util.Map;

/**
 * Runs an action with named parameters.
 */
public interface ActionHandler {
    void execute(Map<String, Object> paramMap);

    /** A handler that works for the push service also gives the service's registrar. */
    interface Service {
        Registrar getRegistrar();
    }

    interface Registrar {
        void updateRegistration(Bundle registration);
    }

    /** The push service the handler works for; null when it works for none. */
    static Service getService(ActionHandler handler) {
        return handler instanceof Service ? (Service) handler : null;
    }
}
