package unnamed;

/**
 * The XML serializer the body converters work with: Simple XML's serializer interface (reads a
 * typed object from a stream or reader, writes one to a writer).
 */
public interface XmlSerializer extends org.simpleframework.xml.Serializer {
}
