/*
 * Maps a model class and a data class to a loader factory, and caches the loader built for each
 * pair. buildModelLoader looks in the cache first; otherwise it finds a factory registered for the
 * model class or one of its supertypes, builds with it and caches the result, null included.
 * register drops the whole cache, and both methods hold the object's lock.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The registry of model loader factories by model and data type. Loaders are built once and kept.
 */
public class GenericLoaderFactory {
    public final Context context;
    public final Map<Class<?>, Map<Class<?>, ModelLoaderFactory<?, ?>>> modelClassToResourceFactories =
            new HashMap<Class<?>, Map<Class<?>, ModelLoaderFactory<?, ?>>>();
    public final Map<Class<?>, Map<Class<?>, ModelLoader<?, ?>>> cachedModelLoaders =
            new HashMap<Class<?>, Map<Class<?>, ModelLoader<?, ?>>>();

    public GenericLoaderFactory(Context context) {
        // Only the application context is kept, so the registry does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Registers the factory, returning the one it replaces or null; built loaders are dropped.
     */
    public synchronized <T, Y> ModelLoaderFactory<T, Y> register(Class<T> modelClass, Class<Y> resourceClass,
            ModelLoaderFactory<T, Y> factory) {
        // Every cached loader is dropped, since a new factory can change what any model class
        // resolves to, supertype matches included.
        cachedModelLoaders.clear();
        Map<Class<?>, ModelLoaderFactory<?, ?>> resourceToFactories = modelClassToResourceFactories.get(modelClass);
        if (resourceToFactories == null) {
            resourceToFactories = new HashMap<Class<?>, ModelLoaderFactory<?, ?>>();
            modelClassToResourceFactories.put(modelClass, resourceToFactories);
        }
        @SuppressWarnings("unchecked")
        ModelLoaderFactory<T, Y> previous = (ModelLoaderFactory<T, Y>) resourceToFactories.put(resourceClass, factory);
        if (previous != null) {
            // The replaced factory is torn down before its successor is used.
            previous.teardown();
        }
        return previous;
    }

    /**
     * Returns the loader for the model and data type, or null when no factory is registered for
     * the model class or one of its supertypes.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T, Y> ModelLoader<T, Y> buildModelLoader(Class<T> modelClass, Class<Y> resourceClass) {
        Map<Class<?>, ModelLoader<?, ?>> cached = cachedModelLoaders.get(modelClass);
        // containsKey is used rather than a null test, so a remembered null, meaning no factory
        // was found, is returned without another search.
        if (cached != null && cached.containsKey(resourceClass)) {
            return (ModelLoader<T, Y>) cached.get(resourceClass);
        }
        ModelLoaderFactory<T, Y> factory = getFactory(modelClass, resourceClass);
        ModelLoader<T, Y> result = factory != null ? factory.build(context, this) : null;
        if (cached == null) {
            cached = new HashMap<Class<?>, ModelLoader<?, ?>>();
            cachedModelLoaders.put(modelClass, cached);
        }
        cached.put(resourceClass, result);
        return result;
    }

    @SuppressWarnings("unchecked")
    private <T, Y> ModelLoaderFactory<T, Y> getFactory(Class<T> modelClass, Class<Y> resourceClass) {
        Map<Class<?>, ModelLoaderFactory<?, ?>> resourceToFactories = modelClassToResourceFactories.get(modelClass);
        if (resourceToFactories != null && resourceToFactories.get(resourceClass) != null) {
            return (ModelLoaderFactory<T, Y>) resourceToFactories.get(resourceClass);
        }
        // Example: with a factory only for Object and InputStream, a String lookup misses the
        // exact match and then matches Object here. When several registered supertypes match, the
        // first in HashMap order wins, and that order is not fixed.
        for (Class<?> registeredModelClass : modelClassToResourceFactories.keySet()) {
            if (registeredModelClass.isAssignableFrom(modelClass)) {
                ModelLoaderFactory<?, ?> factory = modelClassToResourceFactories.get(registeredModelClass).get(resourceClass);
                if (factory != null) {
                    return (ModelLoaderFactory<T, Y>) factory;
                }
            }
        }
        return null;
    }
}
