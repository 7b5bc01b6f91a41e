/*
 * Injection helper that assigns the given view model directly to the fragment's viewModel field.
 */
package unnamed;

public final class ViewModelBinder<VM extends BaseViewModel, VB extends PropertyBinder<VM>> implements MembersInjector<BaseViewModelFragment<VM, VB>> {
   public static <VM extends BaseViewModel, VB extends PropertyBinder<VM>> void bindViewModel(BaseViewModelFragment<VM, VB> fragment, VM viewModel) {
      fragment.viewModel = viewModel;
   }
}
