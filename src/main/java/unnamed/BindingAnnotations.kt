/*
 * Only a namespace: the private constructor keeps it from being made, and each nested annotation
 * class holds only its parameters. Kotlin keeps annotations at run time unless a retention says
 * otherwise, which is what lets reflection find these. Every id defaults to 0 and every property
 * to an empty string. Several annotations share a parameter shape and differ from one another only
 * by one extra flag.
 */
package unnamed

/**
 * The annotations by which a presentation model or binder ties its methods to views: id (or idName)
 * names the view in the bound layout, property the key under which the registry refreshes it.
 * A getter shows its value in the view, a one-argument setter takes the view's edits, a click
 * method is called from the view. ViewBinder reads them at run time. A method that takes an int
 * position binds the views of one list row.
 */
class BindingAnnotations private constructor() {

    /** Text of a TextView; a String setter takes the edits of an EditText. */
    annotation class PropertyBinding(val id: Int = 0, val property: String = "", val isOptional: Boolean = false)

    /**
     * The only annotation with required, defaulting to true, where PropertyBinding has isOptional,
     * defaulting to false.
     */
    annotation class Text(val id: Int = 0, val property: String = "", val required: Boolean = true)

    annotation class TextBinding(val id: Int = 0, val property: String = "")

    /** Visible or gone. */
    annotation class BooleanBinding(val id: Int = 0, val property: String = "", val withAnimation: Boolean = false, val isOptional: Boolean = false)

    /**
     * Only id and property; unlike BooleanBinding it has no animation flag and no isOptional.
     */
    annotation class BindVisibility(val id: Int = 0, val property: String = "")

    /**
     * Carries withAnimation, default false, as BooleanBinding does, but has no isOptional.
     */
    annotation class VisibilityBinding(val id: Int = 0, val property: String = "", val withAnimation: Boolean = false)

    /**
     * Besides OnClick, the only annotation that takes idName next to the int id; idName is empty
     * by default.
     */
    annotation class Visibility(val id: Int = 0, val idName: String = "", val property: String = "")

    annotation class Visible(val id: Int = 0, val property: String = "")

    annotation class SelectionMarkerBinding(val id: Int = 0, val property: String = "")

    /** Expanded or collapsed jalousie; a boolean setter hears the user expand or collapse it. */
    annotation class AnimatedBinding(val id: Int = 0, val property: String = "", val withAnimation: Boolean = false)

    /** Checked state of a switch, check box or radio button; a boolean setter hears the user toggle it. */
    annotation class SwitchBinding(val id: Int = 0, val property: String = "")

    /**
     * CheckBoxBinding, ToggleBinding and CheckedBinding each take only id and property, the same
     * shape as SwitchBinding.
     */
    annotation class CheckBoxBinding(val id: Int = 0, val property: String = "")

    annotation class ToggleBinding(val id: Int = 0, val property: String = "")

    annotation class CheckedBinding(val id: Int = 0, val property: String = "")

    annotation class ErrorBinding(val id: Int = 0, val property: String = "")

    annotation class ErrorText(val id: Int = 0, val property: String = "")

    annotation class FocusBinding(val id: Int = 0, val property: String = "")

    annotation class Focus(val id: Int = 0, val property: String = "")

    annotation class Enabled(val id: Int = 0, val property: String = "")

    /** Called on a click; singleClickOnly lets a quick second click through only once the first is handled. */
    annotation class ClickBinding(val id: Int = 0, val singleClickOnly: Boolean = false, val isOptional: Boolean = false)

    /**
     * Takes idName next to id; singleClickOnly defaults to false, so unless it is set every click
     * reaches the method.
     */
    annotation class OnClick(val id: Int = 0, val idName: String = "", val singleClickOnly: Boolean = false)

    /**
     * Has the parameters of ClickBinding except isOptional.
     */
    annotation class Click(val id: Int = 0, val singleClickOnly: Boolean = false)

    /**
     * Only an id and no property, so the registry has no key to refresh it by.
     */
    annotation class GroupSelected(val id: Int = 0)

    /**
     * Like GroupSelected, it takes only an id and no property key.
     */
    annotation class LongClickBinding(val id: Int = 0)

    annotation class ContentDescriptionBinding(val id: Int = 0, val property: String = "")

    annotation class TransitionName(val id: Int = 0, val property: String = "")

    annotation class TagBinding(val id: Int = 0, val property: String = "")

    annotation class HintBinding(val id: Int = 0, val property: String = "")

    /** Row count of a list view (a CountedModel), which binds its rows to the model by position. */
    annotation class CountBinding(val id: Int = 0, val property: String = "")

    /**
     * ItemCount, ItemCountBinding and ListCountBinding take the same id and property as
     * CountBinding and nothing more.
     */
    annotation class ItemCount(val id: Int = 0, val property: String = "")

    annotation class ItemCountBinding(val id: Int = 0, val property: String = "")

    annotation class ListCountBinding(val id: Int = 0, val property: String = "")

    /** Drawable resource of an ImageView, or the start drawable of a TextView. */
    annotation class DrawableBinding(val id: Int = 0, val property: String = "")

    annotation class ImageResource(val id: Int = 0, val property: String = "")

    annotation class ImageResourceBinding(val id: Int = 0, val property: String = "")

    annotation class IndexedBinding(val id: Int = 0, val property: String = "")

    /** Image loaded from a URL. */
    annotation class ImageUrlBinding(val id: Int = 0, val property: String = "", val isOptional: Boolean = false)

    /**
     * The same id and property as ImageUrlBinding, but without isOptional.
     */
    annotation class ImageBinding(val id: Int = 0, val property: String = "")

    /** Star category or rating value. */
    annotation class IntBinding(val id: Int = 0, val property: String = "")

    annotation class RatingBinding(val id: Int = 0, val property: String = "")

    annotation class CalendarBinding(val id: Int = 0, val property: String = "")

    /** Price label type (ordinal) of a PriceLabelView, or a string resource of a TextView. */
    annotation class ResourceBinding(val id: Int = 0, val property: String = "")

    annotation class SelectedBinding(val id: Int = 0, val property: String = "")

    /**
     * Selected position of a spinner, or (from a boolean) the selected or checked state of a view; a
     * setter hears the user's choice on a spinner as (position, item).
     */
    annotation class SelectionBinding(val id: Int = 0, val property: String = "")

    annotation class SpinnerValueBinding(val id: Int = 0, val property: String = "")

    annotation class ListSelectionBinding(val id: Int = 0, val property: String = "")

    /** Items of a spinner or a NumberedListLayout. */
    annotation class AdapterBinding(val id: Int = 0, val property: String = "")

    annotation class ListBinding(val id: Int = 0, val property: String = "")

    annotation class PhoneModelBinding(val id: Int = 0, val property: String = "")

    /**
     * The only annotation with a second view id, titleId, which defaults to 0 like id.
     */
    annotation class BindCards(val id: Int = 0, val property: String = "", val titleId: Int = 0)
}
