// Stand-in for the Samsung rich notification SDK's com.samsung.android.sdk.richnotification.actions.SrnHostAction (vendor download, no registry serves it): an action run on the phone.
package com.samsung.android.sdk.richnotification.actions;

import com.samsung.android.sdk.richnotification.SrnAction;
import com.samsung.android.sdk.richnotification.SrnImageAsset;

public class SrnHostAction extends SrnAction {
    private CallbackIntent callbackIntent;
    private SrnImageAsset icon;
    private String toast;

    public SrnHostAction(String label) {
        super(label);
    }

    public void setCallbackIntent(CallbackIntent callbackIntent) {
        this.callbackIntent = callbackIntent;
    }

    public void setIcon(SrnImageAsset icon) {
        this.icon = icon;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }
}
