/*
 * Type-erased operations on map field values: the caller passes field values and default entries
 * as Object, and the implementation converts, freezes, merges, creates or sizes them.
 */
package unnamed;

import java.util.Map;

/**
 * Operations on the value of a map field.
 */
public interface MapSchema {
    Map<?, ?> asMap(Object mapField);

    Map<?, ?> toMapView(Object mapField);

    boolean isMutable(Object mapField);

    /** Freezes the map and returns it. */
    Object makeImmutable(Object mapField);

    MapMetadata<?, ?> getMutableMap(Object mapDefaultEntry);

    /** Puts the entries of src into dest (copied first if frozen) and returns the result. */
    Object mergeMaps(Object dest, Object src);

    Object newMapValue(Object mapDefaultEntry);

    int getSerializedSize(int fieldNumber, Object mapField, Object mapDefaultEntry);
}
