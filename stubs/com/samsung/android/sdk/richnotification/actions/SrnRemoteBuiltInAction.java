// Stand-in for the Samsung rich notification SDK's com.samsung.android.sdk.richnotification.actions.SrnRemoteBuiltInAction (vendor download, no registry serves it): an action the wearable runs itself.
package com.samsung.android.sdk.richnotification.actions;

import android.net.Uri;

import com.samsung.android.sdk.richnotification.SrnAction;

public class SrnRemoteBuiltInAction extends SrnAction {

    public enum OperationType {
        CALL
    }

    private OperationType type;
    private Uri data;

    public SrnRemoteBuiltInAction(String label) {
        super(label);
    }

    public void setType(OperationType type) {
        this.type = type;
    }

    public void setData(Uri data) {
        this.data = data;
    }
}
