/*
 * Shows a deals screen where turning the percentage label with a rotation gesture flips an image,
 * and where a button opens DealActivity. onCreate gives the label a RotationGestureController and
 * hands that controller a FlipOnTiltListener for the image. The listener turns the image about its
 * Y axis on tap. It spins the image about its X axis when a move event reports an angle strictly
 * between 160 and 180 while rotationDone is false.
 */
package com.garnolor.android.appinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.hrsdeals.DealActivity;

import unnamed.ApplicationComponentHolder;
import unnamed.ClickListeners;
import unnamed.FlipAnimationListener;
import unnamed.HotelUtils;
import unnamed.RotationGestureController;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class AdvancedDealsOfferActivity extends HrsBaseFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Injection runs before super.onCreate, the same order as the other screens in this
		// package.
		super.inject(ApplicationComponentHolder.Companion.getInstance());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deals_advanced_offer);

		final View label = findViewById(R.id.percentage_label);
		final View pin = findViewById(R.id.percentage_pin);
		RotationGestureController rotationGestureController = new RotationGestureController(label);

		label.setVisibility(View.VISIBLE);
		pin.setVisibility(View.VISIBLE);

		final TextView exploreNowButton = (TextView) findViewById(R.id.explore_now_button);

		exploreNowButton.setOnClickListener(ClickListeners.debounce(v -> HotelUtils.startActivity(this, new Intent(this, DealActivity.class))));

		View image = findViewById(R.id.info_default_image);
		rotationGestureController.setListener(new FlipOnTiltListener(image));
	}

	public static final class FlipOnTiltListener implements RotationGestureController.RotationListener {

		/**
		 * Changed in this file only through setRotationDone; while it stays false, every
		 * qualifying move event starts another spin.
		 */
		public boolean rotationDone = false;

		public final View rotatingView;

		public FlipOnTiltListener(View rotatingView) {

			this.rotatingView = rotatingView;

			// Each tap adds 180 degrees about the Y axis over 1000 ms, so two taps bring the image
			// back to its first face.
			rotatingView.setOnClickListener(v -> rotatingView
					.animate()
					.rotationYBy(180)
					.setDuration(1000)
					.setInterpolator(new FastOutSlowInInterpolator()));
		}

		// Sets the rotation flag and returns the value that was set.
		public static boolean setRotationDone(FlipOnTiltListener listener, boolean rotationDone) {
			listener.rotationDone = rotationDone;
			return rotationDone;
		}

		@Override
		public void onRotate(MotionEvent event, double angle) {

			// Only ACTION_MOVE does anything; down and up events are ignored.
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					break;
				case MotionEvent.ACTION_MOVE:
					// Both bounds are exclusive: an angle of 170 starts the spin, while 160 or 180
					// does not.
					if (!rotationDone && angle > 160 && angle < 180) {
						startFlipAnimation();
					}
					break;
				case MotionEvent.ACTION_UP:
					break;

			}
		}

		/**
		 * Adds a full 360-degree turn about the X axis over 1000 ms, so the view ends in its
		 * starting orientation; a FlipAnimationListener built with this listener is set on the
		 * animation.
		 */
		public final void startFlipAnimation() {

			rotatingView
					.animate()
					.rotationXBy(360)
					.setDuration(1000)
					.setInterpolator(new FastOutSlowInInterpolator())
					.setListener(new FlipAnimationListener(this));
		}
	}

}
