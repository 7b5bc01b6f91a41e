package unnamed;

/**
 * Injector of one Android class's members, typed by that class.
 */
public interface MvpView<P> extends MembersInjector2<P> {

    /**
     * Creates the injector for one instance.
     */
    interface MvpComponent<P> extends MembersInjector2.Callback2<P> {
    }
}
