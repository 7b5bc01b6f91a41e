/*
 * Passes the interface descriptor straight to BinderStub and adds no behaviour of its own.
 */
package unnamed;

/**
 * A binder stub of the tag manager's interfaces; BinderStub does the work.
 */
public class BaseBinderStub extends BinderStub {
    public BaseBinderStub(String descriptor) {
        super(descriptor);
    }
}
