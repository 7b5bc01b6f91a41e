/*
 * A factory with no dependencies: every get() returns a new BonusCardUtils, and create and
 * newInstance are its static forms.
 */
package unnamed;

/**
 * Builds the bonus card helper.
 */
public final class SessionTokenProviderFactory implements Factory<BonusCardUtils> {

    public static SessionTokenProviderFactory create() {
        return new SessionTokenProviderFactory();
    }

    public static BonusCardUtils newInstance() {
        return new BonusCardUtils();
    }

    @Override
    public BonusCardUtils get() {
        return newInstance();
    }
}
