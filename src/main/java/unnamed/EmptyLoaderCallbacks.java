/*
 * Declares a final class implementing lJa with no members of its own.
 */
package unnamed;

public final class EmptyLoaderCallbacks implements lJa {
}
