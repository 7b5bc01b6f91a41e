/*
 * Answers whether company rates apply by asking the corporate profile manager two questions in
 * turn; the client check runs only when the user is logged in.
 */
package unnamed;

/**
 * Whether the user's company has rates of its own: only with a company login whose client
 * configuration is complete.
 */
public class CompanyRatesChecker {
    public final CorporateProfileManager corporateProfileManager;

    public CompanyRatesChecker(CorporateProfileManager corporateProfileManager) {
        this.corporateProfileManager = corporateProfileManager;
    }

    public boolean hasCompanyRates() {
        return corporateProfileManager.isLoggedIn() && corporateProfileManager.hasValidClient();
    }
}
