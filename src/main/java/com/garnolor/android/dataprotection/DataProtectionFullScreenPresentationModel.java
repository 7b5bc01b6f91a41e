/*
 * Forwards the screen's three button clicks, bound by view id name, to the Callbacks that the
 * screen sets; with no callbacks set, a click does nothing. The settings button and the link both
 * end in onFinished, so both reach onSettingsClicked.
 */
package com.garnolor.android.dataprotection;

import com.garnolor.android.common.presentationmodel.PresentationModel;

import unnamed.BindingAnnotations;

/**
 * The full-screen data protection banner: agree, disagree and settings go to the screen's
 * callbacks; the "more information" link opens the data protection settings as well.
 */
public class DataProtectionFullScreenPresentationModel extends PresentationModel<DataProtectionFullScreenPresentationModel.Callbacks> {

    public interface Callbacks {
        void onAgreeClicked();

        void onDisagreeClicked();

        void onSettingsClicked();
    }

    @BindingAnnotations.OnClick(idName = "agreeButton")
    public void onAgreeButtonClicked() {
        if (callbacks != null) {
            callbacks.onAgreeClicked();
        }
    }

    @BindingAnnotations.OnClick(idName = "disagreeButton")
    public void onDisagreeButtonClicked() {
        if (callbacks != null) {
            callbacks.onDisagreeClicked();
        }
    }

    @BindingAnnotations.OnClick(idName = "settingsButton")
    public void onSettingsButtonClicked() {
        // Shares onFinished with the link, so there is a single path to the settings callback.
        onFinished();
    }

    /**
     * The "more information" link was followed: the settings are opened.
     */
    public void onFinished() {
        if (callbacks != null) {
            callbacks.onSettingsClicked();
        }
    }
}
