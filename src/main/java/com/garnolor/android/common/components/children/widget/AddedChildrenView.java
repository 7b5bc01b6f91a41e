/*
 * Holds one AddedChildView row per child criterion, and gives each row 4 dp of top and bottom
 * margin. setChildren replaces all rows. addChildren and addChild append rows, though addChild can
 * also insert at the front. removeLastChild drops whatever row sits at the highest index.
 */
package com.garnolor.android.common.components.children.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelChildAccommodationCriterion;

import java.util.List;

import unnamed.PixelUtils;

public class AddedChildrenView extends LinearLayout {
    public AddedChildrenView(Context context) {
        super(context);
    }

    public AddedChildrenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddedChildrenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addChild(HRSHotelChildAccommodationCriterion childToAdd) {
        addChild(childToAdd, false);
    }

    /**
     * When add is true the row is inserted at index 0, ahead of existing rows. Otherwise it is
     * appended and becomes the row that removeLastChild removes next.
     */
    public void addChild(HRSHotelChildAccommodationCriterion childToAdd, boolean add) {
        AddedChildView addedChild = new AddedChildView(getContext());
        // 4 dp in pixels, e.g. density 2 gives 8 px above and below each row.
        int margin = PixelUtils.round(4 * getResources().getDisplayMetrics().density);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = margin;
        layoutParams.bottomMargin= margin;
        addedChild.setLayoutParams(layoutParams);

        Integer childAge = childToAdd.getChildAge();
        String childAccommodation = childToAdd.getChildAccommodation();

        // A criterion missing its age still gets a row, but the row has no text.
        if (childAge != null) {
            addedChild.setAgeAndAccommodation(childAge, childAccommodation);
        }

        if (add) {
            addView(addedChild, 0);
        } else {
            addView(addedChild);
        }
    }

    public void setChildren(List<HRSHotelChildAccommodationCriterion> children) {
        removeAllViews();
        addChildren(children);
    }

    public final void addChildren(List<HRSHotelChildAccommodationCriterion> children) {
        // The list order is kept because each row is appended. An empty list adds nothing.
        for (int i = 0; i < children.size(); i ++) {
            addChild(children.get(i), false);
        }
    }

    public void removeLastChild() {
        // With no rows there is nothing to remove, and removeViewAt(-1) is never reached.
        if (getChildCount() <= 0) {
            return;
        }

        removeViewAt(getChildCount() - 1);
    }
}
