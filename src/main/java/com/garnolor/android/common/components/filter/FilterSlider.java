/*
 * A seek bar that keeps its raw progress on a finer scale than the value callers work with. setMax
 * scales the logical maximum so each logical step spans 40 raw units, and getAdjustedProgress and
 * setAdjustedProgress convert between the two scales, rounding down to a multiple of stepSize. The
 * slider registers itself as the platform listener and forwards every event to the caller's
 * listener. When a drag ends it snaps the raw progress, and instance state keeps the raw progress
 * in a Bundle beside the superclass state.
 */
package com.garnolor.android.common.components.filter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class FilterSlider extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

  public OnSeekBarChangeListener userListener;
  /**
   * Starts at 1, and setStepSize rejects values below 1, so it stays at least 1.
   */
  public float stepSize;

  public FilterSlider(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    stepSize = 1;
    registerListener();
  }

  public FilterSlider(Context context, AttributeSet attrs) {
    super(context, attrs);
    stepSize = 1;
    registerListener();
  }

  public FilterSlider(Context context) {
    super(context);
    stepSize = 1;
    registerListener();
  }

  private void setRawProgress(int progress) {
    super.setProgress(progress);
  }

  // Each step spans 40 raw units; snaps a raw value to the middle of its step slot.
  public final int snapProgress(int progress) {
    // Example after setMax(4), so the raw max is 199. Raw 90 is slot 2; fixedCount is 4; with
    // stepSize 1 the result is 2 * 40 + 20 = 100. Raw 30 is slot 0 and gives 0, and raw 170 is
    // slot 4 and gives 199.
    int quantizedSlot = progress / 8 / 5;
    if (quantizedSlot == 0) {
      return 0;
    }
    if (progress == getMax()) {
      return getMax();
    }
    int fixedCount = getMax() / 8 / 5;
    if (quantizedSlot == fixedCount) {
      return getMax();
    }
    return quantize(quantizedSlot) * 5 * 8 + 20;
  }

  public final int quantize(int value) {
    // Truncates toward zero: with stepSize 2, the value 5 becomes 4.
    int quantized = (int) (value / stepSize);
    return (int) (quantized * stepSize);
  }

  public synchronized int getAdjustedProgress() {
    // Example: raw 100 becomes slot 2, which stays 2 with stepSize 1.
    return quantize(super.getProgress() / 8 / 5);
  }

  @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if (userListener != null) {
      userListener.onProgressChanged(seekBar, progress, fromUser);
    }
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    Bundle bundle = (Bundle) state;
    Parcelable superState = bundle.getParcelable("state_seekbar");
    super.onRestoreInstanceState(superState);
    // Runs after the superclass restore, so the saved raw progress wins. The cast expects the
    // Bundle built in onSaveInstanceState.
    setProgress(bundle.getInt("state_progress"));
  }

  @Override public Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();
    bundle.putParcelable("state_seekbar", super.onSaveInstanceState());
    bundle.putInt("state_progress", getProgress());
    return bundle;
  }

  @Override public void onStartTrackingTouch(SeekBar seekBar) {
    // The slider is focusable only while a drag is in progress; onStopTrackingTouch takes
    // focusability away again.
    setFocusable(true);
    setFocusableInTouchMode(true);
    requestFocus();
    if (userListener != null) {
      userListener.onStartTrackingTouch(seekBar);
    }
  }

  @Override public void onStopTrackingTouch(SeekBar seekBar) {
    clearFocus();
    setFocusable(false);
    setFocusableInTouchMode(false);
    int snapped = snapProgress(super.getProgress());
    applyProgress(snapped);
    if (userListener != null) {
      userListener.onStopTrackingTouch(seekBar);
    }
  }

  public synchronized void setAdjustedProgress(int progress) {
    // Example: logical 2 becomes raw 80 and then snaps to 100, the middle of slot 2.
    setRawProgress(snapProgress(progress * 8 * 5));
  }

  @Override public void setMax(final int max) {
    // Example: max 4 gives (4 + 1) * 40 - 1 = 199, so each logical value 0 to 4 gets 40 raw units.
    super.setMax((max + 1) * 8 * 5 - 1);
  }

  @Override public void setOnSeekBarChangeListener(OnSeekBarChangeListener change) {
    // Stores the caller's listener instead of replacing the platform one, so this slider keeps
    // getting events to snap and forward.
    userListener = change;
  }

  public void setStepSize(int step) {
    if (step < 1) {
      return;
    }
    this.stepSize = step;
  }

  public final void registerListener() {
    // Calls the superclass method directly, because the override above would only store this as
    // the caller's listener.
    super.setOnSeekBarChangeListener(this);
  }

  public final void applyProgress(int progress) {
    setRawProgress(progress);
  }

  public static int readProgress(FilterSlider slider) {
    // Returns the raw progress, not the adjusted value.
    return slider.getProgress();
  }
}
