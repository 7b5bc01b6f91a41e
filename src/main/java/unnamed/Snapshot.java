/*
 * Groups a header, raw bytes, a trailer and a size in final fields with getters.
 */
package unnamed;

public final class Snapshot {
    public final SnapshotHeader header;
    public final byte[] bytes;
    public final SnapshotTrailer trailer;
    public final long size;

    public Snapshot(SnapshotHeader header, byte[] byteData, SnapshotTrailer trailer, long size) {
        this.header = header;
        this.bytes = byteData;
        this.trailer = trailer;
        this.size = size;
    }

    /**
     * A trailer-only snapshot leaves header and bytes null and size 0, so readers must check for
     * null.
     */
    public Snapshot(SnapshotTrailer trailer) {
        this(null, null, trailer, 0L);
    }

    /**
     * Returns the stored array itself, so changes made by the caller show through this snapshot.
     */
    public final byte[] getBytes() {
        return this.bytes;
    }

    public final SnapshotHeader getHeader() {
        return this.header;
    }

    public final SnapshotTrailer getTrailer() {
        return this.trailer;
    }

    public final long getSize() {
        return this.size;
    }
}
