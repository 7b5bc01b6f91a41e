/*
 * Callback that hands its stored task and label to the given listener's onAccepted each time apply
 * runs.
 */
package unnamed;

public final class ResultCallback10 implements Callback2<ResultListener> {
    public BaseTask target;
    public String label;

    public ResultCallback10(BaseTask target, String label) {

        this.target = target;
        this.label = label;
    }

    @Override
    public void apply(ResultListener listener) {
        listener.onAccepted(target, label);
    }
}
