/*
 * Interface over stored Profile work entries addressed by string id. Implementers supply every
 * method except setState, which delegates to the varargs updateState.
 */
package unnamed;

import androidx.work.WorkInfo;

import java.util.List;

public interface WorkDao {

    void insertWork(Profile workSpec);

    int updateScheduleTime(String id, long scheduleRequestedAt);

    WorkInfo.State getState(String id);

    Profile getWorkById(String id);

    List<Profile> getAllWork();

    void delete(String id);

    List<Profile> getWorkWithLimit(int maxLimit);

    /**
     * Varargs lets one call change many ids. The int result is what setState returns as its count
     * of changed rows.
     */
    int updateState(WorkInfo.State state, String... ids);

    /**
     * Sets the state of one piece of work; returns the number of rows changed.
     */
    default int setState(WorkInfo.State state, String id) {
        return updateState(state, id);
    }

    void setOutputData(String id, WorkData output);

    void setLastEnqueueTime(String id, long enqueueTime);

    List<String> getAllIds();

    List<Profile> getEnqueuedWork();

    int countAll();

    List<WorkData> getInputs(String id);

    List<Profile.StatusEntry> getWorkInfoByTag(String id);

    int getUnfinishedCount(String id);

    int getRunningCount(String id);

    List<String> getIdsByTag(String tag);

}
