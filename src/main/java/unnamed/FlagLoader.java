/*
 * FlagValue uses a loaded value only when it is a String; anything else leaves that flag's
 * default.
 */
package unnamed;

/**
 * Loads the raw value of a flag by name; null when there is none.
 */
public interface FlagLoader {
    Object load(String name);
}
