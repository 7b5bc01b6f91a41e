/*
 * Immutable value for one country as the country list supplies it; the calling code is kept
 * without a plus sign so it can be compared directly with a selected code.
 */
package unnamed;

/**
 * A country with its ISO code and its international calling code (digits only, without "+").
 */
public class Country {
    public final String isoCode;
    public final String phoneCode;
    public final String name;

    public Country(String isoCode, String phoneCode, String name) {
        this.isoCode = isoCode;
        this.phoneCode = phoneCode;
        this.name = name;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getName() {
        return name;
    }
}
