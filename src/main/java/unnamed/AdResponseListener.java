package unnamed;

/**
 * Binder listener that takes the response of an ad request.
 */
public interface AdResponseListener extends ResultCallback8 {
}
