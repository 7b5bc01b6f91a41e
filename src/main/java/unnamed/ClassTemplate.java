/*
 * A pair of a class and its contact list; both fields are final and set once in the constructor.
 */
package unnamed;

/**
 * The members of a class that are read and written, for making and filling its objects.
 */
public class ClassTemplate {
    public final Class type;
    public final ContactList contacts;

    public ClassTemplate(Class type, ContactList contacts) {
        this.type = type;
        this.contacts = contacts;
    }

    public Class getType() {
        return type;
    }

    public ContactList getContacts() {
        return contacts;
    }
}
