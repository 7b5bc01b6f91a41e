/*
 * Collects Country objects while a SAX parser walks the country code XML; the caller runs the
 * parse with this handler and then reads getCountries, which returns the live list in document
 * order.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the country code list: one country element per country, with the attributes iso (ISO
 * 3166 code), code (calling code, digits only) and name. Elements missing the iso or code are
 * skipped; a missing name falls back to the iso code.
 */
public class CountryCodeHandler extends DefaultHandler {
    public final List<Country> countries = new ArrayList<>();

    public CountryCodeHandler() {
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Uses the local name when the parser is namespace aware and the qualified name otherwise,
        // so country elements are found with either parser setup.
        String element = localName == null || localName.isEmpty() ? qName : localName;
        if (!"country".equals(element)) {
            return;
        }
        String iso = attributes.getValue("iso");
        String code = attributes.getValue("code");
        String name = attributes.getValue("name");
        if (iso == null || code == null) {
            return;
        }
        // Codes are stored without plus signs or surrounding spaces, so " +44" becomes "44", the
        // form that the adapter compares against.
        code = code.replace("+", "").trim();
        countries.add(new Country(iso.trim(), code, name == null ? iso.trim() : name.trim()));
    }

    public List<Country> getCountries() {
        return countries;
    }
}
