/*
 * Adapts a map info-window adapter to the stub interface: each marker is wrapped, passed to the
 * delegate, and the result is wrapped again by ObjectWrapper.
 */
package unnamed;

public final class RequestAdapter extends InfoWindowAdapterStub {
    public final MapDelegate.InfoWindowAdapter delegate;

    public RequestAdapter(MapDelegate map, MapDelegate.InfoWindowAdapter factory) {
        this.delegate = factory;
    }

    @Override
    public final AdSession getInfoWindow(MarkerDelegate markerDelegate) {
        // getInfoWindow and getInfoContents differ only in which delegate method they call.
        return ObjectWrapper.wrap(delegate.getInfoWindow(new MarkerWrapper(markerDelegate)));
    }

    @Override
    public final AdSession getInfoContents(MarkerDelegate markerDelegate) {
        return ObjectWrapper.wrap(this.delegate.getInfoContents(new MarkerWrapper(markerDelegate)));
    }
}
