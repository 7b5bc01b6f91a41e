/*
 * Provider that returns a new confirmation component builder on each get, created as an inner
 * instance of the hotel-details subcomponent it holds.
 */
package unnamed;

public class ConfirmationBuilderProvider implements Provider4<ConfirmationComponent.Builder>
{
    public final AppComponentImpl.HotelDetailsSubcomponentImpl component;
    
    public ConfirmationBuilderProvider(final AppComponentImpl.HotelDetailsSubcomponentImpl component) {
        this.component = component;
    }
    
    @Override
    public ConfirmationComponent.Builder get() {
        return this.component.new ConfirmationBuilderImpl(null);
    }
}
