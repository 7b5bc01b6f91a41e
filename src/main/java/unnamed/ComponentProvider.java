/*
 * Builds a fresh SearchMapSubcomponentBuilderImpl on every get call, as an inner instance of the
 * held search-result subcomponent, so each builder is bound to that subcomponent.
 */
package unnamed;

public class ComponentProvider implements Provider4<SearchMapSubcomponent.SearchMapSubcomponentBuilder> {

    public final AppComponentImpl.SearchResultSubcomponentImpl component;

    public ComponentProvider(AppComponentImpl.SearchResultSubcomponentImpl component) {
        this.component = component;
    }

    @Override
    public SearchMapSubcomponent.SearchMapSubcomponentBuilder get() {
        return component.new SearchMapSubcomponentBuilderImpl(null);
    }
}
