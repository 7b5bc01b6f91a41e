package unnamed;

public final class HandlerExtensionsKt {
    public static final <R> ResultCallback6<R> toHandler(SingleArgFunction<? super R, UnitValue> function) {
        NullCheck.checkParameterNotNull(function, "$this$toHandler");
        return new FunctionHandler(function);
    }
}
