/*
 * A class scanner for a type treated as primitive: it passes null as the second constructor
 * argument, scan returns a new empty ContactList, and isPrimitive is always true.
 */
package unnamed;

/**
 * The description of a class written as plain text: it has no members of its own.
 */
public class PrimitiveConverter extends ClassScanner {
    public PrimitiveConverter(TypeDetail detail) throws Exception {
        super(detail, null);
    }

    @Override
    public ContactList scan() {
        return new ContactList();
    }

    @Override
    public boolean isPrimitive() {
        return true;
    }
}
