package unnamed

/**
 * The view binder property that notifies on assignment, under the name the personal details
 * binder uses.
 */
typealias ChangeNotifyingProperty<T> = PropertyDelegate<T>
