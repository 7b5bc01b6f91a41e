/*
 * Requests a confirm dialog about editing the account under a fixed tag; the builder lambda
 * captures the context and reads the strings when it runs, with close as positive and cancel as
 * negative.
 */
package unnamed

import android.content.Context
import com.garnolor.android.R
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment

class EditAccountDialog(context: Context) : DialogRequest(TAG, {
    SimpleDialogFragment.Builder()
        .setTitle(context.getString(R.string.MyHRS_Account_Edit_Dialog_Title))
        .setMessage(context.getString(R.string.MyHRS_Account_Edit_Dialog_Text))
        .setPositiveButtonText(context.getString(R.string.edit_profile_cancel_edit_button_close))
        .setNegativeButtonText(context.getString(R.string.edit_profile_cancel_edit_button_cancel))
        .enableWrapContent()
        .build()
}) {
    companion object {

        const val TAG = "EDIT_DIALOG_TAG"
    }
}
