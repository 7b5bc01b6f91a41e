// Stand-in for the push/marketing SDK's in-app message view com.ad4screen.sdk.service.modules.inapp.DisplayView.
package com.ad4screen.sdk.service.modules.inapp;

import android.content.Context;
import android.widget.FrameLayout;

import com.ad4screen.sdk.InApp;

public class DisplayView extends FrameLayout {

    /** Listener of a view's events. */
    public interface b {

        /** The user clicked the message. */
        void a(DisplayView view);

        /** The user closed the message. */
        void b(DisplayView view);

        /** The message's link is to be opened. */
        void c(DisplayView view);

        /** The content failed to load. */
        void d(DisplayView view);

        /** The content loaded. */
        void e(DisplayView view);
    }

    private final InApp inApp;
    private final b listener;

    public DisplayView(Context context, InApp inApp, b listener) {
        super(context);
        this.inApp = inApp;
        this.listener = listener;
    }

    public static b a(DisplayView view) {
        return view.listener;
    }

    /** The content of the view has loaded. */
    public static void b(DisplayView view) {
        if (view.listener != null) {
            view.listener.e(view);
        }
    }

    /** The user clicked the view. */
    public void c() {
        if (listener != null) {
            listener.a(this);
        }
    }

    public InApp getInApp() {
        return inApp;
    }
}
