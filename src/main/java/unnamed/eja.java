package unnamed;

/**
 * What a MessageHandler2 is created for.
 */
public interface eja {
}
