/*
 * Adapts an XmlPullParser to the event reader interface; next advances the parser and returns its
 * event type constant, passing any parse or I/O exception through.
 */
package unnamed;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the events of a document through an XML pull parser.
 */
public class PullReader implements XmlEventReader {
    public final XmlPullParser parser;

    public PullReader(XmlPullParser parser) {
        this.parser = parser;
    }

    @Override
    public int next() throws Exception {
        return parser.next();
    }
}
