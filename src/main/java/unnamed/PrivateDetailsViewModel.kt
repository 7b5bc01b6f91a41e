package unnamed

/**
 * The private details part of the personal details screen under the name its fragment uses.
 */
typealias PrivateDetailsViewModel = PersonalDetailsViewModel2
