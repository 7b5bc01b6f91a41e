/*
 * Tests the home-screen search shortcut widget. A widget is created through Robolectric's app
 * widget manager shadow, its configuration activity is opened with the widget id, and the
 * configuration dialog's fields are filled in and confirmed. The widget's view is then read back
 * and clicked, and the intent it starts, aimed at the deep link activity, carries the saved
 * search. The second test checks that the location typed last wins over a suggestion picked
 * earlier.
 */
package com.garnolor.android.search.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.deeplink.DeepLinkActivity;
import com.garnolor.android.deeplink.DeepLinkActivityTest;
import com.garnolor.android.myhrs.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ShortcutConfigurationDialog;

@RunWith(RobolectricTestRunner.class)
public class AppWidgetShortcutTest {

    /** A configured search widget shows its label and its tap starts the saved search, rooms included. */
    @Test
    public void configuredWidgetStartsSavedSearch() throws Exception {
        Application app = StartedApp.start();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget binds a new widget of the given provider with this layout and returns the
        // id the configuration activity must receive.
        int widgetId = widgets.createWidget(AppWidgetShortcut.class, R.layout.app_widget_shortcut);

        AppWidgetShortcutConfigurationActivity config = Robolectric.buildActivity(AppWidgetShortcutConfigurationActivity.class,
                new Intent(app, AppWidgetShortcutConfigurationActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get();
        ShadowLooper.idleMainLooper();
        // The configuration form is a dialog fragment, found by its tag once the looper has run
        // the activity's setup.
        ShortcutConfigurationDialog dialog = (ShortcutConfigurationDialog) config.getSupportFragmentManager().findFragmentByTag("widget_config_dialog");
        dialog.locationEditText.setText("Berlin");
        dialog.widgetLabelEdit.setText("Berlin trip");
        // This single click of the nights add button is what makes the nightCount extra below
        // equal 2.
        dialog.nightsAddButton.performClick();
        dialog.doubleAddButton.performClick();
        dialog.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        // Finishing with RESULT_OK is how a widget configuration activity reports that the widget
        // is set up.
        assertTrue(config.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());

        // getViewFor returns the widget's current view, so the label shows that the configuration
        // reached the widget itself.
        View widget = widgets.getViewFor(widgetId);
        assertEquals("Berlin trip", ((TextView) widget.findViewById(R.id.app_shortcut_label)).getText().toString());
        widget.findViewById(R.id.app_shortcut_mainLayout).performClick();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(DeepLinkActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Berlin", search.getStringExtra("location"));
        assertEquals(2, search.getIntExtra("nightCount", 0));
        // the search it starts: Berlin with one single and one double room
        Intent results = DeepLinkActivityTest.searchOpenedBy(app, search);
        assertEquals("Berlin", results.getStringExtra("locationInput"));
        SearchParameter parameter = results.getParcelableExtra("searchParam");
        assertEquals(1, parameter.getAdultCount());
        assertEquals(1, parameter.getRoomCount());
    }

    /** A picked suggestion typed over afterwards: the widget searches the typed place. */
    @Test
    public void typedPlaceReplacesPickedSuggestion() throws Exception {
        Application app = StartedApp.start();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = widgets.createWidget(AppWidgetShortcut.class, R.layout.app_widget_shortcut);
        AppWidgetShortcutConfigurationActivity config = Robolectric.buildActivity(AppWidgetShortcutConfigurationActivity.class,
                new Intent(app, AppWidgetShortcutConfigurationActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get();
        ShadowLooper.idleMainLooper();
        ShortcutConfigurationDialog dialog = (ShortcutConfigurationDialog) config.getSupportFragmentManager().findFragmentByTag("widget_config_dialog");
        dialog.locationEditText.setText("Berlin");
        // Polls until the adapter has suggestions, so position 0 exists for the pick below. The
        // assertion fails if none arrive.
        assertTrue(SignedIn.waitUntil(() -> dialog.locationAdapter.getCount() > 0));
        // the first suggestion picked, as a tap on it in the drop-down does
        dialog.locationEditText.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Typing after the pick replaces the text, and the widget must then save this text rather
        // than the picked suggestion.
        dialog.locationEditText.setText("Cologne");
        dialog.positiveButton.performClick();
        ShadowLooper.idleMainLooper();

        widgets.getViewFor(widgetId).findViewById(R.id.app_shortcut_mainLayout).performClick();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals("Cologne", search.getStringExtra("location"));
    }
}
