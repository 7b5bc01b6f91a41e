/*
 * Loads the named converter by reflection the first time it is used, and then forwards every match
 * and write call to it.
 */
package unnamed;

/**
 * The converter a member's ValueAnnotation names: the class of that name, made once when first
 * used, does the work.
 */
public class NamedValueConverter extends ValueConverter {
    public final String name;
    public final AnnotatedMember element;
    public final FormatSettings settings;
    /**
     * Null until the first call.
     */
    public ValueConverter delegate;

    public NamedValueConverter(String name, AnnotatedMember element, FormatSettings settings) {
        this.name = name;
        this.element = element;
        this.settings = settings;
    }

    /**
     * Being synchronized means only one instance is created when several threads call this at the
     * same time.
     */
    public synchronized ValueConverter getDelegate() throws Exception {
        if (delegate == null) {
            // The named class needs a public no-argument constructor. Errors from lookup and
            // construction are passed on.
            Object converter = Class.forName(name).getDeclaredConstructor().newInstance();
            if (!(converter instanceof ValueConverter)) {
                // The message names both the class and the annotated member, so the faulty
                // annotation can be found.
                throw new org.simpleframework.xml.core.PersistenceException("Converter %s on %s is not a converter", name, element);
            }
            // The cached instance is used for all later calls.
            delegate = (ValueConverter) converter;
        }
        return delegate;
    }

    public Object match(Object node) throws Exception {
        return getDelegate().match(node);
    }

    public void write(Object node, Object value) throws Exception {
        getDelegate().write(node, value);
    }
}
