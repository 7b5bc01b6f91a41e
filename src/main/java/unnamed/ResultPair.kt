package unnamed

/**
 * The outcome of a call under the name the account's use cases give it.
 */
typealias ResultPair<S, F> = ResultBase<S, F>
