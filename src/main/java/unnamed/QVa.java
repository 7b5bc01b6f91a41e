/*
 * Two overloads of a, one taking an xVa and one taking a yVa.
 */
package unnamed;

/**
 * Listens to the value at a database location.
 */
public interface QVa {
    void a(xVa snapshot);

    void a(yVa error);
}
