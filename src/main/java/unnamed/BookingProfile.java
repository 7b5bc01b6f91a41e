/*
 * Copies one reservation_profiles row into immutable strings in the constructor, adds the guest
 * name passed in by the caller, and serves the values through getters. Every column goes through
 * read, so a column the query left out and a SQL NULL both become null rather than an exception.
 * The cursor is read only during construction, and the fields hold plain strings, so the object
 * stays usable after the cursor moves on or is closed.
 */
package unnamed;

import android.database.Cursor;

/**
 * A saved booking profile (booking template) as the booking mask applies it: orderer, billing
 * address, stored card, cost center, wish and the first guest's name, read from a row of the
 * reservation_profiles table.
 */
public class BookingProfile {
    public final String profileId;
    public final String profileName;
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String phone;
    public final String company;
    public final String street;
    public final String postalCode;
    public final String city;
    public final String creditCardKey;
    public final String creditCardNumber;
    public final String creditCardHolder;
    public final String creditCardOrganisation;
    public final String creditCardValidity;
    public final String costCenterId;
    public final String comment;
    public final String guestFirstName;
    public final String guestLastName;

    /**
     * @param profileRow a cursor standing on a reservation_profiles row
     */
    public BookingProfile(Cursor profileRow, String guestFirstName, String guestLastName) {
        // The _id column is kept as text, like every other column, and is not parsed as a number.
        this.profileId = read(profileRow, "_id");
        this.profileName = read(profileRow, "profile_name");
        this.firstName = read(profileRow, "orderer_first_name");
        this.lastName = read(profileRow, "orderer_last_name");
        this.email = read(profileRow, "orderer_email");
        this.phone = read(profileRow, "orderer_phone");
        this.company = read(profileRow, "billing_address_company");
        this.street = read(profileRow, "billing_address_street");
        this.postalCode = read(profileRow, "billing_address_postal_code");
        this.city = read(profileRow, "billing_address_city");
        // The card fields (key, number, holder, organisation type and validity) are copied exactly
        // as stored, without checks or formatting.
        this.creditCardKey = read(profileRow, "credit_card_key");
        this.creditCardNumber = read(profileRow, "credit_card_number");
        this.creditCardHolder = read(profileRow, "credit_card_holder");
        this.creditCardOrganisation = read(profileRow, "credit_card_organisation_type");
        this.creditCardValidity = read(profileRow, "credit_card_valid");
        this.costCenterId = read(profileRow, "costcenter_id");
        this.comment = read(profileRow, "reservation_wish");
        // The guest names are the only fields that do not come from the row, so two profiles built
        // from the same row can differ only here.
        this.guestFirstName = guestFirstName;
        this.guestLastName = guestLastName;
    }

    /**
     * getColumnIndex returns -1 for a column the cursor lacks, and the index < 0 test turns that
     * into null instead of an exception from getString. A NULL cell also yields null, and any
     * other value comes through getString.
     */
    public static String read(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    public String getProfileId() {
        return profileId;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getCompany() {
        return company;
    }

    /** The table keeps no company addition. */
    public String getCompanyAddition() {
        return null;
    }

    public String getStreet() {
        return street;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCity() {
        return city;
    }

    public String getCreditCardKey() {
        return creditCardKey;
    }

    public String getCreditCardNumber() {
        return creditCardNumber;
    }

    public String getCreditCardHolder() {
        return creditCardHolder;
    }

    public String getCreditCardOrganisation() {
        return creditCardOrganisation;
    }

    public String getCreditCardValidity() {
        return creditCardValidity;
    }

    public String getCostCenterId() {
        return costCenterId;
    }

    public String getComment() {
        return comment;
    }

    public String getGuestFirstName() {
        return guestFirstName;
    }

    public String getGuestLastName() {
        return guestLastName;
    }
}
