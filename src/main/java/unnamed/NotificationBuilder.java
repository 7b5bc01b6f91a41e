/*
 * Builds an Android Notification from a push payload in steps that run on a Handler. setCallback
 * stores the receiver and posts message 0. Message 0 resolves a large icon, either starting a
 * download or calling largeIconCallback with null. Message 1 applies defaults, chooses custom
 * collapsed and expanded layouts or base fields and buttons, and passes the result of
 * buildNotification to callback. A static client creator, looked up on construction, can supply
 * the icon, replace the builder or replace the finished notification. Taps on the notification,
 * its dismissal and its buttons go through PendingIntents that carry the payload bundle
 * payload.T().
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.NotificationActionsActivity;
import com.ad4screen.sdk.NotificationActionsReceiver;
import com.ad4screen.sdk.NotificationDismissReceiver;
import com.ad4screen.sdk.R;
import com.ad4screen.sdk.service.modules.push.NotificationClientCreator;

import java.util.List;

public class NotificationBuilder {

	public Context context;
	public NotificationSupport.NotificationBuilder builder;
	public RemoteViews expandedViews;
	public RemoteViews collapsedViews;
	public A4S.SimpleCallback<Notification> callback;
	public Handler handler;
	public com.ad4screen.sdk.service.modules.push.l.f payload;

	public String collapsedTemplate;
	public String style;
	public Bitmap largeIcon;
	public int priority;

	public static NotificationClientCreator clientCreator;

	public NotificationBuilder(Context context, com.ad4screen.sdk.service.modules.push.l.f payload)
	{
		this.context = context;
		this.payload = payload;

		// clientCreator is static and shared by all builders; the lookup runs only while it is
		// null, so a null result means the next builder tries again.
		if (clientCreator == null)
		{
			// We need first to check if there is a client notification creator
			synchronized (NotificationBuilder.class)
			{
				clientCreator = ClientCreatorLoader.b(context);
				if (clientCreator != null)
				{
					Log.info("NotificationBuilder|Use client notification creator class");
				}
			}
		}

		initHandler();

		builder = new NotificationSupport.NotificationBuilder(context);

		// priority is read once here and reapplied by applyTitle, while setBaseFields reads
		// payload.f() again itself.
		priority = payload.f();

		// Only the template names are stored here; isShortTemplateValid, isUnknownStyle and the
		// setup methods resolve them to layout ids later.
		collapsedTemplate = payload.F();
		style = payload.I();
	}

	/**
	 * Init the handler with the current looper
	 */
	public void initHandler()
	{
		// new Handler() binds to the calling thread's Looper, so both message steps run on the
		// thread that built this object, and that thread must have a Looper.
		handler = new NotificationHandler();
	}

	/**
	 * Loads the large icon, then builds the notification and returns it to {@link #callback}
	 */
	protected class NotificationHandler extends Handler
	{
		/**
		 * Callback for largeIcon downloading
		 */
		public A4S.Callback<Bitmap> largeIconCallback = new LargeIconCallback(this, NotificationBuilder.this);

		public NotificationHandler() {}

		/**
		 * Message 0 loads the large icon, message 1 builds the notification and returns it in {@link #callback}
		 */
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				// Only load the large Icon
				case 0:
					// The icon is resolved in this order: a client bitmap, then a client URL, then
					// payload.L(). If a download starts, the method returns early; every other
					// path calls largeIconCallback with null.
					Log.internal("NotificationBuilder|Get a large icon");
					// Get largeIcon
					largeIcon = loadLargeIcon();

					String largeIconUrl = null;

					// No large icon from the client, look for a large icon url
					if (largeIcon == null)
					{
						// Get large icon url
						largeIconUrl = getLargeIconUrl();

						if (largeIconUrl == null)
						{
							// Fall back to the payload's url
							largeIconUrl = payload.L();
						}

						if (!TextUtils.isEmpty(largeIconUrl))
						{
							Log.internal("NotificationBuilder|Use large icon: " + largeIconUrl);
							// Below API 11 downloadLargeIcon returns false, so an icon URL is then
							// treated as if there were none.
							if (downloadLargeIcon(largeIconUrl))
							{
								// Leave out, waiting for largeIcon
								return;
							}
						}
						else
						{
							Log.internal("NotificationBuilder|No large icon, use default one");
						}
					}

					// We don't have to download icon, call directly the callback
					largeIconCallback.onResult(null);
					break;
				// Create notification
				case 1:

					// The short template and the custom style are decided separately. For example,
					// a valid collapsed template with style "BigTextStyle" uses the collapsed
					// RemoteViews, and because the style is not custom it then also sets the base
					// fields and adds buttons.
					Log.internal("NotificationBuilder|Preparing a notification");

					// Default styles
					applyDefaultsOf(NotificationBuilder.this);

					// There is a short template
					boolean setBaseFields = false;
					if (hasValidShortTemplate(NotificationBuilder.this))
					{
						setupCollapsedView();
						builder.b(collapsedViews);
					}
					else
					{
						setBaseFieldsOf(NotificationBuilder.this);
						setBaseFields = true;
					}

					// Check if there is an unknown style
					if (checkUnknownStyle(NotificationBuilder.this))
					{
						setupExpandedView();
						builder.a(expandedViews);
					}
					else
					{
						if (!setBaseFields)
						{
							setBaseFieldsOf(NotificationBuilder.this);
						}

						addButtons();
					}

					// send back the notification
					if (callback!=null)
					{
						Notification notification = notificationOf(NotificationBuilder.this);
						callback.onResult(notification);
					}
					break;
			}
		}

		public final String getLargeIconUrl() {
			String largeIconUrl = null;
			// Both client-creator hooks receive payload.T(), the same bundle that is put into
			// every PendingIntent.
			if(getClientCreator() != null) {
				largeIconUrl = getClientCreator().getLargeIconUrl(context, payload.T());
			}
			return largeIconUrl;
		}

		public final Bitmap loadLargeIcon() {
			Bitmap largeIcon = null;
			if(getClientCreator() != null) {
				largeIcon = getClientCreator().getLargeIcon(context, payload.T());
			}
			return largeIcon;
		}

		public final boolean downloadLargeIcon(String largeIconUrl) {
			boolean downloading;

			if(Build.VERSION.SDK_INT < 11) {
				Log.debug("NotificationBuilder|LargeIcon is not supported on API < 11.. No download needed");
				downloading = false;
			}
			else {
				// The size parameter comes from the screen density bucket; for example, xhdpi
				// sends "48".
				Param iconsize = new Param("iconsize", iconSizeOf(NotificationBuilder.this));

				// Sends the request to download the large icon
				Connectivity.a(com.ad4screen.sdk.s.k.a(context, largeIconUrl, new Param[]{iconsize}), largeIconCallback, true);

				downloading = true;
			}
			return downloading;
		}
	}


	/**
	 * Each call posts a new message 0 and so starts another full build.
	 */
	public void setCallback(A4S.SimpleCallback<Notification> callback)
	{
		this.callback = callback;
		handler.obtainMessage(0).sendToTarget();
	}

	public final String getIconSize()
	{
		// Any bucket not listed below falls to "24"; the others step up by density: hdpi 36, xhdpi
		// 48, xxhdpi 72, xxxhdpi 96.
		com.ad4screen.sdk.w.b.c c = com.ad4screen.sdk.w.b.e(context).R();
		switch (c) {
			default: return "24";
			case hdpi: return "36";
			case xhdpi: return "48";
			case xxhdpi: return "72";
			case xxxhdpi: return "96";
		}
	}

	public void applyTitle(RemoteViews views)
	{
		// Sets the priority each time a RemoteViews is filled; the title is parsed as HTML and
		// left at the layout's own text when payload.l() is null.
		builder.e(priority);
		if (payload.l()!=null) views.setTextViewText(R.id.title, Html.fromHtml(payload.l()));
	}

	/**
	 * Apply default values and force
	 */
	public final void applyDefaults()
	{
		builder.a(true);

		builder.a(payload.D());

		builder.c(payload.J());

		builder.b(payload.q());

		builder.d(payload.b());

		// We set a default intent here
		builder.a(createClickPendingIntent(context, payload));
		// Click and dismiss share request code payload.k() but differ in action and receiver
		// class, so they stay separate PendingIntents.
		builder.b(createDismissPendingIntent(context, payload));

		// 1. Lights
		builder.a(Color.WHITE, 1000, 3000);

		// Set default sound options
		int defaults = 0;

		// 2. Vibrate only if the permission is granted
		if (Connectivity.a(context, android.Manifest.permission.VIBRATE))
		{
			// Vibration is added to the default flags only when the VIBRATE permission is granted.
			defaults |= Notification.DEFAULT_VIBRATE;
		}

		// 3. If not empty, we use the sound feature
		if (!TextUtils.isEmpty(payload.g()))
		{
			if (payload.g().equalsIgnoreCase("none"))
			{
				Log.internal("NotificationBuilder|No sound for this notification");
			}
			else if (payload.g().equalsIgnoreCase("default"))
			{
				defaults |= Notification.DEFAULT_SOUND;
				Log.internal("NotificationBuilder|Use default sound for this notification");
			}
			else
			{
				// Check if the sound name exists in application resources
				int id = context.getResources().getIdentifier(payload.g(), "raw", context.getPackageName());
				// getIdentifier returns 0 when no resource matches.
				if (id > 0)
				{
					// Build the media path
					String path = "android.resource://" + context.getPackageName() + "/" + id;
					Uri sound = Uri.parse(path);
					builder.a(sound, -1);
					Log.internal("NotificationBuilder|Using " + payload.g() + " as notification sound");
				}
				else
				{
					defaults |= Notification.DEFAULT_SOUND;
					Log.error("NotificationBuilder|Could not find " + payload.g() + " in raw folder, we will use default sound instead");
				}
			}
		}

		// Set default for this notification : sound and vibration
		builder.b(defaults);

		// Style settings from payload.E() are applied last, after the intents, lights and sound.
		NotificationStyles.StyleApplier.a(context, builder, payload.E());
	}

	public int getLayoutId(String templateName)
	{
		// A result of 0 means no layout. Case 1 reaches the setup methods only after
		// isShortTemplateValid or isUnknownStyle has found a non-zero id.
		if (TextUtils.isEmpty(templateName))
		{
			return 0;
		}
		String packageName = context.getPackageName();
		int templateId = 0;
		// With the ADM push service, an "_amazon" variant is tried first; for example, "promo"
		// looks for "promo_amazon" and then "promo".
		if (PushServiceResolver.a(context) == com.ad4screen.sdk.service.modules.push.j.a.ADM)
		{
			templateId = context.getResources().getIdentifier(templateName + "_amazon", "layout", packageName);
		}

		if (templateId == 0)
		{
			templateId = context.getResources().getIdentifier(templateName, "layout", packageName);
		}
		return templateId;
	}

	public void setupExpandedView()
	{
		int layoutId = getLayoutId(style);
		expandedViews = new RemoteViews(context.getPackageName(), layoutId);

		Log.internal("NotificationBuilder|Using expanded custom template: " + style);
		if (payload.z()!=null) expandedViews.setTextViewText(R.id.text, Html.fromHtml(payload.z()));
		applyTitle(expandedViews);
	}

	public void setupCollapsedView()
	{
		int layoutId = getLayoutId(collapsedTemplate);
		collapsedViews = new RemoteViews(context.getPackageName(), layoutId);

		Log.internal("NotificationBuilder|Using collapsed custom template: " + collapsedTemplate);
		// The collapsed view takes its text from payload.G(), the same field that setBaseFields
		// passes to c and f.
		if (payload.G()!=null) collapsedViews.setTextViewText(R.id.text, Html.fromHtml(payload.G()));
		applyTitle(collapsedViews);
	}

	public final void setBaseFields()
	{
		Log.internal("NotificationBuilder|Setting base notification fields");

		if (payload.l() != null) builder.d(Html.fromHtml(payload.l()));
		if (payload.G() != null) builder.c(Html.fromHtml(payload.G()));

		builder.a(payload.w());

		// A numeric string sets the count through c(int), and any other text is HTML-parsed and
		// passed to b. An empty or null value resets the count to 0. For example, "3" gives 3 and
		// "new" gives the text "new".
		String mNumber = payload.H();
		if (!TextUtils.isEmpty(mNumber))
		{
			try
			{
				builder.c(Integer.parseInt(mNumber));
			}
			catch (NumberFormatException e)
			{
				CharSequence c = Html.fromHtml(mNumber);
				// Not a number, set it as text
				builder.b(c);
			}
		}
		else
		{
			builder.c(0);
		}

		builder.e(payload.f());

		if (payload.i() != null) builder.e(Html.fromHtml(payload.i()));
		if (payload.G() != null) builder.f(Html.fromHtml(payload.G()));
		// Uses whatever largeIcon holds at the moment setBaseFields runs.
		if (largeIcon != null) builder.b(largeIcon);
	}


	public void addButtons()
	{
		Log.internal("NotificationBuilder|Setting expanded notification fields");

		List<NotificationButton> buttons = payload.C();

		if (buttons!=null && !buttons.isEmpty())
		{
			Log.internal("NotificationBuilder|Adding " + buttons.size() +" buttons to this notification");
			// Button i gets request code payload.k() + i + 1, which never equals k(); for example,
			// k() = 10 gives 11, 12 and so on.
			for (int i=0;i < buttons.size();i++)
			{
				NotificationButton button = buttons.get(i);
				PendingIntent intent = createButtonIntent(context, i, button);
				builder.a(button.a(context), Html.fromHtml(button.d()), intent);
			}
		}
		else
		{
			Log.internal("NotificationBuilder|No buttons for this notification");
		}
	}

	/**
	 * True only for a non-empty name other than BigTextStyle, BigPictureStyle and InboxStyle
	 * that resolves to a layout.
	 */
	public final boolean isUnknownStyle()
	{
		boolean isUnkown = false;

		if (!TextUtils.isEmpty(style))
		{
			if ("BigTextStyle".equals(style) == false && "BigPictureStyle".equals(style) == false && "InboxStyle".equals(style) == false)
			{
				// A custom name with no matching layout logs a warning and counts as not custom,
				// so the base-field path is used instead.
				isUnkown = getLayoutId(style) != 0;
				if (!isUnkown)
				{
					Log.warn("NotificationBuilder|Wrong style provided : " + style + ", will be used default");
				}
			}
		}

		return isUnkown;
	}

	public final boolean isShortTemplateValid()
	{
		boolean hasShortTemplate = false;

		// Same test as isUnknownStyle but without the reserved style names: any non-empty name
		// that resolves to a layout counts.
		if (!TextUtils.isEmpty(collapsedTemplate))
		{
			// Get layout id
			hasShortTemplate = true;
			int layoutId = getLayoutId(collapsedTemplate);

			if (layoutId == 0)
			{
				Log.warn("NotificationBuilder|Wrong short template provided : " + collapsedTemplate + ", will be used default");
				hasShortTemplate = false;
			}
		}

		return hasShortTemplate;
	}

	/**
	 * Builds the notification, letting the client creator modify or replace it
	 */
	public final Notification buildNotification()
	{
		Notification notification = null;

		// The client builder is used only if it returns a non-null notification; otherwise this
		// builder builds it. The client may then replace the result, and a null from either hook
		// keeps the previous value.
		if (clientCreator != null)
		{
			// We check the client notification builder to modify some parameters in client application
			NotificationSupport.NotificationBuilder clientNotificationBuilder = clientCreator.getNotificationBuilder(context, builder, payload.T());
			if (clientNotificationBuilder != null)
			{
				notification = clientNotificationBuilder.a();
			}
		}
		if (notification == null)
		{
			// Fall back to our own notification builder
			notification = builder.a();
		}

		// Check if we have a notification modifier to give to client
		if (clientCreator != null)
		{
			Notification overridedNotification = clientCreator.getNotification(context, notification, payload.T());
			// Check if this notification is used or not
			if (overridedNotification != null)
			{
				notification = overridedNotification;
			}
		}

		return notification;
	}

	public static PendingIntent createClickPendingIntent(Context context, com.ad4screen.sdk.service.modules.push.l.f payload)
	{
		// FLAG_UPDATE_CURRENT refreshes the extras of a matching existing PendingIntent, so the
		// newest payload bundle is the one delivered.
		return PendingIntent.getBroadcast(context, payload.k(), createClickIntent(context, payload.T()), PendingIntent.FLAG_UPDATE_CURRENT);
	}

	/**
	 * This one used to create a notification button
	 */
	public PendingIntent createButtonIntent(Context context, int id, NotificationButton button)
	{
		Intent intent = createActivityIntent(context, button.a(payload));
		return PendingIntent.getActivity(this.context, payload.k() + id + 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	public static PendingIntent createDismissPendingIntent(Context context, com.ad4screen.sdk.service.modules.push.l.f payload)
	{
		return PendingIntent.getBroadcast(context, payload.k(), createDismissIntent(context, payload.T()), PendingIntent.FLAG_UPDATE_CURRENT);
	}

	public static Intent createClickIntent(Context context, Bundle bundle)
	{
		Intent intent = new Intent("com.ad4screen.sdk.notification.action.CLICK");
		intent.setClass(context, NotificationActionsReceiver.class);
		intent.addCategory(context.getPackageName());
		intent.putExtra("com.ad4screen.sdk.extra.GCM_PAYLOAD", bundle);
		return intent;
	}

	public static Intent createDismissIntent(Context context, Bundle bundle)
	{
		Intent intent = new Intent("com.ad4screen.sdk.notification.action.DISMISS");
		intent.setClass(context, NotificationDismissReceiver.class);
		intent.addCategory(context.getPackageName());
		intent.putExtra("com.ad4screen.sdk.extra.GCM_PAYLOAD", bundle);
		return intent;
	}

	public static Intent createActivityIntent(Context context, Bundle bundle)
	{
		Intent intent = new Intent(context, NotificationActionsActivity.class);
		intent.putExtra("com.ad4screen.sdk.extra.GCM_PAYLOAD", bundle);
		return intent;
	}

	public static NotificationClientCreator getClientCreator()
	{
		return clientCreator;
	}

	public static final boolean hasSimpleClassName( NotificationBuilder notificationBuilder, String className )
	{
		return notificationBuilder.getClass().getSimpleName().equals(className);
	}

	/**
	 * These static forwarders are how NotificationHandler calls the outer instance's methods
	 * through NotificationBuilder.this.
	 */
	public static void applyDefaultsOf( NotificationBuilder notificationBuilder )
	{
		notificationBuilder.applyDefaults();
	}

	public static boolean hasValidShortTemplate( NotificationBuilder notificationBuilder )
	{
		return notificationBuilder.isShortTemplateValid();
	}

	public static void setBaseFieldsOf( NotificationBuilder notificationBuilder)
	{
		notificationBuilder.setBaseFields();
	}

	public static boolean checkUnknownStyle( NotificationBuilder notificationBuilder )
	{
		return notificationBuilder.isUnknownStyle();
	}

	public static String iconSizeOf( NotificationBuilder notificationBuilder )
	{
		return notificationBuilder.getIconSize();
	}

	public static Notification notificationOf( NotificationBuilder notificationBuilder )
	{
		return notificationBuilder.buildNotification();
	}

}
