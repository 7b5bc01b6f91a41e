package unnamed;

public final class IntroductionCallback implements Converter {
    public final ViewActionHelper helper;

    /**
     * Untyped entry point: casts to Unit, runs the typed overload and returns Unit.a. A non-Unit
     * argument throws ClassCastException.
     */
    @Override
    public Object onCompleted(Object value) {
        onCompleted((Unit) value);
        return Unit.a;
    }

    public void onCompleted(Unit value) {
        helper.a();
    }

    public IntroductionCallback(ViewActionHelper helper) {
        this.helper = helper;
    }
}
