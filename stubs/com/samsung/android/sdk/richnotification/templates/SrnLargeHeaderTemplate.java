// Stand-in for the Samsung rich notification SDK's com.samsung.android.sdk.richnotification.templates.SrnLargeHeaderTemplate (vendor download, no registry serves it): a first page showing one large image.
package com.samsung.android.sdk.richnotification.templates;

import com.samsung.android.sdk.richnotification.SrnImageAsset;

public class SrnLargeHeaderTemplate extends SrnPrimaryTemplate {
    private SrnImageAsset backgroundImage;

    public SrnLargeHeaderTemplate() {
    }

    public void setBackgroundImage(SrnImageAsset backgroundImage) {
        this.backgroundImage = backgroundImage;
    }
}
