/*
 * Filters a LiveData stream: each value from the observed source is tested by the condition, and
 * only values that pass are set on the mediator. A rejected value leaves the mediator's current
 * value as it was.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Forwards to the target only the values that pass the condition.
 */
public final class ConditionalObserver<A> implements Observer<A> {

    public final Function1<? super A, Boolean> condition;
    public final MediatorLiveData<A> target;

    public ConditionalObserver(Function1<? super A, Boolean> condition, MediatorLiveData<A> target) {
        this.condition = condition;
        this.target = target;
    }

    @Override
    public void onChanged(A value) {
        if (condition.invoke(value)) {
            // setValue must run on the main thread, which is where LiveData calls its observers.
            target.setValue(value);
        }
    }
}
