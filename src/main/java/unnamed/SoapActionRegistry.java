/*
 * Holds a map whose get computes a request class's SOAP action on demand; the singleton INSTANCE
 * shares that map.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SOAP action of each request class, which is the class's simple name, e.g. "HRSLoginRequest".
 * An entry is made when a request class is first looked up; other keys have none.
 */
public final class SoapActionRegistry {
    public static final SoapActionRegistry INSTANCE = new SoapActionRegistry();

    public final Map<Class<?>, String> actions = new ConcurrentHashMap<Class<?>, String>() {
        @Override
        public String get(Object key) {
            if (key instanceof Class && HRSRequest.class.isAssignableFrom((Class<?>) key)) {
                // computeIfAbsent on a ConcurrentHashMap is atomic, so concurrent first lookups of
                // a class store one entry.
                return computeIfAbsent((Class<?>) key, Class::getSimpleName);
            }
            // Non-request keys are never computed: they return what was put, otherwise null.
            return super.get(key);
        }
    };

    private SoapActionRegistry() {
    }

    public Map<Class<?>, String> getActions() {
        return actions;
    }
}
