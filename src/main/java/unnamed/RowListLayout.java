/*
 * A LinearLayout that rebuilds its children on each setCount. It unbinds and removes the old rows,
 * then inflates count copies of rowLayout and binds each to the model and its position through
 * ViewBinder. setModel must come before setCount, since rows bind to whatever model is stored at
 * that moment.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garnolor.android.R;

/**
 * The list a count binding fills (the CountedModel that ViewBindings.bindModel hands the model and
 * the count): it shows that many rows of its rowLayout, each bound by ViewBinder to the model's
 * getters and click methods that take the row's position, and builds them anew whenever the model
 * notifies the count's key.
 */
public class RowListLayout extends LinearLayout implements CountedModel {

    public final int rowLayout;

    /**
     * The screen's registry, set by ViewBinder: the rows' bindings are kept in it, so the model's
     * notifications of their keys reach them.
     */
    public ViewBindings.BindingRegistry registry;

    public Object model;

    public RowListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RowListLayout);
        // Without the attribute this is 0, and inflating resource 0 in setCount fails.
        rowLayout = array.getResourceId(R.styleable.RowListLayout_rowLayout, 0);
        array.recycle();
    }

    @Override
    public void setModel(Object model) {
        this.model = model;
    }

    @Override
    public void setCount(int count) {
        // Old rows are unbound while they are still children, since getChildAt can no longer reach
        // them after removeAllViews.
        for (int i = 0; i < getChildCount(); i++) {
            ViewBinder.unbindRow(registry, getChildAt(i));
        }
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int position = 0; position < count; position++) {
            // Inflating with this layout as parent but without attaching gives the row this
            // layout's LayoutParams type; addView then attaches it.
            ViewGroup row = (ViewGroup) inflater.inflate(rowLayout, this, false);
            addView(row);
            // Each row is bound after it is added, with its position from 0 to count minus 1,
            // which the model's row methods receive.
            ViewBinder.bindRow(registry, row, model, position);
        }
    }
}
