/*
 * Finds a text Serializer for a class. The delegate is asked first, then built-in coders are
 * chosen by exact type for primitives, String, the wrappers, big numbers, Locale and Currency, and
 * by assignability for TimeZone and Date. Array types are resolved recursively through their
 * component type. An unsupported type gives null rather than an exception.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Finds the text converter of a type: the given locator's first, else a built-in one for
 * primitives and their wrappers, strings, big numbers, dates, locales, currencies, time zones and
 * arrays of any of these.
 */
public class DefaultServiceLocator implements ServiceLocator {
    public final ServiceLocator delegate;
    public final PrimitiveCoderFactory primitives = new PrimitiveCoderFactory();

    public DefaultServiceLocator(ServiceLocator delegate) {
        this.delegate = delegate;
    }

    @Override
    public Serializer createService(Class type) throws Exception {
        // A null delegate is allowed; a non-null answer from the delegate wins over every built-in
        // converter, arrays included.
        Serializer serializer = delegate != null ? delegate.createService(type) : null;
        if (serializer != null) {
            return serializer;
        }
        if (type.isPrimitive()) {
            // Primitive classes such as int.class go to the primitive coder factory, while boxed
            // types are matched further down.
            return primitives.createService(type);
        }
        if (type.isArray()) {
            Class component = type.getComponentType();
            // int[] resolves int through the primitive factory and wraps it in a
            // StringArrayConverter; an array whose component has no converter gives null.
            Serializer entry = createService(component);
            return entry == null ? null : new StringArrayConverter(entry, component);
        }
        if (type == String.class) {
            // Strings pass through unchanged in both directions.
            return new Serializer<String>() {
                @Override
                public String serialize(String value) {
                    return value;
                }

                @Override
                public String deserialize(String value) {
                    return value;
                }
            };
        }
        if (type == Integer.class) {
            return new IntCoder();
        }
        if (type == Boolean.class) {
            return new BooleanCoder();
        }
        if (type == Long.class) {
            return new LongCoder();
        }
        if (type == Double.class) {
            return new DoubleCoder();
        }
        if (type == Float.class) {
            return new FloatConverter();
        }
        if (type == Short.class) {
            return new ShortCoder();
        }
        if (type == Byte.class) {
            return new ByteCoder();
        }
        if (type == Character.class) {
            return new CharCoder();
        }
        if (type == BigDecimal.class) {
            return new BigDecimalConverter();
        }
        if (type == BigInteger.class) {
            return new BigIntegerConverter();
        }
        if (type == Locale.class) {
            return new LocaleTransform();
        }
        if (type == Currency.class) {
            return new CurrencyConverter();
        }
        // Assignability lets subclasses of TimeZone and Date match too; DateTransform is given the
        // exact requested type.
        if (TimeZone.class.isAssignableFrom(type)) {
            return new TimeZoneConverter();
        }
        if (Date.class.isAssignableFrom(type)) {
            return new DateTransform(type);
        }
        // null tells the caller that no converter exists for the type.
        return null;
    }
}
