package unnamed;

/**
 * The header part of a Snapshot.
 */
public class SnapshotHeader {
}
