/*
 * Every label value comes from attribute, which reads an annotation element by name through
 * reflection, so one class serves any annotation type. An element that is missing or has another
 * type gives the default: "" or false.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * The label an annotation gives a member: its name, entry name and inline flag are the
 * annotation's own (name, entry, inline) when it has them.
 */
public class AnnotationLabel implements Label {
    public final MemberContact contact;
    public final Annotation annotation;
    public final XmlConfig config;

    public AnnotationLabel(MemberContact contact, Annotation annotation, XmlConfig config) {
        this.contact = contact;
        this.annotation = annotation;
        this.config = config;
    }

    /**
     * The value of the annotation's element of that name, or null when it has none.
     */
    public Object attribute(String name) {
        // getMethod finds the element's accessor. A missing element throws NoSuchMethodException,
        // which is caught like any other failure, so an annotation with no "entry" element makes
        // getEntry return "".
        try {
            Method method = annotation.annotationType().getMethod(name);
            return method.invoke(annotation);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public DependentType getDependent() {
        // A method contact's dependent class wins when it is set; otherwise the contact's own type
        // is used. The choice is held in a final local so the anonymous DependentType can return
        // it.
        final Class type = contact instanceof MethodContact && ((MethodContact) contact).getDependent() != null
                ? ((MethodContact) contact).getDependent()
                : contact.getType();
        return new DependentType() {
            @Override
            public Class getType() {
                return type;
            }
        };
    }

    @Override
    public String getEntry() {
        Object entry = attribute("entry");
        return entry instanceof String ? (String) entry : "";
    }

    @Override
    public boolean isInline() {
        Object inline = attribute("inline");
        return inline instanceof Boolean && (Boolean) inline;
    }

    @Override
    public String getOverride() {
        Object name = attribute("name");
        return name instanceof String ? (String) name : "";
    }

    @Override
    public String toString() {
        return String.format("%s on %s", annotation, contact);
    }
}
