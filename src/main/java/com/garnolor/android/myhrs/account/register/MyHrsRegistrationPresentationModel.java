package com.garnolor.android.myhrs.account.register;

import com.garnolor.android.R;
import com.garnolor.android.common.presentationmodel.PresentationModel;

import java.io.Serializable;

import unnamed.BindingAnnotations;
import unnamed.CollectionUtils;

/**
 * Form state for registration. A non-empty company key switches it to the closed-shop flow. Each
 * setter fires the property names that the annotated getters bind to, so views refresh.
 */
public class MyHrsRegistrationPresentationModel extends PresentationModel implements Serializable {

    public static final long serialVersionUID = 8354217185804661267L;

    /**
     * Starts at 1 for the regular flow. setClosedShopCompany sets 0 and resetToRegularFlow sets 1
     * again.
     */
    public int userMode = 1;

    public boolean regularRegistrationFlow = true;

    public String closedShopCompanyKey;

    public String closedShopCompanyName;

    @SuppressWarnings("javadoc")
    public final void setUserMode(final int mode) {
        userMode = mode;
        firePropertyChange("propertyEmailHintText");
        firePropertyChange("propertyEmailContentDescription");
    }

    @SuppressWarnings("javadoc")
    public int getUserMode() {
        return userMode;
    }

    /**
     * Resets registration UI back to regular flow.
     */
    public void resetToRegularFlow() {
        // This does nothing while a company key is set, so it cannot leave the closed-shop flow.
        // closedShopCompanyName is never cleared here, so the name-driven hint and description
        // stay as they were.
        if (CollectionUtils.isEmptyText(closedShopCompanyKey)) {
            regularRegistrationFlow = true;
            setUserMode(1);
            firePropertyChange("PROPERTY_NEWSLETTER_VISIBILITY");
        }
    }

    /**
     * Binds hint of email field in case of closed shop registration.
     * @return a string to be used as a hint above e-mail field
     */
    @BindingAnnotations.PropertyBinding(id = R.id.hint_email_text, property = "propertyEmailCompanyNameHintText")
    public String emailCompanyHintText() {
        return resourceProvider.getFormattedString(R.string.myhrs_registration_email_company_hint, closedShopCompanyName);
    }

    /**
     * Email SME-specific hint text when a company name is present.
     *
     * @return the text that should be placed as hint of the email text input
     */
    @BindingAnnotations.HintBinding(id = R.id.et_account_email, property = "propertyEmailHintText")
    public String emailHint() {
        // The company name decides this, not the key. A key with an empty name still shows the
        // regular signup hint.
        return !CollectionUtils.isEmptyText(closedShopCompanyName) ? resourceProvider.getString(R.string.MyHRS_SME_Company_Email_Label) : resourceProvider.getString(R.string.MyHRS_Signup_Email);
    }

    /**
     * Provides content description for the Email property
     *
     * @return text which describes the email element
     */
    @BindingAnnotations.ContentDescriptionBinding(id = 2131297239, property = "propertyEmailContentDescription")
    public String getEmailContentDescription() {
        // With accessibility off, the element gets an empty description.
        if (resourceProvider.isAccessibilityEnabled()) {
            return !CollectionUtils.isEmptyText(closedShopCompanyName) ? resourceProvider.getString(R.string.content_description_business_email) : resourceProvider.getString(R.string.content_description_private_email);
        } else {
            return "";
        }
    }

    /**
     * Decides if there's any message to show above email input.
     *
     * @return {@code true} id the hint text exists,
     * {@code false} otherwise
     */
    @BindingAnnotations.BooleanBinding(id = R.id.hint_email_text, property = "propertyEmailCompanyNameHintVisibility")
    public boolean isEmailCompanyHintVisible() {
        return !CollectionUtils.isEmptyText(closedShopCompanyName);
    }

    /**
     * Checks if the newsletter opt-in category is visible.
     * During closed shop registration, this category should be hidden.
     *
     * @return {@code true} if the category should be visible to user, {@code false} otherwise.
     */
    @BindingAnnotations.BooleanBinding(id = R.id.category_OptIn, property = "PROPERTY_NEWSLETTER_VISIBILITY")
    public boolean isNewsletterEnabled() {
        return regularRegistrationFlow;
    }

    @SuppressWarnings("javadoc")
    public String getClosedShopCompanyKey() {
        return closedShopCompanyKey;
    }

    /**
     * Sets extra closed shop parameters.
     * @param key company key
     * @param name name of the company to be displayed
     */
    public void setClosedShopCompany(final String key, final String name) {
        // Both fields are stored even when the key is empty. A name with no key makes the company
        // hint visible while the flow stays regular.
        closedShopCompanyKey = key;
        closedShopCompanyName = name;
        // An empty key never restores the regular flow. Flags set by an earlier closed-shop call
        // remain until resetToRegularFlow runs.
        if (!CollectionUtils.isEmptyText(key)) {
            regularRegistrationFlow = false;
            setUserMode(0);
        }

        // These fire whether or not the key is set, so the name-based bindings always pick up the
        // new name.
        firePropertyChange("PROPERTY_NEWSLETTER_VISIBILITY");
        firePropertyChange("propertyEmailCompanyNameHintVisibility");
        firePropertyChange("propertyEmailCompanyNameHintText");
    }
}
