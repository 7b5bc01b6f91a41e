/*
 * Holds two extension schemas, both built when the class loads. One is a GeneratedExtensionSchema.
 * The other is created by reflection when com.google.protobuf.ExtensionSchemaFull can be loaded.
 * getFullSchema throws IllegalStateException if that reflective load failed.
 */
package unnamed;

public final class SchemaLoader {

    public static final ExtensionSchema<?> defaultSchema = new GeneratedExtensionSchema();
    public static final ExtensionSchema<?> fullSchema = loadFullSchema();

    public static ExtensionSchema<?> getDefaultSchema() {
        return defaultSchema;
    }

    public static ExtensionSchema<?> getFullSchema() {
        if (fullSchema == null) {
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
        }
        return fullSchema;
    }

    /**
     * A failure to find or to construct the class gives null instead of an error, so the failure
     * is reported only when getFullSchema is called.
     */
    public static ExtensionSchema<?> loadFullSchema() {
        Class<?> clazz;
        try {
            clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
        } catch (Exception e) {
            return null;
        }
        try {
            return (ExtensionSchema<?>) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
