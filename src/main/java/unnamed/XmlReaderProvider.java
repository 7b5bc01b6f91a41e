/*
 * Two factory methods that turn a byte stream or a character reader into an XmlEventReader.
 */
package unnamed;

import java.io.InputStream;
import java.io.Reader;

/**
 * Makes event readers for XML from a stream or a reader.
 */
public interface XmlReaderProvider {
    XmlEventReader fromStream(InputStream source) throws Exception;

    XmlEventReader fromReader(Reader source) throws Exception;
}
