/*
 * Exposes the editor composite and a profile loaded once, plus whether that profile is non-null.
 */
package unnamed

import javax.inject.Inject

class MyHrsAccountEditorViewModel @Inject constructor(
    val composite: MyHrsAccountEditorComposite,
    getMyHrsProfileUseCase: GetMyHrsProfileUseCase
): CoroutineViewModel() {

    val profile = launchAndObserve(getMyHrsProfileUseCase.toOneTimeTask())

    val hasProfile = profile.map{ it != null }
}
