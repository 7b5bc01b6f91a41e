/*
 * Immutable carrier of one entered attribute value, built by
 * CustomBookingAttributesSection.getValues; the public final fields and the getters give the same
 * values.
 */
package unnamed;

/**
 * The value entered for one custom booking attribute: the attribute's key, the key of the chosen
 * option (null for a text attribute) and the text shown or typed.
 */
public class CustomAttributeValue {
    public final String attributeId;
    /**
     * Null for a text input, since getValues fills it only for a selection.
     */
    public final String name;
    public final String value;

    public CustomAttributeValue(String attributeId, String name, String value) {
        this.attributeId = attributeId;
        this.name = name;
        this.value = value;
    }

    public String getAttributeId() {
        return attributeId;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
