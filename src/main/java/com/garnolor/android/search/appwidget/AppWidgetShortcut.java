/*
 * Home-screen shortcut widget. When widgets are deleted, it removes each one's stored shortcut
 * configuration. On update it builds the shortcut layout for every widget id. With a saved
 * configuration, the view gets a click intent built from it, its label and an icon looked up by
 * resource name. Without one, it only gets a click intent built from the widget id.
 */
package com.garnolor.android.search.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.res.Resources;
import android.widget.RemoteViews;

import com.garnolor.android.R;

import unnamed.ShortcutIntentFactory;

public class AppWidgetShortcut extends AppWidgetProvider {

	@Override
	public void onDeleted(Context context, final int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
		if (appWidgetIds != null) {
			for (int i : appWidgetIds) {
				ShortcutIntentFactory.deleteConfiguration(context, i);
			}
		}
	}

	@Override
	public void onUpdate(Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		if (appWidgetIds != null) {
			for (final int id : appWidgetIds) {
				final RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.app_widget_shortcut);
				final AppShortcutConfigurationState configuration = ShortcutIntentFactory.loadConfiguration(context, id);
				if (configuration != null) {
					// The widget id is the request code, so each widget keeps its own
					// PendingIntent; FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
					final PendingIntent pendingIntent = PendingIntent.getActivity(context, id,
							ShortcutIntentFactory.createIntent(context, configuration), PendingIntent.FLAG_UPDATE_CURRENT);
					remoteView.setOnClickPendingIntent(R.id.app_shortcut_mainLayout, pendingIntent);
					remoteView.setTextViewText(R.id.app_shortcut_label, configuration.getWidgetLabel());

					final Resources resources = context.getResources();
					// getIdentifier returns 0 when no drawable has that name, and the app icon is
					// used instead.
					final int drawableResId = resources.getIdentifier(configuration.getShortcutIconResourceName(), "drawable",
							context.getPackageName());
					remoteView.setImageViewResource(R.id.app_shortcut_icon, drawableResId != 0 ? drawableResId : R.drawable.app_icon);

					appWidgetManager.updateAppWidget(id, remoteView);
				}
				else {
                    // No label or icon is set here, so the layout's own defaults stay visible.
                    final PendingIntent pendingIntent = PendingIntent.getActivity(context, id,
                            ShortcutIntentFactory.createIntent(context, id), PendingIntent.FLAG_UPDATE_CURRENT);
                    remoteView.setOnClickPendingIntent(R.id.app_shortcut_mainLayout, pendingIntent);

                    appWidgetManager.updateAppWidget(id, remoteView);
				}
			}
		}
	}

}
