/*
 * Immutable pairing of a name with a producer of fragments.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentSpec implements Command {
    public final String name;

    public final Producer<Fragment> builder;

    public final String getName() {
        return this.name;
    }

    public final Producer<Fragment> getBuilder() {
        return this.builder;
    }

    public FragmentSpec(String name, Producer<? extends Fragment> builder) {
        // Only the builder is null-checked; the name may be null.
        Preconditions2.checkParameterNotNull(builder, "fragmentBuilder");
        this.name = name;
        // The unchecked cast widens the wildcard type, and it holds because the producer only
        // hands out fragments.
        this.builder = (Producer<Fragment>)builder;
    }
}
