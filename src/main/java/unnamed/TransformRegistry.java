package unnamed;

import org.simpleframework.xml.transform.TransformException;

/**
 * Remembers the outcome of each lookup: transforms that are found go into converterCache and
 * misses go into unsupportedTypes, so later lookups for the same type skip the locator.
 */
public class TransformRegistry {

    public final KeyValueStore<Object> unsupportedTypes;
    public final KeyValueStore<Serializer> converterCache;
    public final ServiceLocator transformer;

    public TransformRegistry(ServiceLocator transformer) {
        this.converterCache = new ConcurrentCache<>();
        this.unsupportedTypes = new ConcurrentCache<>();
        // The given locator is wrapped, never used directly.
        this.transformer = new DefaultServiceLocator(transformer);
    }

    /**
     * This is used to determine if the specified type is supported by
     * the transformer registry. If there is a match the registry has a
     * visitor that is capable of converting the type to and from a
     * string value.
     *
     * @param type this is the type that is to be examined
     *
     * @return this returns true if there is a match for the type
     */
    public boolean supports(Class type) throws Exception {
        // This also fills the caches as a side effect of the lookup.
        return findTransform(type) != null;
    }

    /**
     * Whether values of the type can be written as text; the same answer as supports.
     */
    public boolean isTransformable(Class type) throws Exception {
        return supports(type);
    }

    /**
     * This will transform the XML attribute or element text to the
     * specified type. If there is no transform for the given type then
     * an exception will be thrown indicating the given type is not a
     * primitive type.
     *
     * @param value this is the XML attribute or element text
     * @param type this is the type of object to be deserialized
     *
     * @return this is the object deserialized from the given string
     */
    public Object read(String value, Class type) throws Exception {
        Serializer modifier = findTransform(type);

        if(modifier == null) {
            throw new TransformException("Transform of %s not supported", type);
        }
        return modifier.deserialize(value);
    }

    /**
     * This is used to convert the specified type to a string in order
     * to store it within an XML attribute or element. If there is no
     * visitor registered to convert he given type then an exception
     * is thrown indicating the type is not primitive.
     *
     * @param value this is the object to be serialized
     * @param type this is the type of object to be serialized
     *
     * @return this returns the string representation of the object
     */
    public String write(Object value, Class type) throws Exception {
        Serializer modifier = findTransform(type);

        if(modifier == null) {
            throw new TransformException("Transform of %s not supported", type);
        }
        return modifier.serialize(value);
    }

    /**
     * This function is used to find an visitor that is capable of
     * converting the specified class to and from a string. A cached
     * visitor is used if present, otherwise one is loaded. Types
     * already known to be unsupported give null.
     *
     * @param type this is the type to find a transformation for
     *
     * @return the transform for the type if one is available or null
     */
    public final Serializer findTransform(Class type) throws Exception {
        // The miss cache is checked first, so a type once recorded as unsupported is never looked
        // up again by this registry.
        if(!unsupportedTypes.contains(type)) {
            Serializer serializer = converterCache.get(type);

            // Two threads missing on the same type at once may each call the locator; the later
            // put replaces the earlier one.
            if(serializer == null) {
                serializer = loadTransform(type);
            }
            return serializer;
        }
        return null;
    }

    /**
     * This method is used to search for a builtin transformer that
     * will convert the primitive type to and from a string. If a
     * valid visitor is found then the visitor is cached so that
     * future lookups of the same type are efficient.
     *
     * @param type this is the primitive type to be converted
     *
     * @return the transformer for the primitive type is returned
     */
    public final Serializer loadTransform(Class type) throws Exception {
        Serializer modifier = transformer.createService(type);

        if(modifier != null) {
            converterCache.put(type, modifier);
        } else {
            // The registry itself is stored only as a marker value; only the presence of the key
            // is ever checked.
            unsupportedTypes.put(type, this);
        }
        return modifier;
    }
}
