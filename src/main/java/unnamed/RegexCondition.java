/*
 * Subclass that adds nothing but a constructor passing the name and regex to EventSource.
 */
package unnamed;

/**
 * The regex state condition as the configuration parser makes it; see EventSource.
 */
public class RegexCondition extends EventSource {
    public RegexCondition(String name, String regex) {
        super(name, regex);
    }
}
