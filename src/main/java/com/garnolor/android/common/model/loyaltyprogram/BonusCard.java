/*
 * Mutable record of one bonus card with a program type, number, holder name and status. Many
 * accessors share the same fields: a(), getId(), getCardNumber() and getNumber() read the number,
 * and every type and program getter reads cardType. getHolderName and setHolderName convert
 * between the two name fields and one display string.
 */
package com.garnolor.android.common.model.loyaltyprogram;

/**
 * A bonus card of one of the HRS loyalty programs: the program (its card type, e.g. MILES_AND_MORE),
 * the card number and the holder's first and last name. The short accessors a..d are the card's
 * number, type, first name and last name in the order the SOAP card lists them.
 */
public class BonusCard {

    /**
     * The single field behind getCardType, getType, getProgram, getProgramCode, getProgramId and
     * b(), written by b(String) and setProgram.
     */
    private String cardType;
    private String cardNumber;
    private String firstName;
    private String lastName;
    private String status;

    /**
     * Leaves every field null until a setter runs.
     */
    public BonusCard() {
    }

    public BonusCard(String cardType) {
        this.cardType = cardType;
    }

    /**
     * Copies all five fields, status included. The fields are Strings, so later setter calls on
     * either card never change the other.
     */
    public BonusCard(BonusCard other) {
        this.cardType = other.cardType;
        this.cardNumber = other.cardNumber;
        this.firstName = other.firstName;
        this.lastName = other.lastName;
        this.status = other.status;
    }

    public String a() {
        return cardNumber;
    }

    /**
     * Writes the same field as setCardNumber and setNumber; whichever runs last wins.
     */
    public void a(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String b() {
        return cardType;
    }

    public void b(String cardType) {
        this.cardType = cardType;
    }

    public String c() {
        return firstName;
    }

    public void c(String firstName) {
        this.firstName = firstName;
    }

    public String d() {
        return lastName;
    }

    public void d(String lastName) {
        this.lastName = lastName;
    }

    /** The card is known by its number; null while no number is entered. */
    public String getId() {
        return cardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getNumber() {
        return cardNumber;
    }

    public void setNumber(String number) {
        this.cardNumber = number;
    }

    /** The program the card belongs to; type, program, program code and program id are one value. */
    public String getCardType() {
        return cardType;
    }

    public String getType() {
        return cardType;
    }

    public String getProgram() {
        return cardType;
    }

    public void setProgram(String program) {
        this.cardType = program;
    }

    public String getProgramCode() {
        return cardType;
    }

    public String getProgramId() {
        return cardType;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * The holder's full name: first and last name, divided by a space.
     */
    public String getHolderName() {
        // A missing or empty first name gives just the last name, which may itself be null.
        if (firstName == null || firstName.isEmpty()) {
            return lastName;
        }
        // Both present: "Anna" and "Schmidt" give "Anna Schmidt". An empty or null last name gives
        // just the first name.
        return lastName == null || lastName.isEmpty() ? firstName : firstName + " " + lastName;
    }

    /**
     * Splits a full name at its last space into first and last name; a name without a space is
     * the last name.
     */
    public void setHolderName(String holderName) {
        // A null name clears both parts, so getHolderName then returns null.
        if (holderName == null) {
            firstName = null;
            lastName = null;
            return;
        }
        String name = holderName.trim();
        // Splits at the last space so multi-part first names stay together. "Anna Maria Schmidt"
        // gives first "Anna Maria" and last "Schmidt".
        int split = name.lastIndexOf(' ');
        // The first part is trimmed again so double spaces vanish: "Anna  Schmidt" gives "Anna".
        // With no space, firstName becomes null.
        firstName = split < 0 ? null : name.substring(0, split).trim();
        // Without a space the whole trimmed text becomes the last name. An input of only spaces
        // leaves an empty last name.
        lastName = split < 0 ? name : name.substring(split + 1);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
