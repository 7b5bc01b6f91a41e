/*
 * Switch lookup table mapping GeneratedMessage.MessageMethod constants to case numbers 1 to 7,
 * filled once when the class loads.
 */
package unnamed;

public final class ResultCodeMap {

	// case index for each GeneratedMessage.MessageMethod constant, indexed by constant - 1
	public static final int[] METHOD_CASES = new int[GeneratedMessage.MessageMethod.values().length];

	static {
		// Each assignment has its own try, so a constant missing at runtime (NoSuchFieldError)
		// leaves its slot at 0 and the other slots are still filled.
		try {
			// Slots never assigned stay 0, and 0 matches no case.
			METHOD_CASES[GeneratedMessage.MessageMethod.NEW_MUTABLE_INSTANCE - 1] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			METHOD_CASES[GeneratedMessage.MessageMethod.NEW_BUILDER - 1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			METHOD_CASES[GeneratedMessage.MessageMethod.BUILD_MESSAGE_INFO - 1] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			METHOD_CASES[GeneratedMessage.MessageMethod.GET_DEFAULT_INSTANCE - 1] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			METHOD_CASES[GeneratedMessage.MessageMethod.GET_PARSER - 1] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			METHOD_CASES[GeneratedMessage.MessageMethod.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			METHOD_CASES[GeneratedMessage.MessageMethod.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
		} catch (NoSuchFieldError e) {}
	}
}
