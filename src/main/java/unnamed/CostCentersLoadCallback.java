/*
 * Receives the outcome of loading corporate cost centers and pushes it into the presenter. On
 * success the data is stored in the presenter's preferences under the class's simple name and set
 * on the presenter, and data id 2 is reported as loaded. On failure the presenter is told of the
 * failure for the same id.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporateCostCenters;

public class CostCentersLoadCallback implements CostCentersLoader.Callback {
    public final CorporateProfileManager presenter;

    public CostCentersLoadCallback(CorporateProfileManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCostCentersLoaded(CorporateCostCenters costCenters) {
        CorporateProfileManager.getCostCentersPrefs(this.presenter).store(costCenters, CorporateCostCenters.class.getSimpleName());
        CorporateProfileManager.setCostCenters(this.presenter, costCenters);
        this.presenter.onDataLoaded(2);
    }

    @Override
    public void onLoadError(int errorCode) {
        // Only error code 300 also stores and sets the empty cost-center set before the failure is
        // reported; other codes leave the stored data as it was.
        if (errorCode == 300) {
            CorporateProfileManager.getCostCentersPrefs(this.presenter).store(CorporateCostCenters.EMPTY, CorporateCostCenters.class.getSimpleName());
            CorporateProfileManager.setCostCenters(this.presenter, CorporateCostCenters.EMPTY);
        }
        this.presenter.onDataLoadFailed(2, errorCode);
    }
}
