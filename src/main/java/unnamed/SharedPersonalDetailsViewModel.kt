package unnamed

/**
 * The account editor's view model shared by the parts of the personal details screen.
 */
typealias SharedPersonalDetailsViewModel = MyHrsAccountEditorViewModel
