package unnamed;

public final class SchemaRegistry {
    /**
     * Loaded once at class initialization; it stays null if the full schema class cannot be
     * instantiated.
     */
    public static final Transformer FULL_SCHEMA = loadFullSchema();
    public static final Transformer LITE_SCHEMA = new DefaultValueMapper();

    public static Transformer getFullSchema() {
        return FULL_SCHEMA;
    }

    public static Transformer getLiteSchema() {
        return LITE_SCHEMA;
    }

    /** @return the schema responsible for the protos with FULL at runtime, or null if there isn't one. */
    public static Transformer loadFullSchema(){
        try {
            Class<?> clazz =
                    Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            return (Transformer) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
