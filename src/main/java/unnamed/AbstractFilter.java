package unnamed;

/**
 * @see Filter
 */
public abstract class AbstractFilter implements Filter {
}
