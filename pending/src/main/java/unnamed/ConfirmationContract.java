package unnamed;

/**
 * Injector for ConfirmationFragment; Callbacks is its factory type with no extra members.
 */
public interface ConfirmationContract extends InjectorComponent<ConfirmationFragment> {

  interface Callbacks extends InjectorComponent.Factory<ConfirmationFragment> {
    
  }
}
