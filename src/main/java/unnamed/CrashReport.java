package unnamed;

/**
 * One crash report of the crash service, as its listener gets it before the report is sent.
 */
public class CrashReport {
}
