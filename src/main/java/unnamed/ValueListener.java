/*
 * On attach, passes the stored GeofenceState to the given Releasable's update method.
 */
package unnamed;

public final class ValueListener implements Callback2.Listener<Releasable> {
    public GeofenceState target;

    public ValueListener(GeofenceState target) {
        this.target = target;
    }

    @Override
    public final void attach(Releasable releasable) {
        releasable.update(this.target);
    }
}
