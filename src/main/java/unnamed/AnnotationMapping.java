/*
 * Works out the names and the value converter for one annotated member, using the member, its
 * Label and shared FormatSettings. A type's name comes from a NameAnnotation on the type or on its
 * nearest annotated superclass; if there is none, the simple class name is converted with
 * NameUtils. Entry names come from the label's entry, its override or the member's own name. The
 * converter depends on whether the member carries a ValueAnnotation.
 */
package unnamed;

import java.lang.annotation.Annotation;


public class AnnotationMapping {
    public final Annotation annotation;
    public final AnnotatedMember element;
    public final Label label;
    public final FormatSettings root;

    public AnnotationMapping(AnnotatedMember member, Label label, FormatSettings settings) {
        this.annotation = member.getAnnotation();
        this.element = member;
        this.root = settings;
        this.label = label;
    }

    public AnnotatedMember getElement() {
        return this.element;
    }

    /**
     * Walks from cls up through its superclasses and returns the first name an annotated class
     * yields. It returns null when no class in the chain carries NameAnnotation, and also for a
     * null argument.
     */
    public final String resolveName(Class cls) {
        Class cls2 = cls;
        while (cls2 != null) {
            String findNameInClass = findNameInClass(cls, cls2);
            if (findNameInClass != null) {
                return findNameInClass;
            }
            cls2 = cls2.getSuperclass();
        }
        return null;
    }

    public DependentType getDependency() throws Exception {
        return this.label.getDependent();
    }

    public String getFieldTypeName() throws Exception {
        DependentType dependency = getDependency();
        Class type = dependency.getType();
        // Array fields are named after their component type, so a String[] field resolves as if it
        // were String.
        return resolveTypeName(type.isArray() ? type.getComponentType() : type);
    }

    /**
     * An annotation value selects a NamedValueConverter built from that value and this member.
     * Without one, a DefaultValueConverter that uses only the settings is returned.
     */
    public ValueConverter getConverter() throws Exception {
        String annotationValue = getAnnotationValue();
        if (annotationValue != null) {
            return new NamedValueConverter(annotationValue, this.element, this.root);
        }
        return new DefaultValueConverter(this.root);
    }

    public String getEntryName() throws Exception {
        String entry = this.label.getEntry();
        // Inline labels use the label's entry as it is. Other labels use the override, or the
        // member's name when the override is null or empty.
        return !this.label.isInline() ? resolveOverride() : entry;
    }

    public String getAnnotationValue() throws Exception {
        ValueAnnotation valueAnnotation = this.element.getAnnotation(ValueAnnotation.class);
        return valueAnnotation == null ? null : valueAnnotation.value();
    }

    @Override
    public String toString() {
        return String.format("%s on %s", new Object[]{this.annotation, this.element});
    }

    public final String resolveTypeName(Class cls) throws Exception {
        String resolveName = resolveName(cls);
        // Example: Foo has no NameAnnotation and extends Bar, which is annotated with an empty
        // name. The walk stops at Bar and yields NameUtils.toXmlName("Bar"). If no class in the
        // chain is annotated, Foo's own simple name is converted instead.
        return resolveName != null ? resolveName : NameUtils.toXmlName(cls.getSimpleName());
    }

    public final String resolveOverride() throws Exception {
        String override = this.label.getOverride();
        return !isBlank(override) ? override : this.element.getName();
    }

    public final String findNameInClass(Class<?> cls, Class<?> cls2) {
        String simpleName = cls2.getSimpleName();
        NameAnnotation nameAnnotation = cls2.getAnnotation(NameAnnotation.class);
        if (nameAnnotation == null) {
            return null;
        }
        String name = nameAnnotation.name();
        // An empty annotation name counts as unset, so the annotated class's simple name is
        // converted instead.
        return !isBlank(name) ? name : NameUtils.toXmlName(simpleName);
    }

    /**
     * Only null and zero length count as blank; text made only of whitespace is treated as a real
     * value.
     */
    public boolean isBlank(String str) {
        return str == null || str.length() == 0;
    }
}
