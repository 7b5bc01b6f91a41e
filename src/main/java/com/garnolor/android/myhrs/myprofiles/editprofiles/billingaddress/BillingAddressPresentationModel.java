/*
 * Holds the seven billing-address fields being edited and moves them between a
 * MyHrsReservationProfile and the bound views. readFromProfile copies the profile values in,
 * writeToProfile copies every field back, and hasChanges compares the two field by field. Six
 * fields have annotated getter/setter pairs whose setters raise a change notification. The country
 * has no annotations and no notification, so the fragment sets its spinner directly. validate is
 * inherited and returns true.
 */
package com.garnolor.android.myhrs.myprofiles.editprofiles.billingaddress;

import com.garnolor.android.common.model.MyHrsReservationProfile;
import com.garnolor.android.myhrs.myprofiles.editprofiles.BaseReservationProfilesPresentationModel;

import unnamed.BindingAnnotations;
import unnamed.CommonUtils;
import unnamed.Ofc;
import unnamed.Wec;

public final class BillingAddressPresentationModel extends BaseReservationProfilesPresentationModel<Object> {

    /**
     * All fields start null and may stay null; nothing here trims or checks them.
     */
    public String  billingCompany;
    public String  billingFirstName;
    public String  billingLastName;
    public String  billingStreet;
    public String  billingZip;
    public String  billingCity;
    public String  billingCountry;

    /**
     * When both values are non-null, the result is the negation of Ofc.c called with true as its
     * third argument. If either value is null, the check falls back to bothEmptyOrEqual, so null
     * against "" is decided there and not by Ofc.c.
     */
    public final boolean isCountryDifferent(
            String countryName1, String countryName2) {
        if (countryName1 != null && countryName2 != null)
            return !Ofc.c(countryName1, countryName2, true);

        return !CommonUtils.bothEmptyOrEqual(countryName1, countryName2);
    }

    /**
     * Each getter/setter pair carries the same view id and property name, and the setter notifies
     * under that name. The first-name and last-name properties are spelled billingFirstname and
     * billingLastname, unlike their fields, so any new reference must use the annotation's
     * spelling.
     */
    @BindingAnnotations.PropertyBinding(id = 2131296401, property = "billingCompany")
    public final String getBillingCompany() {
        return billingCompany;
    }

    @BindingAnnotations.PropertyBinding(id = 2131296401, property = "billingCompany")
    public final void setBillingCompany(String billingCompany) {
        this.billingCompany = billingCompany;
        notifyPropertyChanged("billingCompany");
    }

    @BindingAnnotations.PropertyBinding(id = 2131296403, property = "billingFirstname")
    public final String getBillingFirstName() {
        return billingFirstName;
    }

    @BindingAnnotations.PropertyBinding(id = 2131296403, property = "billingFirstname")
    public final void setBillingFirstName(String billingPassengerName) {
        billingFirstName = billingPassengerName;
        notifyPropertyChanged("billingFirstname");
    }

    @BindingAnnotations.PropertyBinding(id = 2131296405, property = "billingLastname")
    public final String getBillingLastName() {
        return billingLastName;
    }

    @BindingAnnotations.PropertyBinding(id = 2131296405, property = "billingLastname")
    public final void setBillingLastName(String billingPassengerName) {
        billingLastName = billingPassengerName;
        notifyPropertyChanged("billingLastname");
    }

    @BindingAnnotations.PropertyBinding(id = 2131296404, property = "billingStreet")
    public final String getBillingStreet() {
        return billingStreet;
    }

    @BindingAnnotations.PropertyBinding(id = 2131296404, property = "billingStreet")
    public final void setBillingStreet(String billingPassengerName) {
        billingStreet = billingPassengerName;
        notifyPropertyChanged("billingStreet");
    }

    @BindingAnnotations.PropertyBinding(id = 2131296406, property = "billingZip")
    public final String getBillingZip() {
        return billingZip;
    }

    @BindingAnnotations.PropertyBinding(id = 2131296406, property = "billingZip")
    public final void setBillingZip(String billingPassengerName) {
        billingZip = billingPassengerName;
        notifyPropertyChanged("billingZip");
    }

    @BindingAnnotations.PropertyBinding(id = 2131296400, property = "billingCity")
    public final String getBillingCity() {
        return billingCity;
    }

    @BindingAnnotations.PropertyBinding(id = 2131296400, property = "billingCity")
    public final void setBillingCity(String billingPassengerName) {
        billingCity = billingPassengerName;
        notifyPropertyChanged("billingCity");
    }

    public final String getBillingCountry() {
        return billingCountry;
    }

    /**
     * Unlike the other setters, this one sends no change notification.
     */
    public final void setBillingCountry(String billingPassengerName) {
        billingCountry = billingPassengerName;
    }

    @Override
    public void readFromProfile(MyHrsReservationProfile myHrsProfileData) {
        Wec.c(myHrsProfileData, "profile");
        setBillingCompany(myHrsProfileData.getBillingCompany());
        setBillingFirstName(myHrsProfileData.getBillingFirstName());
        setBillingLastName(myHrsProfileData.getBillingLastName());
        setBillingStreet(myHrsProfileData.getBillingStreet());
        setBillingZip(myHrsProfileData.getBillingZip());
        setBillingCity(myHrsProfileData.getBillingCity());
        billingCountry = myHrsProfileData.getBillingCountry();
    }

    @Override
    public void writeToProfile(MyHrsReservationProfile myHrsProfileData) {
        Wec.c(myHrsProfileData, "profile");
        myHrsProfileData.setBillingCompany(billingCompany);
        myHrsProfileData.setBillingFirstName(billingFirstName);
        myHrsProfileData.setBillingLastName(billingLastName);
        myHrsProfileData.setBillingCity(billingCity);
        myHrsProfileData.setBillingStreet(billingStreet);
        myHrsProfileData.setBillingZip(billingZip);
        myHrsProfileData.setBillingCountry(billingCountry);
    }

    @Override
    public boolean hasChanges(MyHrsReservationProfile myHrsProfileData) {
        Wec.c(myHrsProfileData, "profile");
        return !CommonUtils.bothEmptyOrEqual(billingCompany, myHrsProfileData.getBillingCompany()) ||
                !CommonUtils.bothEmptyOrEqual(billingFirstName, myHrsProfileData.getBillingFirstName()) ||
                !CommonUtils.bothEmptyOrEqual(billingLastName, myHrsProfileData.getBillingLastName()) ||
                !CommonUtils.bothEmptyOrEqual(billingStreet, myHrsProfileData.getBillingStreet()) ||
                !CommonUtils.bothEmptyOrEqual(billingZip, myHrsProfileData.getBillingZip()) ||
                !CommonUtils.bothEmptyOrEqual(billingCity, myHrsProfileData.getBillingCity()) ||
                isCountryDifferent(billingCountry, myHrsProfileData.getBillingCountry());
    }
}
