package unnamed;

import kotlin.Unit;

public final class IntroductionCallback implements Converter {
    public final ViewActionHelper helper;

    /**
     * Untyped entry point: casts to Unit, runs the typed overload and returns Unit.INSTANCE. A non-Unit
     * argument throws ClassCastException.
     */
    @Override
    public Object convert(Object value) {
        onCompleted((Unit) value);
        return Unit.INSTANCE;
    }

    public void onCompleted(Unit value) {
        helper.a();
    }

    public IntroductionCallback(ViewActionHelper helper) {
        this.helper = helper;
    }
}
