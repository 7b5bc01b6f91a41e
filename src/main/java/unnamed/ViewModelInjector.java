/*
 * Injector helper whose static method sets a PropertyBinder's presenter field to the given
 * presenter.
 */
package unnamed;

public final class ViewModelInjector<VM extends ViewModel>
    implements MembersInjector<PropertyBinder<VM>> {

  public static <VM extends ViewModel> void injectPresenter(
      PropertyBinder<VM> instance, Presenter presenter) {
    instance.presenter = presenter;
  }

}
