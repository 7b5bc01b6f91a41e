package unnamed

/**
 * The task that saves the edited account, under the name the personal details use.
 */
typealias SaveMyHrsAccountTask = SaveChangesInMyHrsProfileTask
