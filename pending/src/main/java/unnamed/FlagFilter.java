package unnamed;

import android.content.Context;

public class FlagFilter extends ValueFilter<Boolean> {

    public FlagFilter(Context context) {
        // The profile is read once, when the filter is built.
        super(SessionManager2.getInstance(context).getProfile());
    }


    @Override
    public boolean extract(Profile profile) {
        return profile.settings.isEnabled();
    }

    @Override
    public boolean negate(Boolean resultOfPrimaryConsumer) {
        return !resultOfPrimaryConsumer;
    }

}
