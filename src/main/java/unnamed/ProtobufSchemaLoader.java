/*
 * Provides the lite extension schema and, when available, the full one; the full schema is looked
 * up once, when the class is initialised.
 */
package unnamed;

public final class ProtobufSchemaLoader {
    public static final ExtensionSchema2<?> liteSchema = new ExtensionSchemaLite();
    public static final ExtensionSchema2<?> fullSchema = loadFullSchema();

    public static ExtensionSchema2<?> getLiteSchema() {
        return liteSchema;
    }

    /**
     * Throws IllegalStateException when loadFullSchema found nothing, so callers never get a null
     * full schema.
     */
    public static ExtensionSchema2<?> getFullSchema() {
        ExtensionSchema2<?> extensionSchema = fullSchema;
        if (extensionSchema == null) {
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
        }
        return extensionSchema;
    }

    // null when the full protobuf runtime is not on the classpath
    public static ExtensionSchema2<?> loadFullSchema() {
        try {
            return (ExtensionSchema2) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
