/*
 * One method that stores a single tag record.
 */
package unnamed;

/**
 * Stores the tags of work.
 */
public interface WorkRecordDao {
    void insert(WorkRecord record);
}
