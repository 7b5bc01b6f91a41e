/*
 * Supplies PriceFormatter objects through a factory interface; the factory is a lazily loaded
 * single instance, but get and create return a new formatter on each call.
 */
package unnamed;

public final class SingletonSupplier implements Factory<PriceFormatter> {
  public static SingletonSupplier getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static PriceFormatter create() {
    return new PriceFormatter();
  }

  @Override
  public PriceFormatter get() {
    return create();
  }

  private static final class InstanceHolder {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
  }
}
