package unnamed;

/**
 * The trailer part of a Snapshot.
 */
public class SnapshotTrailer {
}
