package unnamed;

public final class RuntimeEnvironment {
  public static final Class<?> memoryClass = loadClass("libcore.io.Memory");
  public static final boolean robolectricPresent =
      (loadClass("org.robolectric.Robolectric") != null);

  public static boolean isRealAndroid() {
    return memoryClass != null && !robolectricPresent;
  }

  public static Class<?> getMemoryClass() {
    return memoryClass;
  }

  /**
   * Utility method to load the class.
   *
   * @param name
   *          the class to be loaded
   * @return the class or null if it isn't present
   */
  @SuppressWarnings("unchecked")
  public static <T> Class<T> loadClass(String name) {
    try {
      return (Class<T>) Class.forName(name);
    } catch (Throwable th) {
      return null;
    }
  }
}
