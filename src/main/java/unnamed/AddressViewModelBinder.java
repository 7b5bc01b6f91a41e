/*
 * Holds seven private-address values for a ProfileFieldBinder view model: four String fields and
 * three PhoneModel fields, each kept in its own BindableProperty owned by this binder. A binding
 * layer reads and writes the values through annotated getter and setter pairs, addressed by view
 * id and key. The get...Property methods hand out the property objects themselves.
 */
package unnamed;

import com.garnolor.android.common.widget.PhoneModel;

/**
 * Exposes the private-address fields of a profile as bindable properties. Each property key string
 * appears both in its BindableProperty and in the matching binding annotations, so renaming a key
 * means renaming it in all of those places.
 */
public final class AddressViewModelBinder extends PropertyBinder<ProfileFieldBinder> {
    /**
     * Each property is built with this binder as its first argument and a one-element key array,
     * and the remaining arguments are the same for all seven.
     */
    public final BindableProperty<String> streetProperty = new BindableProperty<>(this, null, new String[]{"PROPERTY_PRIVATE_ADDRESS_STREET"}, 2, null);
    public final BindableProperty<String> zipCodeProperty = new BindableProperty<>(this, null, new String[]{"PROPERTY_PRIVATE_ADDRESS_POSTAL_CODE"}, 2, null);
    public final BindableProperty<String> cityProperty = new BindableProperty<>(this, null, new String[]{"PROPERTY_PRIVATE_ADDRESS_CITY"}, 2, null);
    public final BindableProperty<String> countryProperty = new BindableProperty<>(this, null, new String[]{"PROPERTY_PRIVATE_ADDRESS_COUNTRY"}, 2, null);
    public final BindableProperty<PhoneModel> phoneProperty = new BindableProperty<>(this, null, new String[]{"PROPERTY_PRIVATE_ADDRESS_PHONE"}, 2, null);
    public final BindableProperty<PhoneModel> mobileProperty = new BindableProperty<>(this, null, new String[]{"PROPERTY_PRIVATE_ADDRESS_MOBILE"}, 2, null);
    public final BindableProperty<PhoneModel> faxProperty = new BindableProperty<>(this, null, new String[]{"PROPERTY_PRIVATE_ADDRESS_FAX"}, 2, null);

    /**
     * Java requires the super call first, so the superclass has already received the view model
     * before the null check on the next line runs.
     */
    public AddressViewModelBinder(ProfileFieldBinder profileFieldBinder) {
        super(profileFieldBinder, null, 2, null);
        Preconditions2.checkParameterNotNull(profileFieldBinder, "viewModel");
    }

    /**
     * The getter and setter of each field carry the same view id and property key. These must stay
     * identical across the pair and match the key used in the BindableProperty above.
     */
    @BindingAnnotations.PropertyBinding(id = 2131296605, property = "PROPERTY_PRIVATE_ADDRESS_CITY")
    public final String bindCity() {
        return this.cityProperty.getValue();
    }

    /**
     * Fax, mobile and phone use PhoneModelBinding, matching their PhoneModel type, while the
     * String fields use PropertyBinding.
     */
    @BindingAnnotations.PhoneModelBinding(id = 2131296879, property = "PROPERTY_PRIVATE_ADDRESS_FAX")
    public final PhoneModel bindFax() {
        return this.faxProperty.getValue();
    }

    @BindingAnnotations.PhoneModelBinding(id = 2131297199, property = "PROPERTY_PRIVATE_ADDRESS_MOBILE")
    public final PhoneModel bindMobile() {
        return this.mobileProperty.getValue();
    }

    @BindingAnnotations.PhoneModelBinding(id = 2131297818, property = "PROPERTY_PRIVATE_ADDRESS_PHONE")
    public final PhoneModel bindPhone() {
        return this.phoneProperty.getValue();
    }

    @BindingAnnotations.PropertyBinding(id = 2131297784, property = "PROPERTY_PRIVATE_ADDRESS_STREET")
    public final String bindStreet() {
        return this.streetProperty.getValue();
    }

    @BindingAnnotations.PropertyBinding(id = 2131297919, property = "PROPERTY_PRIVATE_ADDRESS_POSTAL_CODE")
    public final String bindZipCode() {
        return this.zipCodeProperty.getValue();
    }

    /**
     * These accessors return the same property instances that the annotated methods read and
     * write. Code that sets values through them bypasses the null checks in the annotated setters.
     */
    public final BindableProperty<String> getCityProperty() {
        return this.cityProperty;
    }

    public final BindableProperty<String> getCountryProperty() {
        return this.countryProperty;
    }

    public final BindableProperty<PhoneModel> getFaxProperty() {
        return this.faxProperty;
    }

    public final BindableProperty<PhoneModel> getMobileProperty() {
        return this.mobileProperty;
    }

    public final BindableProperty<PhoneModel> getPhoneProperty() {
        return this.phoneProperty;
    }

    public final BindableProperty<String> getStreetProperty() {
        return this.streetProperty;
    }

    public final BindableProperty<String> getZipCodeProperty() {
        return this.zipCodeProperty;
    }

    @BindingAnnotations.PropertyBinding(id = 2131296605, property = "PROPERTY_PRIVATE_ADDRESS_CITY")
    public final void bindCity(String str) {
        // Each annotated setter checks its argument against null before storing it, so a null
        // value cannot enter a property through the binding path.
        Preconditions2.checkParameterNotNull(str, "value");
        this.cityProperty.setValue(str);
    }

    @BindingAnnotations.PhoneModelBinding(id = 2131296879, property = "PROPERTY_PRIVATE_ADDRESS_FAX")
    public final void bindFax(PhoneModel phoneModel) {
        // Same null check and store as the String setters, applied to a PhoneModel.
        Preconditions2.checkParameterNotNull(phoneModel, "value");
        this.faxProperty.setValue(phoneModel);
    }

    @BindingAnnotations.PhoneModelBinding(id = 2131297199, property = "PROPERTY_PRIVATE_ADDRESS_MOBILE")
    public final void bindMobile(PhoneModel phoneModel) {
        Preconditions2.checkParameterNotNull(phoneModel, "value");
        this.mobileProperty.setValue(phoneModel);
    }

    @BindingAnnotations.PhoneModelBinding(id = 2131297818, property = "PROPERTY_PRIVATE_ADDRESS_PHONE")
    public final void bindPhone(PhoneModel phoneModel) {
        Preconditions2.checkParameterNotNull(phoneModel, "value");
        this.phoneProperty.setValue(phoneModel);
    }

    @BindingAnnotations.PropertyBinding(id = 2131297784, property = "PROPERTY_PRIVATE_ADDRESS_STREET")
    public final void bindStreet(String str) {
        Preconditions2.checkParameterNotNull(str, "value");
        this.streetProperty.setValue(str);
    }

    @BindingAnnotations.PropertyBinding(id = 2131297919, property = "PROPERTY_PRIVATE_ADDRESS_POSTAL_CODE")
    public final void bindZipCode(String str) {
        Preconditions2.checkParameterNotNull(str, "value");
        this.zipCodeProperty.setValue(str);
    }
}
