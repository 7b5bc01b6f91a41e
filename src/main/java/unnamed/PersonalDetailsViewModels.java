/*
 * Fetches the personal details screen's two view models from the activity-scoped provider.
 * Repeated calls with the same activity return the instances it already holds, and the factory is
 * used only when an instance must be created.
 */
package unnamed;

import com.garnolor.android.myhrs.account.personaldetails.PersonalDetailsActivity;

public abstract class PersonalDetailsViewModels {
    public static MyHrsAccountEditorViewModel getPersonalDetailsViewModel(PersonalDetailsActivity activity, ViewModelFactory viewModelFactory) {
        return ViewModelProviders.of(activity, viewModelFactory).get(MyHrsAccountEditorViewModel.class);
    }

    public static PersonalDetailsViewModel getInformationViewModel(PersonalDetailsActivity activity, ViewModelFactory viewModelFactory) {
        return ViewModelProviders.of(activity, viewModelFactory).get(PersonalDetailsViewModel.class);
    }
}
