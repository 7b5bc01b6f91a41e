/*
 * Gives the class type and the contact list its scanner already holds, without scanning again; the
 * context is kept for the run.
 */
package unnamed;

/**
 * The schema of a class in a serialization run: the class's scanner and the run's context.
 */
public class ClassSchema implements SchemaNode {
    public final ClassScanner scanner;
    public final SerializationContext context;

    public ClassSchema(ClassScanner scanner, SerializationContext context) {
        this.scanner = scanner;
        this.context = context;
    }

    @Override
    public Class getType() {
        return scanner.getType();
    }

    public ContactList getContacts() {
        return scanner.contacts;
    }
}
