/*
 * Runs CorporateConfigurationProcessManager.processAccountStatus in the background with one
 * boolean flag and reports the integer result to a ResultCallback2. A cancelled run still reports
 * its result.
 */
package unnamed;

import android.content.Context;

import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager;

public class CorporateConfigTask extends ResultTask2<CorporateConfigTask.ResultCallback2, Integer, Boolean> {

    public CorporateConfigurationProcessManager processManager;

    /**
     * The flag becomes param[0] in doInBackground.
     */
    public void start(boolean leadtimeSet) {
        execute(leadtimeSet);
    }

    @Override
    public void onAttach(Context ctx) {
        inject();
        super.onAttach(ctx);
    }

    @Override
    public void onCancelled(Integer result, ResultCallback2 callback) {
        callback.onResult(result);
    }

    @Override
    public Integer doInBackground(Boolean... param) {
        return processManager.processAccountStatus(appContext, param[0]);
    }

    @Override
    public void onPostExecute(Integer result, ResultCallback2 callback) {
        // A null result is reported as -1, so callers always receive an int.
        if (result != null) {
            callback.onResult(result);
        } else {
            callback.onResult(-1);
        }
    }

    @Override
    public void onProgressUpdate(ResultCallback2 callback, Void... param) {
    }

    @Override
    public void onPreExecute(ResultCallback2 callback) {
    }

    public interface ResultCallback2 {
        void onResult(int result);
    }
}
