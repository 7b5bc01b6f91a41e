package unnamed;

/**
 * The user's language as the survey and the reservation screen ask for it.
 */
public class PollData extends LanguageChecker {

    public PollData(LocaleProvider provider) {
        super(provider);
    }
}
