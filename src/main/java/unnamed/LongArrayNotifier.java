/*
 * Carries a type and an array of origins, and delivers both through onOriginsChanged to each
 * listener it is applied to.
 */
package unnamed;

public final class LongArrayNotifier implements Listeners.Callback2<OriginsListener> {
    public long type;
    public String[] origins;

    public LongArrayNotifier(long type, String[] origins) {
        this.type = type;
        this.origins = origins;
    }

    @Override
    public void notifyListener(OriginsListener listener) {
        listener.onOriginsChanged(this.type, this.origins);
    }
}
