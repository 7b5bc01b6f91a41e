/*
 * A plain holder whose only state is the public field a.
 */
package unnamed;

/**
 * An incoming message; a is the page tracker it carries, or null.
 */
public class Eja {
    public kfa a;
}
