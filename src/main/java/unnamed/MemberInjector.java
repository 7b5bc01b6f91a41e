package unnamed;

/**
 * Members injector of {@code T}: its implementations hold static setters for the fields of T.
 */
public interface MemberInjector<T> extends MembersInjector<T> {
}
