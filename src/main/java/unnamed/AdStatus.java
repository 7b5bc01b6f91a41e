package unnamed;

/**
 * The status a native mediation adapter reports.
 */
public interface AdStatus {
}
