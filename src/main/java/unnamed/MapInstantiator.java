/*
 * Picks and creates the Map class for a declared type. A type that isInstantiable rejects is
 * replaced by HashMap or TreeMap, whichever the type accepts, and the result must still implement
 * Map. createConverter prefers an override Value read from the input node, createMap builds a
 * conversion instance from such a value, and instantiate builds the map directly. Each path throws
 * InstantiationException naming the type and declaredType when no Map fits.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class MapInstantiator extends InstanceFactory {

    public MapInstantiator(SerializationContext context, DeclaredType declaredType) {
        super(context, declaredType);
    }

    public final boolean isMapType(Class cls) {
        return Map.class.isAssignableFrom(cls);
    }

    public Class getMapType(Class cls) throws Exception {
        // HashMap is tried first, so a type that accepts both, such as Map itself, gets HashMap,
        // while SortedMap accepts only TreeMap.
        if (cls.isAssignableFrom(HashMap.class)) {
            return HashMap.class;
        }
        if (cls.isAssignableFrom(TreeMap.class)) {
            return TreeMap.class;
        }
        throw new org.simpleframework.xml.core.InstantiationException("Cannot instantiate %s for %s", cls, declaredType);
    }

    public Instance createConverter(InputNode node) throws Exception {
        Value value = getOverride(node);
        Class type = getType();
        if (value != null) {
            return createMap(value);
        }
        if (!isInstantiable(type)) {
            type = getMapType(type);
        }
        // A class that passes isInstantiable but does not implement Map fails this check and
        // reaches the exception.
        if (isMapType(type)) {
            return context.getInstance(type);
        }
        throw new org.simpleframework.xml.core.InstantiationException("Invalid map %s for %s", type, declaredType);
    }

    public Instance createMap(Value value) throws Exception {
        // The type comes from the override value, not from the declared type.
        Class type = value.getType();
        if (!isInstantiable(type)) {
            type = getMapType(type);
        }
        if (isMapType(type)) {
            return new ConversionInstance(context, value, type);
        }
        throw new org.simpleframework.xml.core.InstantiationException("Invalid map %s for %s", type, declaredType);
    }

    public Object instantiate() throws Exception {
        Class type = getType();
        Class mapType = type;
        if (!isInstantiable(type)) {
            mapType = getMapType(type);
        }
        if (isMapType(mapType)) {
            // Class.newInstance needs a public no-argument constructor, which HashMap and TreeMap
            // both have.
            return mapType.newInstance();
        }
        throw new org.simpleframework.xml.core.InstantiationException("Invalid map %s for %s", type, declaredType);
    }
}
