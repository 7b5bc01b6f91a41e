// Stand-in for the Samsung rich notification SDK's com.samsung.android.sdk.richnotification.templates.SrnPrimaryTemplate (vendor download, no registry serves it): the first page of a rich notification.
package com.samsung.android.sdk.richnotification.templates;

public abstract class SrnPrimaryTemplate {
}
