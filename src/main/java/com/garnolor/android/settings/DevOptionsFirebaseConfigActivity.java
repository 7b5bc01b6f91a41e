/*
 * Lists every remote config key and value on a developer screen and lets the user force a refetch.
 * onCreate loads the values once. The refetch button runs a forced fetch in the background, and
 * its result callback reloads the values. Both requests are created through ConfigManager and
 * executed under TAG. The activity attaches itself under that TAG in onResume and detaches in
 * onPause. Result callbacks receive the activity as an argument rather than capturing it.
 */
package com.garnolor.android.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garnolor.android.R;

import java.util.Map;

import unnamed.ThrottleKt;
import unnamed.RemoteConfigHelper;
import unnamed.HtmlSpanUtils;
import unnamed.ClickListeners;
import unnamed.ConfigManager;
import unnamed.ConfigRequest;

@SuppressLint("ActivityBaseClass")
public class DevOptionsFirebaseConfigActivity extends AppCompatActivity {

    /**
     * Used both as the ConfigManager attach/detach key and as the tag passed to each execute call.
     */
    public static final String TAG = "DevOptionsFirebaseConfigActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dev_options_firebase_values_activity);
        setUpToolbar();
        getAllFirebaseValues();

        findViewById(R.id.forceRefetchButton).setOnClickListener(ClickListeners.wrap(v -> fetchRemoteConfig()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity inside the runWithoutThrottle block, and the method
        // itself returns false whatever the block returns.
        ThrottleKt.runWithoutThrottle(() -> {
            if (item.getItemId() == android.R.id.home) {
                finish();
            }
            return super.onOptionsItemSelected(item);
        });

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the attach in onResume, so the activity is registered only while it is in the
        // foreground.
        ConfigManager.detach(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        ConfigManager.attach(TAG, this);
    }

    public final void setUpToolbar() {
        Toolbar toolbar;
        toolbar = findViewById(R.id.hrs_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.DevOptions_Firebase_RemoteConfigValues);
        }
    }

    public final void fetchRemoteConfig() {
        // The request takes no input and yields no result; the name string identifies it to
        // ConfigManager.
        ConfigRequest<DevOptionsFirebaseConfigActivity, Void, Void> request = ConfigManager.create(this, "fetchRemoteConfig", DevOptionsFirebaseConfigActivity.class, Void.class);

        // The task returns null because the result type is Void; its only job is the forced fetch.
        request.setBackgroundTask((context, input, errorHandler) -> {
            RemoteConfigHelper.forceFetch();
            return null;
        });
        // The callback uses the activity passed in, not this, then reloads so the list shows the
        // freshly fetched values.
        request.setResultCallback((activity, nothing) -> {
            Toast.makeText(activity, R.string.DevOptions_Firebase_RemoteConfigFetched, Toast.LENGTH_SHORT).show();
            activity.getAllFirebaseValues();
        }).execute(null, TAG);
    }

    public final void getAllFirebaseValues() {
        // The result is a raw Map that is handed to displayValues, which reads it as String keys
        // and String values.
        ConfigRequest<DevOptionsFirebaseConfigActivity, Void, Map> request = ConfigManager.create(this, "getAllFirebaseValues", DevOptionsFirebaseConfigActivity.class, Void.class);
        request.setBackgroundTask((context, input, errorHandler) -> RemoteConfigHelper.getAllValues());
        request.setResultCallback(DevOptionsFirebaseConfigActivity::displayValues).execute(null, TAG);
    }

    /**
     * Renders one bullet line per entry, with the key in bold. For example {"a" = "1"} becomes
     * "&#149; <b>a</b> : 1<br />". An empty map leaves the text view empty.
     */
    public final void displayValues(Map<String, String> map) {
        TextView textView = findViewById(R.id.firebaseValuesTextView);

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            sb.append("&#149; <b>")
                .append(entry.getKey())
                .append("</b>")
                .append(" : ")
                .append(entry.getValue())
                .append("<br />");
        }

        // The assembled markup is turned into styled text, so the bold tags and line breaks render
        // instead of appearing as text.
        textView.setText(HtmlSpanUtils.fromHtml(sb.toString()));
    }
}
