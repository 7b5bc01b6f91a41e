/*
 * Builds notification templates whose custom views carry the header that the payload asks for.
 * CustomParams reads the header and accent settings from the payload's bundle, and falls back to
 * grey or to null. After the superclass fills each view, the setup overrides add the header and
 * then call the matching decorate hook, which colours the platform builder. Action buttons always
 * reach applyActions as a PushMessage, and the tint helpers pass their values on to the
 * superclass's drawable call.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.RemoteViews;

/**
 * Base of the template builders that draw the system's header in their own views: each view gets
 * the header (applyLayout), each button its look (applyActions), and each template its
 * decoration.
 */
public class BaseNotificationBuilder extends CustomTemplateNotificationBuilder {

    /** The header and accent the payload asks for. */
    public static class CustomParams {
        public final com.ad4screen.sdk.service.modules.push.l.f payload;

        public CustomParams(com.ad4screen.sdk.service.modules.push.l.f payload) {
            this.payload = payload;
        }

        /**
         * Reads one key of the payload's bundle as text. A missing key gives null, and any other
         * value gives its String.valueOf form, so a stored boolean true reads as "true".
         */
        private String text(String key) {
            Bundle bundle = payload.T();
            Object value = bundle.get(key);
            return value == null ? null : String.valueOf(value);
        }

        /** Accent color; the system's default grey when none or unreadable. */
        public int w() {
            // A hex form such as "#FF8800", or a colour name that Color.parseColor knows, is used.
            // An unparseable value such as "orange-ish" makes parseColor throw, and it falls back
            // to grey like a missing one.
            String color = text("a4saccentcolor");
            try {
                return color == null ? Color.GRAY : Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                return Color.GRAY;
            }
        }

        /** True when the system is to decorate the templates. */
        public boolean u() {
            // Boolean.parseBoolean is true only for "true" in any case, so a missing key or "yes"
            // reads as false.
            return Boolean.parseBoolean(text("a4sdecorated"));
        }

        /** Small icon. */
        public int f() {
            return payload.D();
        }

        /** App name shown in the header; null for the app's own. */
        public String x() {
            return text("a4sappname");
        }

        /** Header text. */
        public String K() {
            return text("a4sheadertext");
        }

        /** First text line. */
        public String H() {
            return payload.H();
        }
    }

    public final CustomParams customParams;
    public String expandedTemplate;

    public BaseNotificationBuilder(Context context, com.ad4screen.sdk.service.modules.push.l.f params) {
        super(context, params);
        this.customParams = new CustomParams(params);
        // Takes the template style the superclass holds at construction; a later reassignment of
        // style does not change it.
        this.expandedTemplate = style;
    }

    @Override
    public void setupCollapsedView() {
        // The superclass fills the views first, so the header and the colour go on top of its
        // content.
        super.setupCollapsedView();
        applyLayout(collapsedViews);
        decorateCollapsed();
    }

    @Override
    public void setupExpandedView() {
        // Same order as the collapsed view: content, then header, then decoration.
        super.setupExpandedView();
        applyLayout(expandedViews);
        decorateExpanded();
    }

    @Override
    public void addActionButton(RemoteViews action, PendingIntent buttonIntent, NotificationButton button) {
        // A button that already is a PushMessage is passed as is, and any other is wrapped in a
        // new PushMessage, so overrides of applyActions can rely on the type.
        applyActions(action, buttonIntent, button instanceof PushMessage ? (PushMessage) button : new PushMessage(button));
    }

    public void applyActions(RemoteViews view, PendingIntent pendingIntent, PushMessage message) {
        // Calls the superclass directly; calling this.addActionButton here would come back into
        // applyActions and never end.
        super.addActionButton(view, pendingIntent, message);
    }

    /** Header of a template view: title and time. */
    public void applyLayout(RemoteViews view) {
        applyTitle(view);
    }

    /** The collapsed template takes the payload's accent color. */
    public void decorateCollapsed() {
        // Both decorate hooks set the same accent on the shared platform builder, so the order in
        // which they run does not change the colour.
        builder.platform.setColor(customParams.w());
    }

    /** The expanded template takes the payload's accent color. */
    public void decorateExpanded() {
        builder.platform.setColor(customParams.w());
    }

    /** Tints the view's compound drawables. */
    public boolean tintDrawables(RemoteViews view, int viewId, int alpha, int color, PorterDuff.Mode mode) {
        // An alpha of 0 is passed on as -1 and any other alpha as given; the call never targets
        // the background and always passes -1 as the level.
        return trySetDrawableParameters(view, viewId, false, alpha == 0 ? -1 : alpha, color, mode, -1);
    }

    /** Tints the view's image or background. */
    public boolean tintImage(RemoteViews view, int viewId, boolean targetBackground, int alpha, int color, PorterDuff.Mode mode, int level) {
        // Passes every value through unchanged, unlike tintDrawables, so the caller chooses the
        // target, alpha and level.
        return trySetDrawableParameters(view, viewId, targetBackground, alpha, color, mode, level);
    }
}
