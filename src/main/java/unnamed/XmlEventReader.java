package unnamed;

/**
 * Reads the events of an XML document one at a time.
 */
public interface XmlEventReader {
    /**
     * The next event's type, as XmlPullParser numbers them.
     */
    int next() throws Exception;
}
