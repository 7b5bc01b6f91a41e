package unnamed;

/**
 * Loads the lists that a ResultMapper turns into ResultData.
 */
public interface ResultLoader {
}
