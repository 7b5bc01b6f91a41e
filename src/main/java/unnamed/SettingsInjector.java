/*
 * Injection helper that assigns a LoyaltyProgramProvider directly to a SettingsHolder's field,
 * with no checks.
 */
package unnamed;

public final class SettingsInjector implements MembersInjector<SettingsHolder> {
	public static void injectLoyaltyProgramProvider(SettingsHolder settingsHolder, LoyaltyProgramProvider loyaltyProgramProvider) {
		settingsHolder.loyaltyProgramProvider = loyaltyProgramProvider;
	}
}
