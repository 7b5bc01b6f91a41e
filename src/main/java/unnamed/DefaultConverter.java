/*
 * A ClassScanner whose scan ignores annotations and asks the registry for the contacts of all of
 * the type's fields.
 */
package unnamed;

import org.simpleframework.xml.DefaultType;

/**
 * The description of a class that has no annotated members: every field is read and written.
 */
public class DefaultConverter extends ClassScanner {
    public DefaultConverter(TypeDetail detail, XmlSerializerImpl registry) throws Exception {
        super(detail, registry);
    }

    @Override
    public ContactList scan() throws Exception {
        // DefaultType.FIELD picks every field, annotated or not.
        return registry.getContacts(detail.getType(), DefaultType.FIELD);
    }
}
