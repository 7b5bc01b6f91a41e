package unnamed;

import com.garnolor.android.myhrs.account.personaldetails.PersonalDetailsActivity;

public abstract class PersonalDetailsViewModels {
    public static AccountEditorViewModel getPersonalDetailsViewModel(PersonalDetailsActivity activity, ViewModelFactory viewModelFactory) {
        return ViewModelRegistry.forActivity(activity, viewModelFactory).get(AccountEditorViewModel.class);
    }

    public static PersonalDetailsViewModel getInformationViewModel(PersonalDetailsActivity activity, ViewModelFactory viewModelFactory) {
        return ViewModelRegistry.forActivity(activity, viewModelFactory).get(PersonalDetailsViewModel.class);
    }
}
