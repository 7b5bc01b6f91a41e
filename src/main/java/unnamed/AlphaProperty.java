/*
 * Property adapter that reads and writes a ReflowDrawable's alpha as a boxed Integer, so code
 * working with android.util.Property can change it.
 */
package unnamed;

import android.util.Property;

import com.garnolor.android.common.widget.transition.ReflowTextTransition;

public final class AlphaProperty extends Property<ReflowTextTransition.ReflowDrawable, Integer> {
    public AlphaProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public void set(ReflowTextTransition.ReflowDrawable object, Integer value) {
        // A null value throws when it is unboxed.
        object.setAlpha(value.intValue());
    }

    @Override
    public Integer get(ReflowTextTransition.ReflowDrawable object) {
        return Integer.valueOf(object.getAlpha());
    }
}
