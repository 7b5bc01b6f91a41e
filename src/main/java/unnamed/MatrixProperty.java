/*
 * Property adapter for animating a ChangeTransform.b with float arrays: set hands every animated
 * value array to the target's a method.
 */
package unnamed;

import android.util.Property;

import androidx.transition.ChangeTransform;

// Write-only property: reading always yields null.
public final class MatrixProperty extends Property<ChangeTransform.b, float[]> {
    public MatrixProperty(Class type, String name) {
        super(type, name);
    }

    @Override
    public float[] get(ChangeTransform.b matrix) {
        return null;
    }

    @Override
    public void set(ChangeTransform.b matrix, float[] values) {
        matrix.a(values);
    }
}
