/*
 * Wraps an ActionHandler2 so that the deletion can be handed to anything that runs a Runnable.
 */
package unnamed;

// Runnable that deletes the geolocation based modules
public class GeolocationModuleCleaner implements Runnable
{
    public final ActionHandler2 geolocationService;

    public GeolocationModuleCleaner(ActionHandler2 CarouselView)
    {
        this.geolocationService = CarouselView;
    }

    @Override
    public void run()
    {
        // The repository is looked up from the handler only when run executes, not at
        // construction.
        ActionHandler2.getModuleRepository(this.geolocationService).deleteGeolocationBasedModules();
    }
}
