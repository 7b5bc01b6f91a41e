package unnamed;

/**
 * Callback contract offering a reset operation and a way to attach a CallbackListener.
 */
public interface Callback3 {

    public void reset();

    public void setListener(CallbackListener listener);

}
