/*
 * Declares schema-driven operations on untyped message objects: merging, initialization checks,
 * map and unknown field access, defaults, and integer-coded dispatch.
 */
package unnamed;

import java.util.Map;

public interface SchemaProvider {
    Object mergeMessages(Object obj, Object obj2);

    boolean isInitialized(Object obj);

    MapMetadata<?, ?> getDescriptor(Object obj);

    Map<?, ?> getMapField(Object obj);

    Map<?, ?> getMutableMapField(Object obj);

    Object getUnknownFields(Object obj);

    Object getDefaultMessage(Object obj);

    int dispatchOperation(int i, Object obj, Object obj2);
}
