/*
 * Builds notification views targeted at Android N by layering extra steps on
 * BaseNotificationBuilder. Each override calls the superclass first and then adjusts the
 * RemoteViews or the notification style. The changes are driven by the inherited customParams. The
 * layout step also reads the inherited context and largeIcon, and handles a null largeIcon by
 * logging.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.R;

/**
 * Notification Builder for Android N.
 */
@TargetApi(Build.VERSION_CODES.N)
public class DecoratedNotificationBuilder extends BaseNotificationBuilder {

    /**
     * Constructor
     *
     * @param context context
     * @param params  custom params
     */
    public DecoratedNotificationBuilder(Context context, com.ad4screen.sdk.service.modules.push.l.f params) {
        // customParams, builder, context and largeIcon used below are inherited state, not fields
        // declared in this class.
        super(context, params);
    }

    @Override
    public void applyActions(RemoteViews view, PendingIntent pendingIntent, PushMessage message) {
        // Superclass actions are applied first; the colour and tint below are laid over them.
        super.applyActions(view, pendingIntent, message);

        // The extra styling depends on NotificationBuilderUtils.hasSimpleClassName, given this
        // builder and this class's own simple name.
        if (NotificationBuilderUtils.hasSimpleClassName(this, DecoratedNotificationBuilder.class.getSimpleName())) {
            // To override default notification color
            view.setTextColor(R.id.action0, customParams.w());
            // Tint drawables
            tintDrawables(view, R.id.action0, 0, customParams.w(), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void decorateCollapsed() {
        super.decorateCollapsed();

        // When customParams.u() is false the notification keeps whatever style the superclass step
        // left; otherwise a DecoratedStyle is set after it.
        if (customParams.u()) {
            Log.internal("NotificationBuilderN|apply decoration for collapsed template: " + collapsedTemplate);
            builder.setStyle(new NotificationStyles.DecoratedStyle());
        }
    }

    @Override
    public void decorateExpanded() {
        super.decorateExpanded();

        // Same rule for the expanded template; both paths set the same DecoratedStyle type, and
        // the log line names the template being decorated.
        if (customParams.u()) {
            Log.internal("NotificationBuilderN|apply decoration for expanded template: " + expandedTemplate);
            builder.setStyle(new NotificationStyles.DecoratedStyle());
        }
    }

    @Override
    public void applyLayout(RemoteViews view) {
        super.applyLayout(view);

        // Icon
        view.setImageViewResource(R.id.icon, customParams.f());
        // The icon is tinted twice, first with the flag true and then false; only the second call
        // passes the customParams.w() value, and the other numeric arguments are -1.
        tintImage(view, R.id.icon, true, -1, -1, PorterDuff.Mode.SRC_ATOP, -1);
        tintImage(view, R.id.icon, false, -1, customParams.w(), PorterDuff.Mode.SRC_ATOP, -1);

        // App name
        if (!TextUtils.isEmpty(customParams.x())) {
            // An empty or null custom name falls back to the text from the context-based lookup in
            // the else branch.
            view.setTextViewText(R.id.app_name_text, customParams.x());
        } else {
            String application = com.ad4screen.sdk.w.b.e(context).c();
            view.setTextViewText(R.id.app_name_text, application);
        }

        // Header Text
        if (!TextUtils.isEmpty(customParams.K())) {
            // Header text is made visible only when present and is rendered through Html.fromHtml;
            // otherwise its visibility is left as it was.
            view.setViewVisibility(R.id.header_text, View.VISIBLE);
            view.setTextViewText(R.id.header_text, Html.fromHtml(customParams.K()));
        }

        // Text line 1
        if (!TextUtils.isEmpty(customParams.H())) {
            view.setTextViewText(R.id.text_line_1, Html.fromHtml(customParams.H()));
        }

        // Large icon
        if (largeIcon != null) {
            // Without a large icon, right_icon is neither filled nor made visible; only a log line
            // records it.
            view.setImageViewBitmap(R.id.right_icon, largeIcon);
            view.setViewVisibility(R.id.right_icon, View.VISIBLE);
        } else {
            Log.internal("NotificationBuilderN|Large icon is not set");
        }
    }

}
