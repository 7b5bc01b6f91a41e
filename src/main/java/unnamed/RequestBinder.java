/*
 * Single-method interface; bindSource gets the BindingRequest to write into.
 */
package unnamed;

/**
 * Fills part of a request's details.
 */
public interface RequestBinder {
    void bindSource(BindingRequest request);
}
