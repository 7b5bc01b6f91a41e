/*
 * Decides whether a constructor can be used to build an object and lists the keys of its
 * arguments. isValid asks ContactExtractor for each parameter's label. getCandidates then records
 * every parameter's type in the shared ParameterMap under its key, and returns one
 * ConstructorCandidate that holds the keys in parameter order.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a constructor for what it can build from: it is valid when it takes no parameters or each
 * parameter carries a Simple XML annotation. Each parameter is entered into the shared parameter map
 * under its annotation's name (its position when there is none).
 */
public class CandidateBuilder {
    public final Constructor factory;
    public final ParameterMap parameters;
    public final XmlSerializerImpl registry;

    public CandidateBuilder(Constructor factory, ParameterMap parameters, XmlSerializerImpl registry) {
        this.factory = factory;
        this.parameters = parameters;
        this.registry = registry;
    }

    /**
     * Fails on the first parameter with no label; with zero parameters the loop never runs and the
     * result is true.
     */
    public boolean isValid() {
        for (Annotation[] annotations : factory.getParameterAnnotations()) {
            if (ContactExtractor.getLabel(annotations) == null) {
                return false;
            }
        }
        return true;
    }

    public List<ConstructorCandidate> getCandidates() {
        Annotation[][] annotations = factory.getParameterAnnotations();
        Class[] types = factory.getParameterTypes();
        List<Object> keys = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            Annotation label = ContactExtractor.getLabel(annotations[i]);
            // The position is the default key, so a parameter without a usable name still gets a
            // distinct one; e.g. (String named "id", int with an empty name) gives keys ["id", 1].
            Object key = i;
            if (label != null) {
                try {
                    // Reads name() reflectively because the label may be any annotation type; a
                    // type without such a method throws, and the catch below handles it.
                    Object name = label.annotationType().getMethod("name").invoke(label);
                    if (name instanceof String && ((String) name).length() > 0) {
                        key = name;
                    }
                } catch (Exception e) {
                    // An annotation without a name is keyed by the position.
                }
            }
            parameters.put(key, types[i]);
            keys.add(key);
        }
        List<ConstructorCandidate> candidates = new ArrayList<>();
        candidates.add(new ConstructorCandidate(factory, keys));
        return candidates;
    }
}
