// Stand-in for com.google.android.material.bottomappbar.BottomAppBar (Material components): a toolbar at the bottom whose floating action button sits at its centre or end, in a cradle while attached.
package com.google.android.material.bottomappbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

public class BottomAppBar extends Toolbar {
    public static final int FAB_ALIGNMENT_MODE_CENTER = 0;
    public static final int FAB_ALIGNMENT_MODE_END = 1;

    public int fabAlignmentMode = FAB_ALIGNMENT_MODE_CENTER;
    public boolean fabAttached = true;
    /** Where the cradle and the action menu are drawn for. */
    public int shownAlignmentMode = FAB_ALIGNMENT_MODE_CENTER;
    public boolean shownAttached = true;

    public BottomAppBar(Context context) {
        this(context, null);
    }

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the button sits in the bar. */
    public static boolean g(BottomAppBar bar) {
        return bar.fabAttached;
    }

    /** Where the button sits: centre or end. */
    public static int h(BottomAppBar bar) {
        return bar.fabAlignmentMode;
    }

    /** Shows the cradle for an attached button, or none. */
    public static void a(BottomAppBar bar, boolean attached) {
        bar.shownAttached = attached;
        bar.invalidate();
    }

    /** Places the action menu for a button at this place, away from it while it is attached. */
    public static void a(BottomAppBar bar, int alignmentMode, boolean attached) {
        bar.shownAlignmentMode = alignmentMode;
        bar.shownAttached = attached;
        bar.requestLayout();
    }
}
