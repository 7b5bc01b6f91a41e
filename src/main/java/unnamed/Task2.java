/*
 * Implementers supply the URL pinging and the reaction to a lost connection.
 */
package unnamed;

/**
 * Work that runs once a custom tabs service is connected.
 */
public interface Task2 {
    void pingUrls();

    void onDisconnected();
}
