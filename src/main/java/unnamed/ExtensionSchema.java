/*
 * Abstract hooks that a subclass implements for message extensions: sizing and serializing a map
 * entry, getting the FieldSet of an object in its plain or mutable form, checking a MessageLite
 * for extensions, parsing with a registry and an int argument, and clearing extensions from a
 * container message.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public abstract class ExtensionSchema<T extends ExtensionDescriptor<T>> {
    public abstract int extensionSize(Map.Entry<?, ?> entry);

    public abstract FieldSet<T> findExtension(Object obj);

    public abstract FieldSet<T> findMutableExtension(Object obj);

    public abstract boolean hasExtensions(MessageLite messageLite);

    public abstract Object parseExtension(ExtensionRegistryLite extensionRegistryLite, MessageLite messageLite, int i);

    public abstract void serializeExtension(CodedWriter codedWriter, Map.Entry<?, ?> entry) throws IOException;

    public abstract void clearExtension(Object containerMessage);
}
