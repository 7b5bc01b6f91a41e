package unnamed;

public final class RequestAdapter extends InfoWindowAdapterStub {
    public final MapDelegate.Factory delegate;

    /**
     * The map argument is not stored, and only the factory is used. Each call wraps the marker,
     * then wraps the factory's result.
     */
    public RequestAdapter(MapDelegate map, MapDelegate.Factory factory) {
        this.delegate = factory;
    }

    @Override
    public final AdSession createSingle(MarkerDelegate markerDelegate) {
        return ObjectWrapper.wrap(delegate.newSingle(new MarkerWrapper(markerDelegate)));
    }

    @Override
    public final AdSession createObservable(MarkerDelegate markerDelegate) {
        return ObjectWrapper.wrap(this.delegate.newObservable(new MarkerWrapper(markerDelegate)));
    }
}
