package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.DefaultType;

public class XmlSerializerImpl implements TextFilter {

    public final ReflectionInstantiator instantiator;
    public final LabelBuilder labelBuilder;
    public final ConverterFactory elementScanner;
    public final ContactExtractor fieldScanner;
    public final ContactExtractor defaultScanner;
    public final ServiceLocator style;
    public final XmlConfig config;
    public final TransformRegistry converter;
    public final TextFilter serializer;

    public XmlSerializerImpl(TextFilter source, ServiceLocator style, XmlConfig config) {
        this.fieldScanner = new ContactExtractor(this, DefaultType.FIELD);
        this.converter = new TransformRegistry(style);
        this.elementScanner = new ConverterFactory(this);
        this.defaultScanner = new ContactExtractor(this);
        this.labelBuilder = new LabelBuilder(config);
        this.instantiator = new ReflectionInstantiator();
        this.serializer = source;
        this.style = style;
        this.config = config;
    }

    /**
     * This is used to convert primitive types to wrapper types. This
     * will convert various primitive types such as {@code Integer.TYPE}
     * to the wrapper type {@code Integer}. Also this will convert the
     * following primitive types into their wrapper versions:
     * <p>
     * Integer.TYPE
     * Character.TYPE
     * Long.TYPE
     * Double.TYPE
     * Float.TYPE
     * Boolean.TYPE
     * Short.TYPE
     * Byte.TYPE
     *
     * @param type this is the type to be converted
     * @return the corresponding wrapper type for the primitive
     */
    public static Class toWrapperType(Class type) {
        // Any type without a mapping, void included, comes back unchanged. Example: int.class
        // gives Integer.class, and String.class stays String.class.
        if (type == Double.TYPE) {
            return Double.class;
        }
        if (type == Float.TYPE) {
            return Float.class;
        }
        if (type == Integer.TYPE) {
            return Integer.class;
        }
        if (type == Long.TYPE) {
            return Long.class;
        }
        if (type == Boolean.TYPE) {
            return Boolean.class;
        }
        if (type == Character.TYPE) {
            return Character.class;
        }
        if (type == Short.TYPE) {
            return Short.class;
        }
        if (type == Byte.TYPE) {
            return Byte.class;
        }
        return type;
    }

    /**
     * Checks whether the given type is a float or a double, either
     * primitive or boxed.
     *
     * @param field this is the type that is to be checked
     * @return true only if the type is a floating point type
     */
    public static boolean isFloatingPoint(Class field) throws Exception {
        if (field == Double.class) {
            return true;
        }
        if (field == Float.class) {
            return true;
        }
        if (field == Float.TYPE) {
            return true;
        }
        return field == Double.TYPE;
    }

    @Override
    public String filter(String value) {
        return serializer.filter(value);
    }

    public OutputFormat getFormat() {
        return config.getFormat();
    }

    public InstanceHandle getInstantiator(Class type) {
        return instantiator.getInstance(type);
    }

    /**
     * This is used to provide the name of the given class. The name
     * given by the type's scanner is used if present, otherwise one
     * is derived from the simple name of the class.
     *
     * @param type this is the type to determine the root name for
     * @return this returns the name to use for the type
     */
    public String getElementName(Class type) throws Exception {
        TypeScanner scanner = getScanner(type);
        String name = scanner.getName();

        if (name == null) {
            return getTypeName(type);
        }
        return name;
    }

    public ClassScanner getScanner(Class type) throws Exception {
        return elementScanner.getScanner(type);
    }

    /**
     * Maps count as collections here, as do arrays of any component type.
     */
    public boolean isCollection(Class type) {
        if (Collection.class.isAssignableFrom(type)) {
            return true;
        }
        if (Map.class.isAssignableFrom(type)) {
            return true;
        }
        return type.isArray();
    }

    /**
     * This is used to determine if the type is written as a plain
     * value: strings, boxed numbers and booleans, enums, primitives
     * or any type the converter is able to transform.
     *
     * @param type this is the type that is to be primitively serialized
     * @return true only if the type can be written as a plain value
     */
    public boolean isPrimitiveValue(Class type) throws Exception {
        // Only the wrappers listed below return early. Boxed Short, Byte and Character count only
        // if the converter can transform them.
        if (type == String.class) {
            return true;
        }
        if (type == Float.class) {
            return true;
        }
        if (type == Double.class) {
            return true;
        }
        if (type == Long.class) {
            return true;
        }
        if (type == Integer.class) {
            return true;
        }
        if (type == Boolean.class) {
            return true;
        }
        if (type.isEnum()) {
            return true;
        }
        if (type.isPrimitive()) {
            return true;
        }
        return converter.isTransformable(type);
    }

    public XmlConfig getConfig() {
        return config;
    }

    public List<Label> getLabels(MemberContact contact, Annotation label) throws Exception {
        return labelBuilder.getLabels(contact, label);
    }

    /**
     * This is used to determine if the scanned field is assignable to
     * the given type. If the type is primitive then the wrapper class
     * is used to determine if assignment is possible.
     *
     * @param field this is the field that is to be checked
     * @param type  the type that is to be checked against the field
     * @return true if the type is allowed to modify the field
     */
    public static boolean isAssignable(Class field, Class type) {
        // Both sides are boxed before the check, so int and Integer match either way. Example:
        // isAssignable(int.class, Number.class) is true because Number is assignable from Integer.
        if (field.isPrimitive()) {
            field = toWrapperType(field);
        }
        if (type.isPrimitive()) {
            type = toWrapperType(type);
        }
        return type.isAssignableFrom(field);
    }

    public ContactList getFieldContacts(Class type, DefaultType style) throws Exception {
        // Any non-null style selects the field scanner. Its value is not otherwise inspected, and
        // the same holds in getSchemaOf and getContacts.
        if (style != null) {
            return fieldScanner.getFieldContacts(type);
        }
        return defaultScanner.getFieldContacts(type);
    }

    public Label getLabel(MemberContact contact, Annotation label) throws Exception {
        return labelBuilder.getLabel(contact, label);
    }

    public TypeDetail getSchema(Class type) {
        // A null style selects the default scanner.
        return getSchemaOf(type, null);
    }

    public TypeDetail getSchemaOf(Class type, DefaultType style) {
        if (style != null) {
            return fieldScanner.getSchema(type);
        }
        return defaultScanner.getSchema(type);
    }

    public ContactList getContacts(Class type, DefaultType style) throws Exception {
        if (style != null) {
            return fieldScanner.getContacts(type);
        }
        return defaultScanner.getContacts(type);
    }

    public Object readValue(String data, Class type) throws Exception {
        return converter.read(data, type);
    }

    public String writeValue(Object value, Class type) throws Exception {
        return converter.write(value, type);
    }

    public final String getTypeName(Class type) throws Exception {
        // Only one array level is removed: String[] is named after String, but String[][] after
        // String[]. Primitive names are kept, as with int[] giving int, and other names go through
        // NameUtils.toXmlName.
        if (type.isArray()) {
            type = type.getComponentType();
        }
        String name = type.getSimpleName();

        if (type.isPrimitive()) {
            return name;
        }
        return NameUtils.toXmlName(name);
    }
}
