/*
 * Factory that builds a new SystemPropertyReader on every get(). The factory itself is a single
 * shared instance held in a nested class, which the JVM initialises on the first getInstance call.
 */
package unnamed;

public final class SchemaFactory implements Factory<SystemPropertyReader> {
  @Override
  public SystemPropertyReader get() {
    return newSchema();
  }

  public static SchemaFactory getInstance() {
    return InstanceHolder.get3();
  }

  private static final class InstanceHolder {
    public static final SchemaFactory INSTANCE = new SchemaFactory();
    public static SchemaFactory get3() {
        return INSTANCE;
    }
  }

  public static SystemPropertyReader newSchema() {
    return new SystemPropertyReader();
  }
}
