/*
 * Decides whether an app update applies, based on a JSON description fetched from a URL.
 * checkUpdateStatus reads the installed versionCode, fetchUpdateModel downloads the body with
 * fetchBody and maps it to an UpdateModel, and isVersionApplicable tests the version against that
 * model. Any failure is logged and ends as status 1.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.garnolor.android.home.banner.update.UpdateModel;

public final class UpdateChecker {

	public static final boolean isSystemApp(ApplicationInfo appInfo) {
		// Either system flag counts, so an updated preinstalled app also matches.
		return ((appInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0);
	}

	public static final boolean isUpdateCheckEnabled() {
		return true;
	}

	public static final String fetchBody(final String url) throws Exception {
		final okhttp3.OkHttpClient client = OkHttpClientFactory.getInstance().getClient();
		final HttpRequest.Builder builder = new HttpRequest.Builder();
		builder.url(url);
		builder.get();

		final okhttp3.ResponseBody body = FirebasePerfOkHttpClient.<okhttp3.Response>execute(client.newCall(builder.build().request)).body();

		// The whole body is read into a string before it is closed.
		final String result = body == null ? null : body.string();

		if (body != null)
			body.close();

		return result;
	}

	// Returns 1 when no update applies, 2 for an optional update and 3 for a blocking update.
	public static final int checkUpdateStatus(final String url, final Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			UpdateModel updateModel = fetchUpdateModel(url);

			if (isVersionApplicable(packageInfo.versionCode, updateModel)) {
				if (updateModel.isBlockingUpdate())
					return 3;
				return 2;
			}
		} catch (Exception e) {
			DebugLog.logErrorWithThrowable("Update/Movement", "Couldn't find package information in PackageManager", e);
		}
		return 1;
	}

	public static final UpdateModel fetchUpdateModel(String url) {
		// Stays null on any fetch or parse error; isVersionApplicable treats null as not
		// applicable.
		UpdateModel updateModel = null;
		try {
			String jsonString = fetchBody(url);
			DebugLog.logDebug("Update/Movement", String.format("JSON read from %s: '%s'", url, jsonString));
			updateModel = JsonMapper.getInstance().fromJson(jsonString, UpdateModel.class);
		} catch (Exception e) {
			DebugLog.logErrorWithThrowable("Update/Movement", "Problem while fetching/parsing update response", e);
		}
		return updateModel;
	}

	public static final boolean isVersionApplicable(int currentVersionCode, UpdateModel model) {
		if (model == null)
			return false;

		int minVersion = model.getVersionMin();
		int maxVersion = model.getVersionMax();

		// A maximum of -1 means every version below model.getVersion(). Example: version 40 with
		// min 30 gives the range 30 to 39.
		if (maxVersion == -1)
			maxVersion = model.getVersion() - 1;

		// The range counts only when max is positive and not below min and min is at least -1.
		// Example: versionCode 35 with range 30 to 39 is in range.
		boolean inRange = maxVersion > 0 && minVersion >= -1 && maxVersion >= minVersion && (currentVersionCode >= minVersion && currentVersionCode <= maxVersion);
		// The includes list admits versions outside the range, and the excludes list overrides
		// both. Example: 35 in range but excluded gives false.
		boolean included = model.getVersionIncludes().contains(currentVersionCode);
		boolean excluded = model.getVersionExcludes().contains(currentVersionCode);

		return (inRange || included) && !excluded;
	}
}
