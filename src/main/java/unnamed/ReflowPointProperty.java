/*
 * Exposes the point of a ReflowTextTransition.PositionHolder as an android.util.Property so it can
 * be animated: set forwards to a(PointF) and get returns b().
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;

import com.garnolor.android.common.widget.transition.ReflowTextTransition;

public final class ReflowPointProperty extends Property<ReflowTextTransition.PositionHolder, PointF> {

    public ReflowPointProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public void set(ReflowTextTransition.PositionHolder object, PointF value) {
        object.a(value);
    }

    @Override
    public PointF get(ReflowTextTransition.PositionHolder object) {
        return object.b();
    }
}
