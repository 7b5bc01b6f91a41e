/*
 * Extension fields identified by their number, so a sorted collection of descriptors lists them in
 * field-number order.
 */
package unnamed;

/**
 * Describes an extension field; descriptors order by field number.
 */
public interface ExtensionDescriptor<T extends ExtensionDescriptor<T>> extends Comparable<T> {
    int getNumber();
}
