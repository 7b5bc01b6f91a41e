/*
 * Shows the crash report confirmation dialog and passes the user's choice to the App Center
 * Crashes API. Confirming sends the pending reports. Declining reports that choice and, when a
 * context is available, runs a use case that deletes the stored crash attachments. An extra third
 * button is added during view setup when its text is in the saved state; Builder puts that same
 * text into the dialog's arguments.
 */
package com.garnolor.android.common.appcenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.microsoft.appcenter.crashes.Crashes;

import java.io.File;
import java.util.HashMap;

import unnamed.ApplicationComponentHolder;
import unnamed.CrashFileStorage;
import unnamed.DeleteAttachmentUseCase;
import unnamed.FragmentInjector2;
import unnamed.ThirdButtonClickListener;
import unnamed.UseCaseExecutor;

public final class AppCenterSendCrashesDialog extends SimpleDialogFragment {

    public UseCaseExecutor.UseCaseExecutorBuilder useCaseExecutorBuilder;

    public DeleteAttachmentUseCase deleteAttachmentUseCase;

    public UseCaseExecutor useCaseExecutor;

    public HashMap viewCache;

    @Override
    public boolean interceptPositiveButton() {
        // 0 is the Crashes SDK value for sending the pending reports this once.
        Crashes.notifyUserConfirmation(0);
        dismiss();
        return true;
    }

    @Override
    public boolean interceptNegativeButton() {
        // Crash reports are not sent, so the stored attachments get deleted.
        Crashes.notifyUserConfirmation(1);

        final Context context = getContext();
        // Without a context the crash directory cannot be found, so the deletion is skipped, but
        // the dialog still closes.
        if (context != null) {
            final File directory = CrashFileStorage.INSTANCE.getCrashDirectory(context);
            useCaseExecutor.execute(deleteAttachmentUseCase, directory);
        }

        dismiss();
        return true;
    }

    @Override
    public void onAttach(Context context) {
        FragmentInjector2.inject(this,
            ((ApplicationComponentHolder.Provider) null).getInstance());

        // The executor comes from the injected builder, so injection has to run first; the
        // executor is bound to this fragment.
        useCaseExecutor = useCaseExecutorBuilder.build(this);
        super.onAttach(context);
    }

    @Override
    public void setupViews(View rootView, Bundle savedInstanceState) {
        // The third button is only rebuilt from saved state, so on a first showing this block does
        // nothing; the button is added to the button bar before the base setup runs.
        if (savedInstanceState != null) {
            final String buttonText = savedInstanceState.getString("thirdButtonText");
            if (buttonText != null) {
                final LinearLayout buttonList = rootView == null ? null : (LinearLayout) rootView
                    .findViewById(R.id.button_bar);
                if (buttonList != null) {
                    addButton(buttonList, buttonText, new ThirdButtonClickListener(this, rootView));
                }
            }
        }

        super.setupViews(rootView, savedInstanceState);
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown so that cached views are dropped together with the view
        // hierarchy.
        clearViewCache();
    }

    public static final class Builder extends SimpleDialogFragment.AbstractBuilder<AppCenterSendCrashesDialog, Builder> {
        public String thirdButtonText;

        public final Builder setThirdButtonText(String thirdButtonText) {
            this.thirdButtonText = thirdButtonText;

            return this;
        }

        @Override
        public Bundle createArguments() {
            Bundle arguments = super.createArguments();

            // This is the key setupViews looks up; when no text was set, the key is left out
            // entirely.
            if (thirdButtonText != null) {
                arguments.putString("thirdButtonText", thirdButtonText);
            }

            return arguments;
        }

        @Override
        public AppCenterSendCrashesDialog createFragment() {
            return new AppCenterSendCrashesDialog();
        }
    }
}
