package unnamed

import android.content.Context

/**
 * Force user to relogin
 */
class ReloginDialogController(context: Context,
                              tag: String = MyHrsPasswordDialogFragment.TAG)
    : DialogRequest(tag, { MyHrsPasswordDialogFragment.newInstance(context) })
