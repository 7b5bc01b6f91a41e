package unnamed;

/**
 * Where an ErrorDialogRunnable comes from.
 */
public interface DialogFactory {
}
