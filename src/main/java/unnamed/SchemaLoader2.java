package unnamed;

/**
 * Provides the full map schema, if it is on the classpath, and the lite one.
 */
public final class SchemaLoader2 {

  /**
   * This is null when the full schema class is not on the classpath.
   */
  public static final MapSchema fullSchema = loadFullSchema();
  public static final MapSchema liteSchema = new MapHelper2();

  public static MapSchema getFullSchema() {
    return fullSchema;
  }

  public static MapSchema getLiteSchema() {
    return liteSchema;
  }

  public static MapSchema loadFullSchema() {
    try {
      // Loaded by reflection, so a missing class leaves null instead of failing class
      // initialisation.
      Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
      return (MapSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // Ignore.
    }
    return null;
  }
}
