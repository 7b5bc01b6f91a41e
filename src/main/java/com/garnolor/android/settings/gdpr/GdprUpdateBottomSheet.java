package com.garnolor.android.settings.gdpr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnolor.android.R;

/**
 * Reusable Bottom sheet composite widget for the GDPR update.
 */
public final class GdprUpdateBottomSheet extends FrameLayout {

    /**
     * Both buttons are looked up once, during construction. The inflated layout must contain
     * accept_button and decline_button.
     */
    public final View declineButton;
    public final View acceptButton;

    /**
     * Constructor for generating a bottom sheet instance.
     * @param context current screen context
     */
    public GdprUpdateBottomSheet(
            @NonNull
            final Context context) {
        // Both shorter constructors delegate to the three-argument one, which is the only place
        // the layout is inflated.
        this(context, null);
    }

    /**
     * Constructor for generating a bottom sheet instance.
     * @param context current screen context, must not be {@code null}.
     * @param attrs  registered attribute set, if null, the default values are used.
     */
    public GdprUpdateBottomSheet(
            @NonNull
            final Context context,
            @Nullable
            final AttributeSet attrs
    ) {
        // A defStyleAttr of 0 means no default style attribute is applied.
        this(context, attrs, 0);
    }

    /**
     * An overridden constructor, that also takes a custom style attribute.
     * @param context current screen context, must not be {@code null}.
     * @param attrs  registered attribute set, if null, the default values are used.
     * @param defStyleAttr style attribute
     */
    public GdprUpdateBottomSheet(
            @NonNull
            final Context context,
            @Nullable
            final AttributeSet attrs,
            final int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot set to true, the layout's views become children of this FrameLayout
        // and the returned view is this sheet itself.
        final View view = LayoutInflater.from(context).inflate(R.layout.gdpr_update_bottom_sheet, this, true);
        @NonNull final View acceptButton = view.findViewById(R.id.accept_button);
        this.acceptButton = acceptButton;
        @NonNull final View declineButton = view.findViewById(R.id.decline_button);
        this.declineButton = declineButton;
    }

    /**
     * Exposes the accepted button, so that a custom click listener can be set on it.
     * @param listener notified when the accept button gets clicked, must not be {@code null}.
     */
    public final void setOnAcceptedButtonClickListener(final View.OnClickListener listener) {
        // Replaces any listener set earlier; each button holds only one listener.
        acceptButton.setOnClickListener(listener);
    }

    /**
     * Exposes the decline button, so that a custom click listener can be set on it.
     * @param listener notified when the decline button gets clicked, must not be {@code null}.
     */
    public final void setOnDeclinedButtonClickListener(final View.OnClickListener listener) {
        declineButton.setOnClickListener(listener);
    }
}
