/*
 * Holds one primary and one secondary Provider, both created once when the class loads.
 */
package unnamed;

public final class ProviderHolder {
  public static final Provider primary = new PrimaryProvider();

  public static final Provider secondary = new SecondaryProvider();
}
