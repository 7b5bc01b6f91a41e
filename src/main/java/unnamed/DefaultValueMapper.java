/*
 * Casts the argument to ProtoMessageBase and returns its DEFAULT-kind field with both extra
 * arguments null; any other argument type throws ClassCastException.
 */
package unnamed;

public final class DefaultValueMapper implements Transformer {

    @Override
    public final Object transform(Object arg) {
        return ((ProtoMessageBase) arg)
                .getField(ProtoMessageBase.Kind.DEFAULT, null, null);
    }
}
