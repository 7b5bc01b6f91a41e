/*
 * Confirmation dialog for applying a corporate configuration from a customer name, key and
 * verification bytes. newInstance picks the title and button labels by whether the user is already
 * logged in and stores all inputs in the arguments, and setupViews then turns the name into the
 * question text. Confirming clears the stored preferences through the process manager and opens
 * CorporateConfigurationActivity with the same values; either button dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.corporatesetup.CorporateConfigurationActivity;
import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager;

/**
 * Dialog for corporate configuration handling.
 */
public class CorporateConfigDialog extends SimpleDialogFragment {

    public CorporateConfigurationProcessManager processManager;
    public TrackingManager tracker;

    /**
     * alreadyLoggedIn chooses the replace-configuration title with Yes/No buttons; otherwise the
     * dialog gets the plain configuration title with Cancel/OK buttons.
     */
    public static CorporateConfigDialog newInstance(Context context, String name, String key, byte[] verify, boolean alreadyLoggedIn) {
        CorporateConfigDialog dialog = new CorporateConfigDialog();
        Bundle args = new Bundle();
        if (alreadyLoggedIn) {
            args.putString("arg_title", context.getString(R.string.Ci_ReplaceConfig_Title));
            args.putString("arg_neg_button_text", context.getString(R.string.Dialog_Button_No));
            args.putString("arg_pos_button_text", context.getString(R.string.Dialog_Button_Yes));
        } else {
            args.putString("arg_title", context.getString(R.string.Ci_Config_Title));
            args.putString("arg_neg_button_text", context.getString(R.string.Menu_Cancel));
            args.putString("arg_pos_button_text", context.getString(R.string.Dialog_okButton));
        }

        args.putString("customerName", name);
        args.putString("customerKey", key);
        args.putByteArray("verify", verify);
        args.putBoolean("alreadyLoggedIn", alreadyLoggedIn);

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public boolean interceptNegativeButton() {
        dismiss();

        return true;
    }

    @Override
    public boolean interceptPositiveButton() {
        // Without arguments nothing is cleared or started, and the dialog only closes.
        if (getArguments() != null) {
            processManager.clearPreferences(getActivity());
            // The extras are renamed on the way: customerName becomes ciName, customerKey becomes
            // ciMainKey and verify becomes ciVerify.
            Intent i = new Intent(getActivity(), CorporateConfigurationActivity.class);
            i.putExtra("ciName", getArguments().getString("customerName"));
            i.putExtra("ciMainKey", getArguments().getString("customerKey"));
            i.putExtra("ciVerify", getArguments().getByteArray("verify"));
            getActivity().startActivity(i);
        }

        dismiss();

        return true;
    }

    @Override
    public void onAttach(Context context) {
        ApplicationComponentHolder.Provider2 provider = null;
        ComponentInjector.inject(this, provider.getInstance());

        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports the screen each time the dialog resumes, not only when it is first shown.
        tracker.trackScreen("Corporate Configuration", getActivity());
    }

    @Override
    public void setupViews(View rootView, Bundle data) {
        if (data != null) {
            // A missing name falls back to empty text, and the message variant follows the same
            // alreadyLoggedIn flag that chose the title.
            String name = data.getString("customerName", "");
            if (data.getBoolean("alreadyLoggedIn", false)) {
                data.putString("arg_message", getString(R.string.Ci_ReplaceConfig_Setup_Question_Message, name));
            } else {
                data.putString("arg_message", getString(R.string.Ci_Config_Setup_Question_Message, name));
            }
        }

        // arg_message is added to data before the base setupViews receives it.
        super.setupViews(rootView, data);
    }

}
