/*
 * A single concurrent map on the static Companion answers lookups; its overridden get computes and
 * stores names itself, so callers need only call get.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Readable names of the request classes for tracking, e.g. "HotelAvail" for HRSHotelAvailRequest.
 * An entry is made when a request class is first looked up; other keys have none.
 */
public final class RequestNameMapper {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final Map<Class<?>, String> nameMap = new ConcurrentHashMap<Class<?>, String>() {
            @Override
            public String get(Object key) {
                if (key instanceof Class && HRSRequest.class.isAssignableFrom((Class<?>) key)) {
                    // computeIfAbsent stores the name once per class, even under concurrent
                    // lookups; each pattern strips only when present, so a class without the HRS
                    // prefix keeps its start, e.g. HotelRequest gives Hotel.
                    return computeIfAbsent((Class<?>) key,
                            type -> type.getSimpleName().replaceFirst("^HRS", "").replaceFirst("Request$", ""));
                }
                return super.get(key);
            }
        };

        public Map<Class<?>, String> getNameMap() {
            return nameMap;
        }
    }
}
