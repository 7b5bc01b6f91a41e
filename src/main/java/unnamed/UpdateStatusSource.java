/*
 * Single-method source whose value UpdateCheckUseCase maps onto its own codes.
 */
package unnamed;

/**
 * Where the update state comes from: 1 no update, 2 an optional update, 3 a required update.
 */
public interface UpdateStatusSource {
    int getUpdateStatus();
}
