/*
 * Stands for an element marked nil: it reports the declared type but always yields null, has
 * length 0 and answers true to isReference.
 */
package unnamed;

/**
 * The value of an element marked nil="true": a null of the declared type, taken as final so the
 * serializer reads nothing more from the element.
 */
public final class NilXmlValue implements XmlValue {
    public final Class type;

    public NilXmlValue(Class<?> type) {
        this.type = type;
    }

    @Override
    public Object getValue() {
        return null;
    }

    /**
     * Ignores the value, so getValue stays null whatever a reader sets.
     */
    @Override
    public void setValue(Object value) {
    }

    @Override
    public Class getType() {
        return type;
    }

    @Override
    public int getLength() {
        return 0;
    }

    @Override
    public boolean isReference() {
        return true;
    }
}
