package unnamed;

/**
 * The myHRS account manager under the name that part of the injection code uses.
 */
public interface UserAccountManager extends MyHrsAccountManager {
}
