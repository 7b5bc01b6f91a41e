package unnamed;

/**
 * A member that one of several element names may stand for.
 */
public interface SubstitutionEntry {
}
