/*
 * Creates an XmlEventReader from a byte stream or from a character reader, using a new parser from
 * one namespace-aware factory on each call.
 */
package unnamed;

import java.io.InputStream;
import java.io.Reader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class PullReaderFactory implements XmlReaderProvider {

    public final XmlPullParserFactory factory;

    public PullReaderFactory() throws Exception {
        this.factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
    }

    @Override
    public XmlEventReader fromStream(InputStream source) throws Exception {
        XmlPullParser parser = factory.newPullParser();

        if(source != null) {
            // The null encoding lets the parser detect the encoding itself; a null source leaves
            // the parser with no input set.
            parser.setInput(source, null);
        }
        return new PullReader(parser);
    }

    @Override
    public XmlEventReader fromReader(Reader source) throws Exception {
        XmlPullParser parser = factory.newPullParser();

        if(source != null) {
            parser.setInput(source);
        }
        return new PullReader(parser);
    }
}
