/*
 * Reads the country list from a raw XML resource with a SAX reader. The reader's
 * CountryCodeHandler collects entries while parsing, and its list is returned once the parse
 * finishes.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.common.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class CountryCodeParser {

    public List<Country> parseCountryCodes(Context context) {

        // Starts as an empty list and is replaced only after a parse that completes, so any of the
        // three errors logged below leaves the caller with an empty list.
        List<Country> countryCodes = new ArrayList<>();
        try {
            /* Get a SAXParser from the SAXParserFactory. */
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // Set before the parser is created, because the factory applies its settings only to
            // parsers made afterwards.
            spf.setNamespaceAware(true);
            SAXParser sp = spf.newSAXParser();

            /* Get the XMLReader of the SAXParser we created. */
            XMLReader xr = sp.getXMLReader();
            /* Create a new ContentHandler and apply it to the XML-Reader */
            CountryCodeHandler xmlHandler = new CountryCodeHandler();
            xr.setContentHandler(xmlHandler);

            /* Parse the xml-data from our RAW directory */
            InputStream rawStream = context.getResources().openRawResource(R.raw.country_code);

            xr.parse(new InputSource(rawStream));
            countryCodes = xmlHandler.getCountries();
        } catch (ParserConfigurationException e) {
            DebugLog.logErrorWithThrowable("SAX XML", "sax parse error", e);
        } catch (SAXException e) {
            DebugLog.logErrorWithThrowable("SAX XML", "sax error", e);
        } catch (IOException e) {
            DebugLog.logErrorWithThrowable("SAX XML", "sax parse io error", e);
        }

        return countryCodes;
    }

}
