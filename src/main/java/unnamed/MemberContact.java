/*
 * A reflected member contact that also reports the class declaring it.
 */
package unnamed;

/**
 * An annotated field or method of a class.
 */
public interface MemberContact extends AnnotatedMember, Contact {
    Class getDeclaringClass();
}
