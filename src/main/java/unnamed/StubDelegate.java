package unnamed;

/**
 * Delegate that a remote service stub may be given.
 */
public interface StubDelegate {
}
