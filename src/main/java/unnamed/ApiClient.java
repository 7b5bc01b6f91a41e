/*
 * loadServiceMethod first reads the ConcurrentHashMap without locking. On a miss it takes the
 * map's lock and reads again, so two threads that miss together parse a method only once. If
 * parseAnnotations throws, nothing is cached and the next call tries again.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Parses each service method once and keeps what it made for the later calls.
 */
public final class ApiClient {
    public final Retrofit retrofit;
    public final Map<Method, ServiceMethod<?>> serviceMethodCache = new ConcurrentHashMap<>();

    public ApiClient(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public ServiceMethod<?> loadServiceMethod(Method method) {
        ServiceMethod<?> result = serviceMethodCache.get(method);
        if (result != null) {
            return result;
        }
        synchronized (serviceMethodCache) {
            result = serviceMethodCache.get(method);
            if (result == null) {
                result = ServiceMethod.parseAnnotations(retrofit, method);
                serviceMethodCache.put(method, result);
            }
        }
        return result;
    }
}
