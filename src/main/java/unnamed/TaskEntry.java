package unnamed;

/**
 * One task of a batch.
 */
public interface TaskEntry extends Runnable {
}
