/*
 * Maps a variable name to its script value in the container.
 */
package unnamed;

/**
 * Gives the value a name stands for (a variable of the container).
 */
public interface ValueResolver {
    Value<?> resolve(String name);
}
