package unnamed;

import com.garnolor.android.common.viewbinder.BasicActivityWithViewBinder;

/**
 * Injects the view binder into a {@link BasicActivityWithViewBinder}.
 */
public final class ViewBinderInjector<VB extends PropertyBinder<?>> implements MembersInjector<BasicActivityWithViewBinder<VB>> {
  /**
   * Static method for injecting into a {@link BasicActivityWithViewBinder} instance.
   *
   * @param instance  Instance of BasicActivityWithViewBinder to inject.
   * @param viewBinder  the view binder to inject
   */
  public static <VB extends PropertyBinder<?>> void injectViewBinder(BasicActivityWithViewBinder<VB> instance, VB viewBinder) {
    // Assigns the field directly with no check. Any binder already set is replaced, even by null.
    instance.viewBinder = viewBinder;
  }
}
