/*
 * A ScrollView that, once given one of its descendant views, scrolls so that view's top edge sits
 * at the top of the viewport after layout.
 */
package com.garnolor.android.hoteldetail.information;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class InitialChildShowingScrollView extends ScrollView {

    public View initialShowingChild;


    public InitialChildShowingScrollView(Context context) {
        super(context);
    }

    public InitialChildShowingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InitialChildShowingScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InitialChildShowingScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (initialShowingChild != null) {
            // Runs on every layout pass while the field is set, so each relayout resets the scroll
            // position to the child's top. getTop is read after super.onLayout, so the child's
            // position is already final.
            setScrollY(initialShowingChild.getTop());
        }
    }

    public void setInitialShowingChild(View initialShowingChild) {
        this.initialShowingChild = initialShowingChild;
    }
}
