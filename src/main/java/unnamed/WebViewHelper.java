/*
 * Supplies web-view helpers for API level 17 and up: bitmap blurring through RenderScript, a
 * cached default user agent, and web settings that let media play without a user gesture. The user
 * agent is kept in the UserAgentCache singleton. getDefaultUserAgent fills the cache on first use,
 * either locally or through the Google Play services remote context. updateUserAgent refreshes the
 * cache and may persist the value to shared preferences.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.util.ClientLibraryUtils;
import com.google.android.gms.common.util.SharedPreferencesUtils;

@TargetApi(17)
public class WebViewHelper extends BaseWebViewHelper {

    // The RenderScript blur only accepts radii in (0, 25]; anything else returns the bitmap unchanged.
    @Override
    public final Drawable blurBitmap(Context context, Bitmap toFilter, boolean hasAlpha, float blurRadius) {
        Bitmap blurred;
        Allocation input;
        Allocation output;
        // When hasAlpha is false the bitmap is also returned unblurred, wrapped as a drawable.
        if (!hasAlpha || blurRadius <= 0.0f || blurRadius > 25.0f) {
            return new BitmapDrawable(context.getResources(), toFilter);
        }
        try {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(toFilter, toFilter.getWidth(), toFilter.getHeight(), false);
            blurred = Bitmap.createBitmap(scaledBitmap);
            RenderScript renderScript = RenderScript.create(context);
            // U8_4 elements give four 8-bit channels per pixel for the blur script.
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            input = Allocation.createFromBitmap(renderScript, scaledBitmap);
            output = Allocation.createFromBitmap(renderScript, blurred);
            blurScript.setRadius(blurRadius);
            blurScript.setInput(input);
            // forEach writes the blur into the output allocation, and copyTo moves it back into
            // blurred before the allocations and scripts are destroyed.
            blurScript.forEach(output);
            output.copyTo(blurred);
            input.destroy();
            output.destroy();
            blurScript.destroy();
            renderScript.destroy();
            return new BitmapDrawable(context.getResources(), blurred);
        } catch (RuntimeException e) {
            return new BitmapDrawable(context.getResources(), toFilter);
        }
    }

    @Override
    public final String getDefaultUserAgent(Context context) {
        UserAgentCache cache = UserAgentCache.getInstance();
        // Only an empty or null cached value triggers a lookup; once the value is set, later calls
        // return it without asking the platform again.
        if (TextUtils.isEmpty(cache.userAgent)) {
            Object result;
            // In package-side code the local task runs. Otherwise the remote context is fetched
            // and passed, together with the caller's context, to RemoteUserAgentTask.
            if (ClientLibraryUtils.isPackageSide()) {
                result = TaskRunner.run(context, new LocalUserAgentTask(cache, context));
            } else {
                Context remoteContext = GooglePlayServicesUtilLight.getRemoteContext(context);
                result = TaskRunner.run(context, new RemoteUserAgentTask(cache, remoteContext, context));
            }
            // The task result is cast to String and cached; if it is empty, the next call looks it
            // up again.
            cache.userAgent = (String) result;
        }
        return cache.userAgent;
    }

    @Override
    public final boolean configureWebSettings(Context context, WebSettings webSettings) {
        super.configureWebSettings(context, webSettings);
        // The superclass settings are applied first, and this call then lets media play without a
        // user gesture.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        return true;
    }

    @Override
    public final void updateUserAgent(Context context) {
        UserAgentCache cache = UserAgentCache.getInstance();
        AdLog.log("Updating user agent.");
        String userAgent = WebSettings.getDefaultUserAgent(context);
        // Nothing changes when the platform's current default already equals the cached value.
        if (!userAgent.equals(cache.userAgent)) {
            Context remoteContext = GooglePlayServicesUtilLight.getRemoteContext(context);
            // The value is written only when running package side or when no remote context
            // exists. Without a remote context it is simply applied; package side with a remote
            // context, it is published world-readable.
            if (ClientLibraryUtils.isPackageSide() || remoteContext == null) {
                String storedUserAgent = WebSettings.getDefaultUserAgent(context);
                SharedPreferences.Editor editor = context.getSharedPreferences("admob_user_agent", 0).edit()
                        .putString("user_agent", storedUserAgent);
                if (remoteContext == null) {
                    editor.apply();
                } else {
                    SharedPreferencesUtils.publishWorldReadableSharedPreferences(context, editor, "admob_user_agent");
                }
            }
            // The cache is updated whether or not anything was written to preferences.
            cache.userAgent = userAgent;
        }
        AdLog.log("User agent is updated.");
    }
}
