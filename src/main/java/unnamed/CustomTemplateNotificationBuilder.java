/*
 * Builds a notification from a push payload with a custom template. The collapsed view gets a
 * time, optional info text and icons; the expanded view gets up to two big pictures and a row of
 * action buttons; and an expanded style is chosen by name. Big pictures are fetched asynchronously
 * through BigPictureHandler. It answers messages 100 and 101 by loading the matching picture, and
 * sends message 1 to the builder's handler when there is nothing to load. Most payload text is
 * parsed as HTML before it is shown.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.R;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

@TargetApi(16)
public class CustomTemplateNotificationBuilder extends NotificationBuilder {
    /**
     * Handler installed by initHandler. It passes every message to the base handler first, then
     * handles the two picture requests.
     */
    protected class BigPictureHandler extends NotificationHandler {
        /**
         * One callback object serves both picture requests, so rightPicture is set before each
         * load to tell which request is in flight.
         */
        public A4S.Callback<Bitmap> imageCallback;
        public boolean rightPicture;

        public BigPictureHandler() {
            super();
            this.largeIconCallback = new LargeIconLoadedCallback(this, CustomTemplateNotificationBuilder.this);
            this.imageCallback = new BigPictureLoadedCallback(this, CustomTemplateNotificationBuilder.this);
        }

        /**
         * Reports the flag set by the most recent request, so if two loads overlap it reflects the
         * later one.
         */
        public static boolean isRightPicture(BigPictureHandler handler) {
            return handler.rightPicture;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    if (!TextUtils.isEmpty(CustomTemplateNotificationBuilder.this.payload.A())) {
                        Log.internal("NotificationBuilderJB|Get a big picture: " + CustomTemplateNotificationBuilder.this.payload.A());
                        this.rightPicture = false;
                        Connectivity.loadBitmap(CustomTemplateNotificationBuilder.this.payload.A(), this.imageCallback, true);
                        return;
                    }
                    Log.internal("NotificationBuilderJB|No big picture");
                    // Nothing to load. Message 1 goes to the builder's handler, which after
                    // initHandler is this handler, so it reaches super.handleMessage.
                    CustomTemplateNotificationBuilder.this.handler.obtainMessage(1).sendToTarget();
                    return;
                case 101:
                    if (!TextUtils.isEmpty(CustomTemplateNotificationBuilder.this.payload.B())) {
                        Log.internal("NotificationBuilderJB|Get a big picture right: " + CustomTemplateNotificationBuilder.this.payload.B());
                        this.rightPicture = true;
                        Connectivity.loadBitmap(CustomTemplateNotificationBuilder.this.payload.B(), this.imageCallback, true);
                        return;
                    }
                    Log.internal("NotificationBuilderJB|No big picture right");
                    CustomTemplateNotificationBuilder.this.handler.obtainMessage(1).sendToTarget();
                    return;
                // Other message codes are handled by the base handler alone.
                default:
                    return;
            }
        }
    }

    /**
     * Null until a picture is set. setupExpandedView and addButtons only use a big picture when it
     * is non-null.
     */
    public Bitmap bigPicture;
    public Bitmap bigPictureRight;

    public CustomTemplateNotificationBuilder(Context context, com.ad4screen.sdk.service.modules.push.l.f payload) {
        super(context, payload);
    }

    @Override
    public void initHandler() {
        // Replaces the base handler so that picture messages 100 and 101 are handled.
        this.handler = new BigPictureHandler();
    }

    @Override
    public void applyTitle(RemoteViews views) {
        super.applyTitle(views);
        // The time view is always shown, set to the current clock; 0 is View.VISIBLE.
        views.setViewVisibility(R.id.time, 0);
        views.setLong(R.id.time, "setTime", SystemClock2.getInstance().now());
        if (!TextUtils.isEmpty(payload.H())) {
            views.setTextViewText(R.id.info, Html.fromHtml(payload.H()));
            views.setViewVisibility(R.id.info, 0);
        }
        // Icons are handled only when hasSimpleClassName matches this class's simple name. With a
        // large icon, that icon goes in the main slot and the resource id held in priority moves
        // to the right icon; without one, that resource fills the main slot.
        if (NotificationBuilder.hasSimpleClassName(this, CustomTemplateNotificationBuilder.class.getSimpleName())) {
            if (largeIcon != null) {
                views.setImageViewBitmap(R.id.icon, this.largeIcon);
                views.setViewVisibility(R.id.right_icon, 0);
                views.setImageViewResource(R.id.right_icon, this.priority);
                return;
            }
            Log.internal("NotificationBuilderJB|Large icon is not set, use default one");
            views.setImageViewResource(R.id.icon, this.priority);
        }
    }

    @Override
    public void setupExpandedView() {
        int i = 0;
        super.setupExpandedView();
        Log.internal("NotificationBuilderJB|fillExpandedCustomTemplate");
        if (this.bigPicture != null) {
            Log.internal("NotificationBuilderJB|set big picture");
            this.expandedViews.setImageViewBitmap(R.id.big_picture, this.bigPicture);
            this.expandedViews.setViewVisibility(R.id.big_picture, 0);
            // The right picture is shown only alongside the left one; set on its own, it stays
            // hidden.
            if (this.bigPictureRight != null) {
                Log.internal("NotificationBuilderJB|set big picture right");
                this.expandedViews.setImageViewBitmap(R.id.big_picture_2, this.bigPictureRight);
                this.expandedViews.setViewVisibility(R.id.big_picture_2, 0);
            }
        }
        Log.internal("NotificationBuilderJB|Apply custom notification actions");
        List actions = payload.C();
        // With no actions, the actions container keeps its layout's default visibility and
        // contents.
        if (actions == null || actions.isEmpty()) {
            Log.internal("NotificationBuilderJB|No buttons for this custom template");
            return;
        }
        Log.internal("NotificationBuilderJB|Adding " + actions.size() + " buttons to custom template");
        this.expandedViews.setViewVisibility(R.id.actions, 0);
        // Cleared before adding, so filling the view again does not duplicate buttons.
        this.expandedViews.removeAllViews(R.id.actions);
        while (i < actions.size()) {
            NotificationButton action = (NotificationButton) actions.get(i);
            // The button's index i is passed with the action, tying each intent to its button
            // position.
            PendingIntent buttonIntent = createButtonIntent(this.context, i, action);
            int layout = getLayoutId(action.getLayoutName());
            // A layout name that resolves to 0 or less falls back to the SDK's default button
            // layout.
            if (layout <= 0) {
                layout = R.layout.com_ad4screen_sdk_template_notification_button;
            }
            RemoteViews buttonViews = new RemoteViews(this.context.getPackageName(), layout);
            addActionButton(buttonViews, buttonIntent, action);
            this.expandedViews.addView(R.id.actions, buttonViews);
            i++;
        }
    }

    @TargetApi(19)
    public boolean trySetDrawableParameters(RemoteViews remoteViews, int viewId, boolean targetBackground, int alpha, int colorFilter, PorterDuff.Mode mode, int nightMode) {
        try {
            Class.forName("android.widget.RemoteViews").getMethod("setDrawableParameters", new Class[]{Integer.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE, PorterDuff.Mode.class, Integer.TYPE}).invoke(remoteViews, new Object[]{Integer.valueOf(viewId), Boolean.valueOf(targetBackground), Integer.valueOf(alpha), Integer.valueOf(colorFilter), mode, Integer.valueOf(nightMode)});
            return true;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.internal("Impossible to define custom push template icon", e);
            return false;
        }
    }

    public void addActionButton(RemoteViews action, PendingIntent buttonIntent, NotificationButton button) {
        // The icon goes in the start slot of action0. The label is parsed as HTML and used for
        // both the text and the content description.
        action.setTextViewCompoundDrawablesRelative(R.id.action0, button.getIcon(this.context), 0, 0, 0);
        action.setTextViewText(R.id.action0, Html.fromHtml(button.getLabel()));
        action.setOnClickPendingIntent(R.id.action0, buttonIntent);
        action.setContentDescription(R.id.action0, Html.fromHtml(button.getLabel()));
    }

    /**
     * Builds a title and up to five lines, added in order with null ones skipped; if all five are
     * null the style has only a title.
     */
    public void applyInboxStyle() {
        Log.internal("NotificationBuilderJB|Applying InboxStyle");
        NotificationStyles.Inbox style = new NotificationStyles.Inbox();
        style.setTitle(Html.fromHtml(payload.j()));
        if (payload.N() != null) {
            style.addLine(Html.fromHtml(payload.N()));
        }
        if (payload.O() != null) {
            style.addLine(Html.fromHtml(payload.O()));
        }
        if (payload.P() != null) {
            style.addLine(Html.fromHtml(payload.P()));
        }
        if (payload.Q() != null) {
            style.addLine(Html.fromHtml(payload.Q()));
        }
        if (payload.R() != null) {
            style.addLine(Html.fromHtml(payload.R()));
        }
        this.builder.setStyle(style);
    }

    public void applyBigPictureStyle() {
        Log.internal("NotificationBuilderJB|Applying BigPictureStyle");
        NotificationStyles.BigPicture style = new NotificationStyles.BigPicture();
        // bigPicture must already be loaded; addButtons only calls this when it is non-null.
        style.setPicture(this.bigPicture);
        if (payload.z() != null) {
            style.setText(Html.fromHtml(payload.z()));
        } else if (payload.G() != null) {
            style.setText(Html.fromHtml(payload.G()));
        }
        this.builder.setStyle(style);
    }

    public void applyBigTextStyle() {
        Log.internal("NotificationBuilderJB|Applying BigTextStyle");
        NotificationStyles.BigText style = new NotificationStyles.BigText();
        // Text and title are each optional: text is set when non-null, the title only when
        // non-empty.
        if (payload.z() != null) {
            style.setText(Html.fromHtml(payload.z()));
        }
        if (!TextUtils.isEmpty(payload.j())) {
            style.setTitle(Html.fromHtml(payload.j()));
        }
        this.builder.setStyle(style);
    }

    @Override
    public void addButtons() {
        super.addButtons();
        // An expanded style is chosen only when payload.p() is true, and only after the base
        // buttons are added.
        if (this.payload.p()) {
            // style must be non-null here, since hashCode is called on it.
            String str = this.style;
            int i = -1;
            // The hash is matched first and then confirmed with equals, so a different string with
            // the same hash still falls to default.
            switch (str.hashCode()) {
                case -1877494908:
                    if (str.equals("BigTextStyle")) {
                        i = 0;
                        break;
                    }
                    break;
                case -1618196397:
                    if (str.equals("BigPictureStyle")) {
                        i = 1;
                        break;
                    }
                    break;
                case -470971669:
                    if (str.equals("InboxStyle")) {
                        i = 2;
                        break;
                    }
                    break;
            }
            switch (i) {
                case 0:
                    applyBigTextStyle();
                    return;
                case 1:
                    // BigPictureStyle without a loaded picture falls back to BigTextStyle.
                    if (this.bigPicture != null) {
                        applyBigPictureStyle();
                        return;
                    } else {
                        applyBigTextStyle();
                        return;
                    }
                case 2:
                    applyInboxStyle();
                    return;
                // Unknown names are logged and get BigTextStyle, so every branch sets some
                // expanded style when p() is true.
                default:
                    Log.warn("NotificationBuilderJB|unkown expanded default template: " + this.style);
                    applyBigTextStyle();
                    return;
            }
        }
    }
}
