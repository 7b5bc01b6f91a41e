// Stand-in for the Samsung rich notification SDK's com.samsung.android.sdk.richnotification.templates.SrnStandardSecondaryTemplate (vendor download, no registry serves it): a detail page of title, sub-header and body.
package com.samsung.android.sdk.richnotification.templates;

public class SrnStandardSecondaryTemplate extends SrnSecondaryTemplate {
    private String title;
    private String subHeader;
    private String body;

    public SrnStandardSecondaryTemplate() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubHeader(String subHeader) {
        this.subHeader = subHeader;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
