/*
 * Thin subclass: the constructor passes code, message and details up, and the getters read back
 * the inherited fields.
 */
package unnamed;

/**
 * A database error as the listeners with plain method names see it.
 */
public class DatabaseError extends yVa {

    public DatabaseError(int code, String message, String details) {
        super(code, message, details);
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }
}
