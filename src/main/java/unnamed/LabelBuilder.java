/*
 * Turns an annotation on a member into labels. getLabels reads the annotation's value() by
 * reflection: an array of annotations gives one label per element, all sharing the same member,
 * and anything else gives one label for the annotation itself.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes the labels of annotated members; a union annotation (one holding several annotations
 * in its value) gives a label for each one it holds.
 */
public class LabelBuilder {
    public final XmlConfig config;

    public LabelBuilder(XmlConfig config) {
        this.config = config;
    }

    public Label getLabel(MemberContact contact, Annotation annotation) {
        return new AnnotationLabel(contact, annotation, config);
    }

    /**
     * Example: a value() holding two annotations gives two labels; an empty array gives an empty
     * list, not a label for the outer annotation.
     */
    public List<Label> getLabels(MemberContact contact, Annotation annotation) {
        List<Label> labels = new ArrayList<>();
        Annotation[] entries = getEntries(annotation);
        if (entries == null) {
            labels.add(getLabel(contact, annotation));
        } else {
            for (Annotation entry : entries) {
                labels.add(getLabel(contact, entry));
            }
        }
        return labels;
    }

    public static Annotation[] getEntries(Annotation annotation) {
        try {
            // An annotation without value() throws NoSuchMethodException, which ends up as null
            // below.
            Object value = annotation.annotationType().getMethod("value").invoke(annotation);
            // A value() of any other type, such as a string, also counts as no entries.
            return value instanceof Annotation[] ? (Annotation[]) value : null;
        } catch (Exception e) {
            // Any reflective failure makes the annotation count as plain.
            return null;
        }
    }
}
