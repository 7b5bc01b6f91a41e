/*
 * Declares a push messaging client: setup, registration updates, handling of incoming, opened,
 * closed and local notifications, enabling, token access and notification format settings.
 */
package unnamed;

import android.os.Bundle;

public interface PushClient {

	void initialize();

	void updateRegistration(Bundle bundle);

	void handleMessage(Bundle bundle, PushMessageContext context);

	void handleMessage(Bundle bundle);

	void openedPush(Bundle bundle);

	void closedPush(Bundle bundle);

	void handleLocalNotification(String s);

	void setEnabled(boolean enabled);

	boolean isEnabled();

	String getPushToken();

	void refreshPushToken();

	void setFormat(NotificationFormat format);

	void setNotificationClientCreatorClassName(String className);
}
