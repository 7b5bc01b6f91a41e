package unnamed

import android.content.Context

/**
 * Force user to relogin
 */
class ReloginDialogController(context: Context,
                              tag: String = ReloginDialogFragment.TAG)
    : DialogRequest(tag, { ReloginDialogFragment.newInstance(context) })
