/*
 * Holds the code, message and details of a failed database operation in final fields. b() returns
 * the message and c() returns the details.
 */
package unnamed;

/**
 * An error of a database operation: a message and its details.
 */
public class yVa {
    public final int code;
    public final String message;
    public final String details;

    public yVa(int code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }

    public String b() {
        return message;
    }

    public String c() {
        return details;
    }
}
