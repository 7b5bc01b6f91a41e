// Stand-in for Play services' CampaignTrackingReceiver: receives install referrer broadcasts; there is no analytics service here to hand them to.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
