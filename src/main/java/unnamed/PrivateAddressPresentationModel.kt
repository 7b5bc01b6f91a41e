package unnamed

/**
 * The private address part of the personal details under the name its country spinner uses.
 */
typealias PrivateAddressPresentationModel = AddressViewModelBinder
