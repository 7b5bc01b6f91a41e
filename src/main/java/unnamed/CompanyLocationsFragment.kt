/*
 * Shows one level of a company-location tree as a list. The path of row indexes chosen so far
 * comes in through the fragment arguments, and the tree helper turns that path into the entries
 * for this level. When a row is clicked, its index is added to a copy of the path, and the entry
 * plus the longer path go to the host's listener. If the level is null or empty, the host activity
 * is closed. The path is only read from arguments, so instances should come from newInstance.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.garnolor.android.R
import com.garnolor.android.common.corporate.dao.CorporateLocations
import java.util.ArrayDeque
import javax.inject.Inject

class CompanyLocationsFragment : BaseFragment3() {
    @Inject
    lateinit var companyLocationsTreeHelper: CompanyLocationsTreeHelper
    @Inject
    lateinit var countrySelectionHelper: CountrySelectionHelper

    private var listener: OnCompanyLocationSelectedListener? = null

    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
        // The listener is only set when the host context implements the interface; otherwise it
        // stays null and row clicks do nothing.
        listener = context as? OnCompanyLocationSelectedListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_company_locations, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments or a missing key give an empty path, which is what the tree helper
        // receives for the top level.
        val positionsBreadCrumbs = arguments?.getSerializable(EXTRA_POSITIONS_BREADCRUMBS) as? ArrayDeque<Int> ?: ArrayDeque()


        val locations = companyLocationsTreeHelper.getLocationTree(positionsBreadCrumbs)
        // A null or empty level closes the whole activity instead of showing an empty list.
        if (locations == null || locations.isEmpty()) {
            activity?.finish()
            return
        }

        view.findViewById<ListView>(R.id.companyLocations)!!.apply {
            adapter = CompanyLocationsAdapter(requireContext(), locations, countrySelectionHelper)
            onItemClickListener = ItemClickListeners.create { _, _, index, _ ->
                val ancestors = ArrayDeque<Int>(positionsBreadCrumbs)
                ancestors.offer(index)

                listener?.onCompanyLocationSelected(locations[index], ancestors)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnCompanyLocationSelectedListener {
        fun onCompanyLocationSelected(company: CorporateLocations, ancestors: ArrayDeque<Int>)
    }

    companion object {
        private const val EXTRA_POSITIONS_BREADCRUMBS = "extra_positions_breadcrumbs"

        /**
         * A null path leaves the key out of the bundle, which onViewCreated reads as an empty
         * path.
         */
        fun newInstance(positionsBreadCrumbs: ArrayDeque<Int>? = null) = CompanyLocationsFragment().apply {
            val args = Bundle()
            if (positionsBreadCrumbs != null) {
                args.putSerializable(EXTRA_POSITIONS_BREADCRUMBS, positionsBreadCrumbs)
            }
            arguments = args
        }
    }
}
