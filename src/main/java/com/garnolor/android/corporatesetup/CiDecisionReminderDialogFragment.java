/*
 * Shows a reminder dialog with a checkbox for a pending corporate (CI) configuration, stores the
 * user's choice when the dialog closes, and can open CorporateConfigurationActivity with the
 * customer data. FragmentBuilder puts the customer name, main customer id, verify bytes and
 * after-login flag into the argument bundle under the "arg.ci_*" keys. launchConfiguration reads
 * those keys back and copies the values into intent extras named by the KEY_CI_* constants of
 * CorporateConfigurationProcessManager. bindViews must run before onDismiss, because onDismiss
 * uses the context and checkbox it caches.
 */
package com.garnolor.android.corporatesetup;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleCheckboxDialogFragment;

import unnamed.CorporateConfigurationPreferences;

public class CiDecisionReminderDialogFragment extends SimpleCheckboxDialogFragment {

    /**
     * Both fields are set in bindViews and read in onDismiss; if the dialog were dismissed before
     * bindViews ran, they would still be null.
     */
    public Context appContext;
    public CheckBox checkBox2;

    @Override
    public void bindViews(View dialogLayout) {

        appContext = getContext().getApplicationContext();
        checkBox2 = (CheckBox) dialogLayout.findViewById(R.id.checkbox);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        super.onDismiss(dialog);

        // A new preferences object is built on every dismiss. maybeShowResumeDialog in the process
        // manager reads the same preferences type, through isAskForConfiguration and
        // isAskedInInstance, to decide whether to offer this dialog again.
        CorporateConfigurationPreferences
                configurationPreferences = new CorporateConfigurationPreferences(appContext);

        // We have asked in the current app instance.
        configurationPreferences.setAskedInInstance(true);

        if (checkBox2.isChecked()) {
            // Clear config preferences to disable asking
            configurationPreferences.reset();
        } else {
            // Save config preferences if not disabled to ask later
            configurationPreferences.savePreferences();
        }
    }

    @Override
    public void onCancelClicked() {
        dismiss();
    }

    @Override
    public void launchConfiguration() {
        // get context that started the process
        Activity context = getActivity();

        // These keys must match the ones written by FragmentBuilder.createArguments. A missing
        // string key gives null, and a missing boolean gives false, so an unset builder field
        // reaches the activity as null or false.
        String ciName = getArguments().getString("arg.ci_customer_name");
        String mainKey = getArguments().getString("arg.ci_main_customer_id");
        byte[] verify = getArguments().getByteArray("arg.ci_verify");
        boolean isAfterLogin = getArguments().getBoolean("arg.ci_is_after_login");

        Intent corporateActivityIntent = new Intent(context, CorporateConfigurationActivity.class);
        corporateActivityIntent.putExtra(CorporateConfigurationProcessManager.KEY_CI_NAME, ciName);
        corporateActivityIntent.putExtra(CorporateConfigurationProcessManager.KEY_CI_MAIN_KEY, mainKey);
        corporateActivityIntent.putExtra(CorporateConfigurationProcessManager.KEY_CI_VERIFY, verify);
        corporateActivityIntent.putExtra(CorporateConfigurationProcessManager.KEY_CI_IS_AFTER_LOGIN, isAfterLogin);

        context.startActivity(corporateActivityIntent);
        // Dismissing after startActivity also runs onDismiss, so the checkbox choice is recorded
        // on this path too.
        dismiss();
    }


    /* ***************************************************************************************** */
    /*  Util classes
    /* ***************************************************************************************** */
    public static class FragmentBuilder extends SimpleCheckboxDialogFragment.Builder {

        /**
         * These stay null or false until their setters are called; createArguments writes them
         * unchanged.
         */
        public String id;
        public String name;
        public byte[] verify;
        public boolean isAfterLogin;

        public FragmentBuilder setVerify(byte[] verify) {
            this.verify = verify;
            return this;
        }

        public FragmentBuilder setAfterLogin(boolean afterLogin) {
            isAfterLogin = afterLogin;
            return this;
        }

        public FragmentBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public FragmentBuilder setId(String id) {
            this.id = id;
            return this;
        }

        @Override
        public SimpleCheckboxDialogFragment createFragment() {
            return new CiDecisionReminderDialogFragment();
        }

        @Override
        public Bundle createArguments() {
            // Starting from the superclass bundle keeps the base dialog's own arguments next to
            // the CI values.
            Bundle arguments = super.createArguments();

            arguments.putString("arg.ci_customer_name", name);
            arguments.putString("arg.ci_main_customer_id", id);
            arguments.putByteArray("arg.ci_verify", verify);
            arguments.putBoolean("arg.ci_is_after_login", isAfterLogin);

            return arguments;
        }

    }

}
