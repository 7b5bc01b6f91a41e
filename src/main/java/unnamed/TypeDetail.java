/*
 * A reflective description of one class for XML mapping. getName reads NameAnnotation and derives
 * an XML name from the simple class name when the annotation's name is empty. getConstructors
 * returns every declared constructor, private ones included.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

/**
 * What a class declares for its XML: its element name, constructors and kind.
 */
public class TypeDetail implements ClassInfo, TypeSource {
    public final Class type;

    public TypeDetail(Class type) {
        this.type = type;
    }

    @Override
    public Class getType() {
        return type;
    }

    /**
     * The name of the class's NameAnnotation (its own name when the annotation gives none), or
     * null without the annotation.
     */
    public String getName() {
        NameAnnotation annotation = (NameAnnotation) type.getAnnotation(NameAnnotation.class);
        if (annotation == null) {
            return null;
        }
        String name = annotation.name();
        return name.length() > 0 ? name : NameUtils.toXmlName(type.getSimpleName());
    }

    @Override
    public Constructor[] getConstructors() {
        return type.getDeclaredConstructors();
    }

    @Override
    public boolean isInstantiable() {
        // Static nested classes and top-level classes need no outer instance, so only non-static
        // member classes are refused. Local and anonymous classes are not member classes, so they
        // pass.
        if (Modifier.isStatic(type.getModifiers())) {
            return true;
        }
        return !type.isMemberClass();
    }

    @Override
    public boolean isPrimitive() {
        // The isAssignableFrom check also catches enum constants with bodies, whose classes are
        // subclasses for which isEnum is false.
        return type.isPrimitive() || type.isEnum() || Enum.class.isAssignableFrom(type);
    }
}
