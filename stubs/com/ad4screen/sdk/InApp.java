// Stand-in for the push/marketing SDK's in-app message handle com.ad4screen.sdk.InApp.
package com.ad4screen.sdk;

public class InApp {

    private final String id;
    private final String clickZone;

    public InApp(String id, String clickZone) {
        this.id = id;
        this.clickZone = clickZone;
    }

    public String getId() {
        return id;
    }

    public String getClickZone() {
        return clickZone;
    }
}
