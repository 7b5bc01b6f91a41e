package unnamed;

/**
 * Where the corporate profile controller keeps the profile.
 */
public interface CorporateProfileStorage {
}
