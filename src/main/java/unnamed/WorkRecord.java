/*
 * Pairs a tag with the id of the work spec it labels; either field may be null.
 */
package unnamed;

/**
 * A tag given to a piece of work.
 */
public final class WorkRecord {
    public final String tag;
    public final String workSpecId;

    public WorkRecord(String tag, String workSpecId) {
        this.tag = tag;
        this.workSpecId = workSpecId;
    }
}
