/*
 * Builds a banner dialog with later and download buttons, whose clicks go to the base class's
 * negative and positive handlers, plus an optional sub message and an image whose height follows
 * its width. Builder stores the sub message in the fragment arguments, and onCreateDialogView
 * reads it back. Full-screen mode picks the layout without padding. A global-layout listener keeps
 * the scroll view at the message, and onDestroy unregisters it.
 */
package com.garnolor.android.home.banner.movement;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;

import unnamed.BaseDialogFragment;
import unnamed.ClickListeners;

public class MovementBannerDialogFragment extends BaseDialogFragment {
    public View mRootView;
    /**
     * Kept in a field so onDestroy can remove the same listener instance that was registered.
     */
    public ViewTreeObserver.OnGlobalLayoutListener mScrollListener;

    @Override
    public void onDialogViewCreated(final View view) {
    }

    @Override
    public View onCreateDialogView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final int layoutToUse = isFullScreen() ? R.layout.dialog_movement_banner_no_padding : R.layout.dialog_movement_banner;
        mRootView = inflater.inflate(layoutToUse, null);
        mRootView.findViewById(R.id.movement_banner_later_button).setOnClickListener(ClickListeners.wrap(v -> handleNegativeButton()));
        mRootView.findViewById(R.id.movement_banner_download_button).setOnClickListener(ClickListeners.wrap((v) -> handlePositiveButton()));
        // Runs on every global layout pass, not only the first, so each relayout scrolls the
        // dialog back to the top edge of the message text.
        mScrollListener = () -> {
            final View textView = mRootView.findViewById(R.id.movement_banner_text);
            final ScrollView parentScrollView = mRootView.findViewById(R.id.dialog_scrollview);

            // Scroll down to the message
            parentScrollView.scrollTo(0, textView.getTop());
        };
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(mScrollListener);

        if (getArguments() != null) {
            final CharSequence subMessage = getArguments().getCharSequence("arg_sub_message");
            // A null or empty sub message leaves the text defined in the layout in place.
            if (!TextUtils.isEmpty(subMessage)) {
                final TextView textView = mRootView.findViewById(R.id.movement_banner_text);
                textView.setText(subMessage);
            }
        }

        return mRootView;
    }

    @Override
    public void onDestroy() {
        // The check avoids calling remove on a dead observer, which throws. It also covers the
        // case where no view was ever created.
        if (mRootView != null && mRootView.getViewTreeObserver().isAlive()) {
            mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mScrollListener);
        }
        super.onDestroy();
    }

    public static class MovementBannerImageView extends AppCompatImageView {
        public MovementBannerImageView(final Context context) {
            super(context);
        }

        public MovementBannerImageView(final Context context, final AttributeSet attrs) {
            super(context, attrs);
        }

        public MovementBannerImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
            // Height is forced to 0.806 of the measured width whatever the layout asked for; for
            // example, a width of 1000 px gives an exact height of 806 px.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * 0.806f), MeasureSpec.EXACTLY));
        }
    }

    public static class Builder extends SimpleDialogFragment.AbstractBuilder<MovementBannerDialogFragment, Builder> {
        public CharSequence subMessage;

        /**
         * Phones get the full-screen dialog, whose layout has no padding.
         */
        public Builder setPhoneLayout(boolean phoneLayout) {
            return setFullScreen(phoneLayout);
        }

        @Override
        public MovementBannerDialogFragment createFragment() {
            return new MovementBannerDialogFragment();
        }

        @Override
        public Bundle createArguments() {
            final Bundle result = super.createArguments();
            // Stored even when null; the fragment then keeps the layout's own text.
            result.putCharSequence("arg_sub_message", subMessage);
            return result;
        }

    }
}
