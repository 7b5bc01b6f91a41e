package unnamed

/**
 * The account editing tracker under the name the personal details presenter uses.
 */
typealias TrackingHandler = AccountEditTracker
