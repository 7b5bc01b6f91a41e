/*
 * Hands out a fresh ChildComponent.Builder on every get(), created as an inner
 * ChildComponentBuilder of the held CoreComponentImpl.
 */
package unnamed;

public class ChildComponentBuilderProvider implements wdc<ChildComponent.Builder> {

    public final CoreComponentImpl coreComponentImpl;

    public ChildComponentBuilderProvider(CoreComponentImpl coreComponentImpl) {
        this.coreComponentImpl = coreComponentImpl;
    }

    @Override
    public ChildComponent.Builder get() {
        return coreComponentImpl.new ChildComponentBuilder(null);
    }
}
