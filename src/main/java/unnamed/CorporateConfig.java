package unnamed;

/**
 * The corporate settings that the orderer section of the booking mask reads.
 */
public interface CorporateConfig {
    /** True when the company's bookings need the corporate login, which fixes the orderer's email. */
    boolean isLoginRequired();
}
