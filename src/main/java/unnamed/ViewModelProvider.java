/*
 * Caches view models in a ResourceRegistry keyed by class: get returns the stored instance, or
 * creates one through the Factory and stores it, so repeated calls for one class on one store
 * share a single instance.
 */
package unnamed;

/**
 * Hands out the view models of one store, creating each through the factory on first use.
 */
public class ViewModelProvider {

    /**
     * Creates view models of a requested class.
     */
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    public final ResourceRegistry store;
    public final Factory factory;

    public ViewModelProvider(ResourceRegistry store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        String key = ViewModelProvider.class.getName() + ":" + modelClass.getCanonicalName();
        ViewModel viewModel = store.get(key);
        // isInstance is false for null, so a missing entry, or an entry of another class under
        // this key, is replaced by a newly created model.
        if (modelClass.isInstance(viewModel)) {
            return modelClass.cast(viewModel);
        }
        T created = factory.create(modelClass);
        store.put(key, created);
        return created;
    }
}
