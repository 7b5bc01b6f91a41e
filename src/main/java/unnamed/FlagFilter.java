package unnamed;

import android.content.Context;

public class FlagFilter extends ValueFilter<Boolean> {

    public FlagFilter(Context context) {
        // The battery tracker is taken once, when the filter is built.
        super(SessionManager2.getInstance(context).getProfile());
    }


    @Override
    public boolean hasConstraint(Profile profile) {
        return profile.constraints.requiresBatteryNotLow();
    }

    @Override
    public boolean isConstrained(Boolean resultOfPrimaryConsumer) {
        return !resultOfPrimaryConsumer;
    }

}
