/*
 * Expands placeholders in one left-to-right pass, asking the resolver for each name in turn.
 */
package unnamed;

/**
 * Fills the ${name} placeholders of a text from a resolver; a placeholder the resolver knows
 * nothing of stays as it is.
 */
public class PropertyTemplate {
    public final StringResolver resolver;

    public PropertyTemplate(StringResolver resolver) {
        this.resolver = resolver;
    }

    public String process(String text) {
        // Null or placeholder-free text is returned as the same instance, without copying.
        if (text == null || text.indexOf("${") < 0) {
            return text;
        }
        StringBuilder result = new StringBuilder();
        int index = 0;
        while (index < text.length()) {
            int start = text.indexOf("${", index);
            // The first closing brace ends the name, so "${a${b}}" asks for "a${b"; an unclosed
            // "${" copies the rest verbatim.
            int end = start < 0 ? -1 : text.indexOf('}', start + 2);
            if (start < 0 || end < 0) {
                result.append(text, index, text.length());
                break;
            }
            result.append(text, index, start);
            String name = text.substring(start + 2, end);
            String value = resolver.resolve(name);
            // Example: "Hi ${name}!" with name resolving to "Ann" gives "Hi Ann!"; resolved values
            // are not scanned again.
            result.append(value != null ? value : text.substring(start, end + 1));
            index = end + 1;
        }
        return result.toString();
    }
}
