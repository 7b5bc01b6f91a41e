// Stand-in for androidx.fragment.app.DialogFragment (AndroidX fragment): a fragment that shows its view in
// a Dialog it makes, shows while started and dismisses, removing itself, when asked.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DialogFragment extends Fragment
        implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_NO_TITLE = 1;
    public static final int STYLE_NO_FRAME = 2;
    public static final int STYLE_NO_INPUT = 3;

    private int style = STYLE_NORMAL;
    private int theme;
    private boolean cancelable = true;
    private boolean showsDialog = true;
    private Dialog dialog;
    private boolean dismissed;
    private boolean viewDestroyed;

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commit();
    }

    public int show(FragmentTransaction transaction, String tag) {
        dismissed = false;
        transaction.add(this, tag);
        viewDestroyed = false;
        return transaction.commit();
    }

    /**
     * This stub commits the removal allowing state loss, the same as dismissAllowingStateLoss
     * does. AndroidX dismiss commits normally, so it throws once the state has been saved.
     */
    public void dismiss() {
        dismissInternal(false);
    }

    public void dismissAllowingStateLoss() {
        dismissInternal(false);
    }

    private void dismissInternal(boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            if (!fromOnDismiss) {
                onDismiss(dialog);
            }
        }
        viewDestroyed = true;
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            // This stub always removes the fragment. AndroidX instead pops the back stack entry
            // when show(FragmentTransaction, tag) committed a transaction that was added to the
            // back stack.
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public int getTheme() {
        return theme;
    }

    public void setStyle(int style, int theme) {
        this.style = style;
        if (style == STYLE_NO_FRAME || style == STYLE_NO_INPUT) {
            this.theme = android.R.style.Theme_Panel;
        }
        if (theme != 0) {
            this.theme = theme;
        }
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setShowsDialog(boolean showsDialog) {
        this.showsDialog = showsDialog;
    }

    public boolean getShowsDialog() {
        return showsDialog;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme());
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (!viewDestroyed) {
            dismissInternal(true);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        if (!showsDialog || getContext() == null) {
            return super.onGetLayoutInflater(savedInstanceState);
        }
        if (dialog == null) {
            dialog = onCreateDialog(savedInstanceState);
            setupDialog(dialog, style);
        }
        // This stub takes a fresh inflater from the dialog's context. AndroidX instead clones the
        // fragment's own inflater into that context.
        return LayoutInflater.from(dialog.getContext());
    }

    public void setupDialog(Dialog dialog, int style) {
        switch (style) {
            case STYLE_NO_INPUT:
                Window window = dialog.getWindow();
                if (window != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
                // fall through
            case STYLE_NO_FRAME:
            case STYLE_NO_TITLE:
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                break;
            default:
                break;
        }
    }

    @Override
    boolean isDialogFragmentShowingDialog() {
        return showsDialog;
    }

    /**
     * This stub uses savedInstanceState only to make the dialog. AndroidX also restores the
     * dialog's own saved state from that bundle.
     */
    @Override
    void performViewCreated(Bundle savedInstanceState) {
        if (!showsDialog) {
            return;
        }
        if (dialog == null) {
            onGetLayoutInflater(savedInstanceState);
        }
        View view = getView();
        if (view != null) {
            if (view.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            }
            dialog.setContentView(view);
        }
        if (getActivity() != null) {
            dialog.setOwnerActivity(getActivity());
        }
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(this);
        dialog.setOnDismissListener(this);
        viewDestroyed = false;
    }

    @Override
    void performStart() {
        super.performStart();
        if (dialog != null) {
            viewDestroyed = false;
            dialog.show();
        }
    }

    @Override
    void performStop() {
        super.performStop();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    void performDestroyView() {
        super.performDestroyView();
        if (dialog != null) {
            viewDestroyed = true;
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            if (!dismissed) {
                onDismiss(dialog);
            }
            dialog = null;
        }
    }
}
