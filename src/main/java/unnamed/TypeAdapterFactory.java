/*
 * Reports whether a class is supported and supplies a ValueProvider for it.
 */
package unnamed;

public interface TypeAdapterFactory {
  boolean supports(Class<?> type);
  ValueProvider adapterFor(Class<?> type);
}
