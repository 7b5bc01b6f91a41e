/*
 * Holds one shared instance of each repeated-field schema, made when the class loads, so every
 * caller of lite or full gets the same object.
 */
package unnamed;

/**
 * The repeated-field schemas ProtobufSchemaRegistry hands to message schemas: lite messages keep
 * ProtoLists, full ones any List.
 */
public final class MapFieldSchemas {
    private static final FieldListSchema LITE = new FieldListSchema();
    private static final ListFieldSchema FULL = new ListFieldSchema();

    private MapFieldSchemas() {
    }

    public static FieldListSchema lite() {
        return LITE;
    }

    public static ListFieldSchema full() {
        return FULL;
    }
}
