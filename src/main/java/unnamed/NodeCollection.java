package unnamed;

/**
 * The attributes of an element node by name.
 */
public interface NodeCollection<T> extends XmlNodeMap<T> {
}
