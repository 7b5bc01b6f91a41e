package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ad4screen.sdk.service.modules.crash.CrashLogJobIntentService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exception handler sending crash information to the {@link CrashLogJobIntentService}
 * and forwarding the exception to the previous default handler.
 */
public class CrashLogHandler implements Thread.UncaughtExceptionHandler {

	public Context context;

	/**
	 * Default {@link Thread.UncaughtExceptionHandler}
	 */
	public Thread.UncaughtExceptionHandler defaultHandler;

	/**
	 * @param context Current context.
	 */
	public CrashLogHandler(final Context context) {
		this.context = context;
		// Captured at construction. Create this before installing it as the default, or it would
		// forward crashes to itself.
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
		String jsonString;

		// Get the current stack trace
		String stackTrace = Log.getStackTraceString(e);
		Log.e("CrashLogHandler", "Stack trace: " + stackTrace);

		// Get all useful data
        com.ad4screen.sdk.w.b config = com.ad4screen.sdk.w.b.e(context);

		// Make the JSON content with all data relative to the crash
		JSONObject content = new JSONObject();
		// Taken before any data is collected, so the plain description is still available if
		// collection fails.
		String fallback = e.toString();

		try
		{
            content.put("os", "android");
            content.put("version", config.K());
            content.put("device", config.J());
            content.put("app", config.c());
			content.put("package", config.E());
			content.put("sdk", config.aa());
            content.put("date", com.ad4screen.sdk.s.k.b());
            content.put("stack", stackTrace);

            jsonString = content.toString();
        }
        catch (JSONException exception)
        {
            // If JSON building fails, a plain-text report with the exception and the stack trace
            // is sent instead.
            jsonString = "android pure crash: " + fallback + "\n" + stackTrace;
        }
        catch (Throwable throwable)
        {
			// Collecting the data failed: send only the exception description, then rethrow
			if (com.ad4screen.sdk.w.b.p(context)) {
				final Intent intent = new Intent();
				intent.putExtra("crashInfo", fallback);
				CrashLogJobIntentService.a(context, intent);
			} else {
				Log.i("CrashLogHandler", "Crash log is not sent, since the option is not activated");
			}
			// On a collection failure the default handler still gets the original crash before
			// that failure is rethrown.
			if (defaultHandler != null) {
				defaultHandler.uncaughtException(thread, e);
			}
			throw throwable;
        }
		// Sending uses the same check as the failure path; when it is off, the report is only
		// logged.
		if (com.ad4screen.sdk.w.b.p(context)) {
			final Intent intent = new Intent();
			intent.putExtra("crashInfo", jsonString);
			CrashLogJobIntentService.a(context, intent);
		} else {
			Log.i("CrashLogHandler", "Crash log is not sent, since the option is not activated");
		}
		// The report is queued first because the default handler usually ends the process.
		if (defaultHandler != null) {
			// Forward the exception to the previous default handler
			defaultHandler.uncaughtException(thread, e);
		}
	}

}
