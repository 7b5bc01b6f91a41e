package unnamed;

import kotlin.Unit;
import androidx.lifecycle.MutableLiveData;

public final class InitialStateSetter extends MutableLiveData<Unit> {
    /**
     * Unit carries no data, so this only notifies observers. As with LiveData.setValue, it must
     * run on the main thread.
     */
    public final void setInitialState() {
        setValue(Unit.INSTANCE);
    }

    /**
     * Fires the trigger: observers are notified once more.
     */
    public final void fire() {
        setInitialState();
    }
}
