/*
 * Three caches keyed by class hold the type details, the field list and the full list. Each is
 * filled on the first request for a class and reused after that. getContacts builds on
 * getFieldContacts, and both walk from the class up its superclasses, stopping before Object.
 * getLabel decides what counts as annotated for both. With the one-argument constructor, access is
 * null, so only annotated members are taken.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.simpleframework.xml.DefaultType;

/**
 * Finds the members of a class that go to XML: those carrying a Simple XML annotation or, with
 * field access, every field that is neither static nor transient. Results are kept per class.
 */
public class ContactExtractor {
    public static final String LABEL_PACKAGE = "org.simpleframework.xml";

    public final XmlSerializerImpl registry;
    public final DefaultType access;
    public final KeyValueStore<ContactList> fieldCache = new ConcurrentCache<>();
    public final KeyValueStore<ContactList> contactCache = new ConcurrentCache<>();
    public final KeyValueStore<TypeDetail> detailCache = new ConcurrentCache<>();

    public ContactExtractor(XmlSerializerImpl registry) {
        this(registry, null);
    }

    public ContactExtractor(XmlSerializerImpl registry, DefaultType access) {
        this.registry = registry;
        this.access = access;
    }

    /**
     * Built once per class and cached, so later calls return the same TypeDetail.
     */
    public TypeDetail getSchema(Class type) {
        TypeDetail detail = detailCache.get(type);
        if (detail == null) {
            detail = new TypeDetail(type);
            detailCache.put(type, detail);
        }
        return detail;
    }

    /**
     * The fields of the class and its superclasses, the class's own first.
     */
    public ContactList getFieldContacts(Class type) {
        ContactList list = fieldCache.get(type);
        if (list == null) {
            list = new ContactList();
            // Subclass fields come before superclass fields: for A extends B, all of A's fields
            // come first, then all of B's.
            for (Class cls = type; cls != null && cls != Object.class; cls = cls.getSuperclass()) {
                for (Field field : cls.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // Synthetic fields, such as an inner class's reference to its outer instance,
                    // are never taken, annotated or not.
                    if (Modifier.isStatic(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    Annotation label = getLabel(field.getDeclaredAnnotations());
                    // An annotation wins over transient, so an annotated transient field is taken.
                    // An unannotated field needs FIELD access and must not be transient.
                    if (label != null || (access == DefaultType.FIELD && !Modifier.isTransient(modifiers))) {
                        list.add(new FieldContact(field, label));
                    }
                }
            }
            fieldCache.put(type, list);
        }
        return list;
    }

    /**
     * The fields, then the annotated bean methods.
     */
    public ContactList getContacts(Class type) {
        ContactList list = contactCache.get(type);
        if (list == null) {
            list = new ContactList();
            list.addAll(getFieldContacts(type));
            for (Class cls = type; cls != null && cls != Object.class; cls = cls.getSuperclass()) {
                for (Method method : cls.getDeclaredMethods()) {
                    if (Modifier.isStatic(method.getModifiers()) || method.isSynthetic()) {
                        continue;
                    }
                    Annotation[] annotations = method.getDeclaredAnnotations();
                    Annotation label = getLabel(annotations);
                    if (label != null) {
                        MethodInfo info = new MethodInfo(method);
                        // Annotated methods that MethodInfo types as NONE are dropped. Each kept
                        // method carries all its annotations, not only the label.
                        if (info.getMethodType() != MethodType.NONE) {
                            list.add(new AnnotatedMethod(info, label, annotations));
                        }
                    }
                }
            }
            contactCache.put(type, list);
        }
        return list;
    }

    /**
     * The first Simple XML annotation among them, or null.
     */
    public static Annotation getLabel(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            Package labelPackage = annotation.annotationType().getPackage();
            // The package must match exactly, so annotations from sub-packages of
            // org.simpleframework.xml do not count, and an annotation with a null package is
            // skipped.
            if (labelPackage != null && LABEL_PACKAGE.equals(labelPackage.getName())) {
                return annotation;
            }
        }
        return null;
    }
}
