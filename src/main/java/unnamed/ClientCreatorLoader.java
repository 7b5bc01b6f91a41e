/*
 * Reads a class name from the app's own manifest meta-data and instantiates that class
 * reflectively as the notification client creator. Every failure path returns null: an unknown
 * package, missing meta-data, a class that can't be loaded or built, or an object of the wrong
 * type. Only the package lookup and the reflective step are logged.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.service.modules.push.NotificationClientCreator;

/**
 * Loads the app's NotificationClientCreator: the class the app's manifest names under the
 * meta-data com.ad4screen.notification.clientcreator; null when it names none.
 */
public final class ClientCreatorLoader {

    public static final String META_DATA = "com.ad4screen.notification.clientcreator";

    private ClientCreatorLoader() {
    }

    public static NotificationClientCreator b(Context context) {
        String className = null;
        try {
            // GET_META_DATA is needed here; without it the returned ApplicationInfo carries no
            // metaData bundle.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            className = meta != null ? meta.getString(META_DATA) : null;
        } catch (PackageManager.NameNotFoundException e) {
            Log.error("ClientCreatorLoader|Package not found", e);
        }
        if (className == null) {
            return null;
        }
        try {
            Object creator = Class.forName(className).getDeclaredConstructor().newInstance();
            // An object of another type gives null without a log entry.
            return creator instanceof NotificationClientCreator ? (NotificationClientCreator) creator : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.error("ClientCreatorLoader|Could not create " + className, e);
            return null;
        }
    }
}
