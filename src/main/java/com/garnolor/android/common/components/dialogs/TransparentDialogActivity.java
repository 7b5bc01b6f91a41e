/*
 * An otherwise empty activity that hosts dialogs described by serialized builders. A caller builds
 * an Intent with a builder, a tag and a cancel flag. The activity shows that dialog on first
 * creation and again for each new Intent, but if a fragment with the same tag already exists it
 * removes that fragment instead. dialogTags records the shown tags and is kept across recreation
 * through the saved state. Each onDismissed removes one tag, and the activity finishes once none
 * are left.
 */
package com.garnolor.android.common.components.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garnolor.android.common.app.HrsBaseFragmentActivity;

import java.util.ArrayList;

import unnamed.DependencyGraph;
import unnamed.DialogFragmentRef;
import androidx.fragment.app.FragmentTransaction;

public class TransparentDialogActivity extends HrsBaseFragmentActivity implements SimpleDialogFragment.DismissListener {

  /**
   * Tags of dialogs shown and not yet dismissed; onDismissed uses it to decide when the activity
   * finishes.
   */
  public ArrayList<String> dialogTags = new ArrayList<>();

  public static Intent createIntent(Context context, SimpleDialogFragment.AbstractBuilder asyncDialogBuilder, String tag) {
    // Uses true for the cancel flag.
    return createIntent(context, asyncDialogBuilder, tag, true);
  }

  public static Intent createIntent(Context context, SimpleDialogFragment.AbstractBuilder asyncDialogBuilder, String tag,
      boolean cancelable) {
    Intent intent = new Intent(context, TransparentDialogActivity.class);
    // The builder travels as a Serializable extra, so it and everything it holds must be
    // serializable.
    intent.putExtra("DIALOG_KEY", asyncDialogBuilder);
    intent.putExtra("DIALOG_TAG", tag);
    intent.putExtra("DIALOG_CANCELABLE", cancelable);
    return intent;
  }

  public final void showDialogFromIntent(Intent intent) {
    SimpleDialogFragment.AbstractBuilder dialogBuilder = (SimpleDialogFragment.AbstractBuilder) intent.getSerializableExtra("DIALOG_KEY");
    String dialogTag = intent.getStringExtra("DIALOG_TAG");
    boolean cancelable = intent.getBooleanExtra("DIALOG_CANCELABLE", true);
    Fragment dialog = getSupportFragmentManager().findFragmentByTag(dialogTag);
    if (dialog == null) {
      dialogTags.add(dialogTag);
      DialogFragmentRef dialogFragment = dialogBuilder.build();
      dialogFragment.show(getSupportFragmentManager(), dialogTag);
      dialogFragment.setCancelable(cancelable);
    } else {
      // A dialog with this tag is already shown: remove it instead
      FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
      ft.remove(dialog);
      ft.commit();
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    inject(((DependencyGraph.Builder) null).build());
    super.onCreate(savedInstanceState);
    // Passing 0 for both animations shows the host without a transition.
    overridePendingTransition(0, 0);
    // On recreation the fragment manager restores the dialog fragments itself, so only the tag
    // list is read back; showing from the Intent again would add a second copy.
    if (savedInstanceState == null) {
      showDialogFromIntent(getIntent());
    } else {
      dialogTags = savedInstanceState.getStringArrayList("dialogTags");
    }
  }

  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    showDialogFromIntent(intent);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putStringArrayList("dialogTags", dialogTags);
  }

  @Override public void onDismissed(SimpleDialogFragment fragment) {
    // Example: with tags [a, b], dismissing a leaves [b] and the activity stays; dismissing b then
    // empties the list and calls finish.
    dialogTags.remove(fragment.getTag());
    if (dialogTags.isEmpty()) {
      finish();
    }
  }
}
