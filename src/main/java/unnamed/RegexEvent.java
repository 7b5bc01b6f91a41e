/*
 * A CodedValue whose code serves as the event id and whose value serves as the regex.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * An event with a code whose value must match a regular expression.
 */
public class RegexEvent extends CodedValue {

    private Pattern pattern;

    public RegexEvent() {
    }

    public RegexEvent(Long code, String regex) {
        super(code, regex);
    }

    public Long getId() {
        return getCode();
    }

    public String getRegex() {
        return getValue();
    }

    public synchronized Pattern getPattern() {
        // The cached pattern is rebuilt whenever the stored regex differs from the one it was
        // compiled from, so a changed value takes effect on the next call; synchronized keeps
        // threads from compiling and replacing it at the same time.
        if (pattern == null || !pattern.pattern().equals(getRegex())) {
            pattern = Pattern.compile(getRegex());
        }
        return pattern;
    }

    @Override
    public String getJsonKey() {
        return "com.ad4screen.sdk.service.modules.inapp.model.events.RegexEvent";
    }
}
