/*
 * Turns one booked flag into two title strings and a numbered step list for the screen. Each
 * getter reads isSmarthotelBooked and is annotated with its view id and the same property key,
 * which the flag's delegate notifies on every change.
 */
package unnamed

import com.garnolor.android.R
import com.garnolor.android.common.widget.NumberedListLayout
import unnamed.BindingAnnotations.ListBinding
import unnamed.BindingAnnotations.PropertyBinding

class SmarthotelInformation : BaseBindingPresenter() {

    // Notifies every bound property key whenever the value changes
    var isSmarthotelBooked by PropertyDelegate<Boolean> {
        // The array holds one key because all three bindings below name it, so a single
        // notification covers both titles and the list.
        arrayOf("PROPERTY_IS_SMARTHOTEL_BOOKED").forEach { key -> notifyPropertyChanged(key) }
    }

    @PropertyBinding(id = R.id.labelFirstTitle, property = "PROPERTY_IS_SMARTHOTEL_BOOKED")
    fun getFirstTitle() =
        context.getString(if (isSmarthotelBooked) R.string.smarthotel_information_booked_benefits_title else R.string.smarthotel_information_benefits_title)

    @PropertyBinding(id = R.id.labelSecondTitle, property = "PROPERTY_IS_SMARTHOTEL_BOOKED")
    fun getSecondTitle() =
        context.getString(if (isSmarthotelBooked) R.string.smarthotel_information_next_title else R.string.smarthotel_information_how_to_title)

    /**
     * Booked gives three next steps, otherwise four how-to steps, so the list length changes with
     * the flag.
     */
    @ListBinding(id = R.id.rowArrangementAmenities, property = "PROPERTY_IS_SMARTHOTEL_BOOKED")
    fun getHowToList(): List<NumberedListLayout.Item> = if (isSmarthotelBooked) listOf(
        NumberedListLayout.Item(R.string.smarthotel_information_next_step_1),
        NumberedListLayout.Item(R.string.smarthotel_information_next_step_2),
        NumberedListLayout.Item(R.string.smarthotel_information_next_step_3)
    ) else listOf(
        NumberedListLayout.Item(R.string.smarthotel_information_how_to_step_1),
        NumberedListLayout.Item(R.string.smarthotel_information_how_to_step_2),
        NumberedListLayout.Item(R.string.smarthotel_information_how_to_step_3),
        NumberedListLayout.Item(R.string.smarthotel_information_how_to_step_4)
    )
}
