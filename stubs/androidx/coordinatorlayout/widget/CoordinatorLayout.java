// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (AndroidX coordinatorlayout): a frame layout whose children may carry a Behavior (set in code or by the layout_behavior attribute) that lays them out and follows the children they depend on.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.WeakHashMap;

public class CoordinatorLayout extends FrameLayout {
    public final Map<View, Rect> lastBounds = new WeakHashMap<>();

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int direction = getLayoutDirection();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior behavior = behaviorOf(child);
            if (behavior != null) {
                // The behavior runs after FrameLayout has placed every child, and its result is
                // ignored. In the library, a true result replaces the default layout, and children
                // are handled in dependency order.
                behavior.onLayoutChild(this, child, direction);
            }
        }
        // Dependents follow only the children whose bounds changed since the last pass.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect bounds = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            if (!bounds.equals(lastBounds.get(child))) {
                lastBounds.put(child, bounds);
                // Dependents are updated only during layout here; the library also checks before
                // each draw.
                dispatchDependentViewsChanged(child);
            }
        }
    }

    /** Lays a child out the plain way, by its gravity and margins. */
    public void onLayoutChild(View child, int layoutDirection) {
        // Anchors and keylines are not handled, unlike in the library's onLayoutChild.
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        Rect parent = new Rect(getPaddingLeft() + params.leftMargin, getPaddingTop() + params.topMargin,
                getWidth() - getPaddingRight() - params.rightMargin, getHeight() - getPaddingBottom() - params.bottomMargin);
        Rect out = new Rect();
        int gravity = params.gravity == -1 ? Gravity.TOP | Gravity.START : params.gravity;
        Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), parent, out, layoutDirection);
        child.layout(out.left, out.top, out.right, out.bottom);
    }

    /** Tells the children whose behaviors depend on this view that it changed. */
    @SuppressWarnings("unchecked")
    public void dispatchDependentViewsChanged(View dependency) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior behavior = behaviorOf(child);
            if (child != dependency && behavior != null && behavior.layoutDependsOn(this, child, dependency)) {
                behavior.onDependentViewChanged(this, child, dependency);
            }
        }
    }

    public static Behavior behaviorOf(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof LayoutParams ? ((LayoutParams) params).behavior : null;
    }

    @Override
    public FrameLayout.LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the layout here; the library's default is
        // WRAP_CONTENT in both directions.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new LayoutParams(params);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public Behavior behavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) source;
                setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            }
            if (source instanceof FrameLayout.LayoutParams) {
                gravity = ((FrameLayout.LayoutParams) source).gravity;
            }
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
                // The name is matched in any namespace; layout_anchor, layout_keyline and the
                // inset-edge attributes that the library also reads are skipped.
                if ("layout_behavior".equals(attrs.getAttributeName(i))) {
                    int resId = attrs.getAttributeResourceValue(i, 0);
                    behavior = parseBehavior(context, attrs, resId != 0 ? context.getString(resId) : attrs.getAttributeValue(i));
                }
            }
        }

        public Behavior getBehavior() {
            return behavior;
        }

        public void setBehavior(Behavior behavior) {
            this.behavior = behavior;
        }

        /** Makes the behavior a layout names: a class name, relative to the app's package when it starts with a dot. */
        public static Behavior parseBehavior(Context context, AttributeSet attrs, String name) {
            if (name == null || name.isEmpty()) {
                return null;
            }
            // A name with no dot is taken as it is, where the library would prefix
            // CoordinatorLayout's own package.
            String className = name.startsWith(".") ? context.getPackageName() + name : name;
            try {
                Class<?> type = Class.forName(className, false, context.getClassLoader());
                return (Behavior) type.getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not inflate Behavior subclass " + className, e);
            }
        }
    }

    public abstract static class Behavior<V extends View> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        /** Whether the child follows this dependency. */
        public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        /** Called when a dependency of the child changed; true when the child was moved. */
        public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        /** Lays the child out; true when it did so itself. */
        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }
    }
}
