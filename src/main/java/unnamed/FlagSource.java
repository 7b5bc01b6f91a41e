/*
 * Declares one boolean query, isActive, for anything that reports an on or off state.
 */
package unnamed;

public interface FlagSource {

    boolean isActive();

}
