/*
 * Injector component type for DataProtectionFragment; nested Callbacks extends its factory with
 * nothing added.
 */
package unnamed;

public interface BookingContract extends InjectorComponent<DataProtectionFragment> {

  interface Callbacks extends InjectorComponent.Factory<DataProtectionFragment> {
    
  }
}
