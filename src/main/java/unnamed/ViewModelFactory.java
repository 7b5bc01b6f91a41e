/*
 * Builds view models by looking up the requested class in a map of providers and calling the
 * matching provider.
 */
package unnamed;

import java.util.Map;

/**
 * ViewModelFactory for container
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final Map<Class<? extends ViewModel>, Provider4<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider4<ViewModel>> creators) {
        Preconditions2.checkParameterIsNotNull(creators, "creators");
        this.creators = creators;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Preconditions2.checkParameterIsNotNull(modelClass, "modelClass");
        // The lookup uses the exact class as key, so a subclass or superclass entry does not
        // match.
        final Provider4<ViewModel> creator = this.creators.get(modelClass);
        ViewModel viewModel = null;
        if (creator != null) {
            Object temp = creator.get();
            if (temp instanceof ViewModel) {
                viewModel = ((ViewModel) temp);
            }
        }

        // Reached when no provider is registered for the class or its result is null or not a
        // ViewModel.
        if (viewModel == null) {
            throw new IllegalStateException("There is no provider for " + modelClass.getSimpleName());
        }
        return (T) viewModel;
    }
}
