package unnamed;

/**
 * The naming settings the converters of members are looked up with.
 */
public interface FormatSettings {
}
