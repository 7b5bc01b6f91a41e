/*
 * A progress dialog fragment set up entirely through its arguments Bundle. The nested Builder
 * writes a loading message and two cancel flags into that Bundle, and the fragment reads them back
 * when the dialog is created and when the message is applied to its view. getLayoutId supplies the
 * layout resource, while createContentView returns null.
 */
package com.garnolor.android.common.components.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnolor.android.common.R;

import unnamed.BaseDialogFragment;

public class SimpleProgressDialogFragment extends BaseDialogFragment {

  @Override public int getLayoutId() {
    return R.layout.dialog_progress_fragment_simple;
  }

  /**
   * Returns without change when there are no arguments or the message is null or empty, so the
   * message view keeps the visibility the layout gives it; otherwise it fills loadingMessage and
   * makes it visible.
   */
  @Override public void applyLoadingMessage(View view) {
    Bundle arguments = getArguments();
    if (arguments == null) {
      return;
    }
    String message = arguments.getString("arg_loading_message");
    if (!TextUtils.isEmpty(message)) {
      TextView textView = (TextView) view.findViewById(R.id.loadingMessage);
      textView.setText(message);
      textView.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    Bundle bundleArgument = getArguments();
    if (bundleArgument != null) {
      // Bundle.getBoolean returns false for a missing key, so arguments without these flags give a
      // dialog that neither the back key nor a touch outside dismisses.
      boolean canceledOnTouchOutside = bundleArgument.getBoolean("arg_canceled_on_touch_outside");
      boolean cancelable = bundleArgument.getBoolean("arg_cancelable");
      dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
      dialog.setCancelable(cancelable);
      // DialogFragment applies its own cancelable flag to its dialog, so setting only the dialog's
      // flag would not hold.
      this.setCancelable(cancelable);
    }
    return dialog;
  }

  @Override public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return null;
  }

  public static class Builder extends SimpleDialogFragment.AbstractBuilder<SimpleProgressDialogFragment, Builder> {

    public String loadingMessage;
    public boolean canceledOnTouchOutside = false;
    public boolean cancelable = false;

    @Override public SimpleProgressDialogFragment createFragment() {
      return new SimpleProgressDialogFragment();
    }

    /**
     * Adds the three values to the Bundle from the base builder, under the same keys the fragment
     * reads; a null loadingMessage is stored as is and later skipped by applyLoadingMessage.
     */
    @Override public Bundle createArguments() {
      Bundle bundle = super.createArguments();
      bundle.putBoolean("arg_canceled_on_touch_outside", canceledOnTouchOutside);
      bundle.putBoolean("arg_cancelable", cancelable);
      bundle.putString("arg_loading_message", loadingMessage);
      return bundle;
    }

    public Builder setLoadingMessage(String loadingMessage) {
      this.loadingMessage = loadingMessage;
      return this;
    }

    public Builder withMessage(String loadingMessage) {
      return setLoadingMessage(loadingMessage);
    }

    /**
     * Neither the back key nor a touch outside dismisses the dialog.
     */
    public Builder notCancelable() {
      cancelable = false;
      canceledOnTouchOutside = false;
      return this;
    }
  }
}
