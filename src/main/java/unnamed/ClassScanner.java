/*
 * Scans the class once, in the constructor, and keeps the contact list; the template, the session
 * and the primitive check all reuse that list. Name and type are read from the TypeDetail on each
 * call.
 */
package unnamed;

/**
 * The XML description of a class from its annotated members: the class is written as plain text
 * when it has none.
 */
public class ClassScanner implements TypeScanner {
    public final TypeDetail detail;
    public final XmlSerializerImpl registry;
    public final ContactList contacts;

    public ClassScanner(TypeDetail detail, XmlSerializerImpl registry) throws Exception {
        this.detail = detail;
        this.registry = registry;
        // Runs during construction, so a scanning error makes the constructor throw and no scanner
        // is made.
        this.contacts = scan();
    }

    /**
     * The annotated fields and methods of the class.
     */
    public ContactList scan() throws Exception {
        return registry.getContacts(detail.getType(), null);
    }

    @Override
    public String getName() {
        return detail.getName();
    }

    @Override
    public Class getType() {
        return detail.getType();
    }

    @Override
    public boolean isPrimitive() {
        return contacts.isEmpty();
    }

    public ClassDecorator getDecorator() {
        return new ClassDecorator(detail);
    }

    public ClassTemplate getTemplate() {
        return new ClassTemplate(detail.getType(), contacts);
    }

    /**
     * Each call makes a new session tied to the given context.
     */
    public SerializationSession createSession(SerializationContext context) {
        return new SerializationSession(context, this);
    }
}
