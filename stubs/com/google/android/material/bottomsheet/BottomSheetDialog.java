// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog (Material components): a dialog showing its content as a bottom sheet of a CoordinatorLayout; hiding the sheet or tapping beside it cancels the dialog.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetDialog extends android.app.Dialog {
    public final CoordinatorLayout container;
    public final FrameLayout sheet;
    public final BottomSheetBehavior<FrameLayout> behavior = new BottomSheetBehavior<>();

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        container = new CoordinatorLayout(getContext());
        // Any tap on the container cancels here, while Material's dialog cancels on a tap beside
        // the sheet only while it is cancelable and set to cancel on touch outside.
        container.setOnClickListener(v -> cancel());
        sheet = new FrameLayout(getContext());
        sheet.setClickable(true);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        params.setBehavior(behavior);
        container.addView(sheet, params);
        behavior.setHideable(true);
        // Fixed at 256 dp here, while Material's dialog keeps the behavior's automatic peek
        // height.
        behavior.setPeekHeight((int) (256 * context.getResources().getDisplayMetrics().density));
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    cancel();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void setContentView(View view) {
        sheet.removeAllViews();
        sheet.addView(view);
        super.setContentView(container);
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(getLayoutInflater().inflate(layoutResId, sheet, false));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        sheet.removeAllViews();
        sheet.addView(view, params);
        super.setContentView(container);
    }
}
