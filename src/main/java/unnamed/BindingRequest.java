/*
 * details is final and created together with the request, so a binder fills in its source without
 * having to create it.
 */
package unnamed;

/**
 * A request whose details a RequestBinder fills in.
 */
public class BindingRequest {

    public final Details details = new Details();

    public static class Details {
        public SourceInfo source;
    }
}
