/*
 * Binds a mask section's view to its presentation model. After the framework's onViewCreated, the
 * subclass's bindView fills a fresh BindingRegistry, the model registers its bindings with it, and
 * refreshAll updates the views. The injected flag makes injection run at most once.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import com.garnolor.android.common.presentationmodel.PresentationModel

/**
 * Base of the sections of the booking mask that are fragments of their own (loyalty, SmartPay,
 * Concur, rate cap, billing address, booking profiles): the view is bound to the model when it is
 * created. A section gives its layout as layoutResource or by overriding getLayoutResId.
 */
abstract class BaseMaskFragment<P : PresentationModel<*>> : PresentationFragment<P>() {

    /** The model under the name the Kotlin sections use. */
    val mainViewModel: P
        get() = getPresentationModel()

    open val layoutResource: Int
        get() = 0

    /**
     * The default of 0 is returned as the layout id unless a section overrides layoutResource or
     * getLayoutResId.
     */
    override fun getLayoutResId(): Int = layoutResource

    private var injected = false

    fun injectMembers() {
        injectDependencies()
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // Set only after the superclass injection returns, so an injection before onAttach keeps
        // onAttach from injecting a second time.
        injected = true
    }

    /** Sections that don't inject themselves before super.onAttach (Concur) are injected here. */
    override fun onAttach(context: Context) {
        if (!injected) {
            injectDependencies()
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new registry for every view creation, so a recreated view never reuses the bindings of
        // an earlier one.
        val registry = ViewBindings.BindingRegistry()
        bindView(view, registry)
        presentationModel.registerBindings(registry)
        registry.refreshAll()
    }
}
