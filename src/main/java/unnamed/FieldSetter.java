/*
 * Gives a BindingFragment its binding by assigning the binding field directly. The instance itself
 * holds no state.
 */
package unnamed;

public final class FieldSetter<VB extends PropertyBinder<?>> implements M_b<BindingFragment<VB>> {
    public FieldSetter() {
    }

    /**
     * Overwrites any binding the fragment already holds; a null binding is stored as is.
     */
    public static <VB extends PropertyBinder<?>> void setBindingField(BindingFragment<VB> bindingFragment, VB binding) {
        bindingFragment.binding = binding;
    }

}
