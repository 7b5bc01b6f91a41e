/*
 * Static setters that place dependencies into a LoyaltyProgramDetailsFragment's fields. The field
 * names differ from the method names; for example, injectSessionTracker stores its
 * ProfilePasswordCheckUseCase in hrsAccount.
 */
package unnamed;

public final class FieldInjector2 implements MemberInjector<LoyaltyProgramDetailsFragment>
{
	public static void injectAccountManager(LoyaltyProgramDetailsFragment instance, UserAccountManager manager)
	{
		instance.profileManager = manager;
	}

	public static void injectSessionTracker(LoyaltyProgramDetailsFragment instance, ProfilePasswordCheckUseCase useCase)
	{
		instance.hrsAccount = useCase;
	}

	public static void injectCallback(LoyaltyProgramDetailsFragment instance, UseCaseExecutor.Builder builder)
	{
		instance.subscriptionBuilder = builder;
	}
}
