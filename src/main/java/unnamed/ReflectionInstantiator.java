package unnamed;

import java.lang.reflect.Constructor;


/**
 * Creates instances of a type using reflection. The no-argument
 * constructor of each type is cached after it has been looked up.
 */
public class ReflectionInstantiator {

    /**
     * Keyed by class. Holds each type's no-argument constructor after its first lookup.
     */
    public final KeyValueStore<Constructor> constructorCache = new ConcurrentCache<>();

    public ReflectionInstantiator() {
        super();
    }

    public InstanceHandle getInstance(Class type) {
        return new DeferredInstance(type);
    }

    /**
     * Defers construction until resolveInstance, unless setInstance supplied a value first.
     */
    private class DeferredInstance implements InstanceHandle {

        public Class type;
        public Object instance;

        public DeferredInstance(Class type) {
            this.type = type;
        }

        @Override
        public Object setInstance(Object o) throws Exception {
            instance = o;
            return o;
        }

        @Override
        public Object resolveInstance() throws Exception {
            // Builds at most once while the stored value is non-null. A value given to setInstance
            // is returned without construction, and setInstance(null) makes the next call build
            // anew.
            if (instance == null) {
                instance = instantiate(type);
            }
            return instance;
        }

        @Override
        public Class getType() {
            return type;
        }

        @Override
        public boolean isRequired() {
            return false;
        }
    }

    /**
     * This is used to instantiate a new instance of the specified
     * type. The declared no argument constructor is read from the
     * cache if present, otherwise it is looked up, made accessible
     * and stored in the cache.
     *
     * @param type the class type to be instantiated
     * @return this returns the instance of the specified class type
     * @throws Exception if the type can not be instantiated
     */
    public Object instantiate(Class type) throws Exception {
        Constructor entry = constructorCache.get(type);

        if (entry == null) {
            // Throws NoSuchMethodException when the type has no no-argument constructor. Nothing
            // is cached in that case.
            entry = type.getDeclaredConstructor();

            if (!entry.isAccessible()) {
                entry.setAccessible(true);
            }
            constructorCache.put(type, entry);
        }
        return entry.newInstance();
    }
}
