// Stand-in for androidx.transition.ChangeTransform (AndroidX transition): a transition of views' transforms; its nested b applies animated matrix values to a view.
package androidx.transition;

import android.graphics.Matrix;
import android.view.View;

/**
 * Unlike the library class, this one captures no transforms and creates no animators.
 */
public class ChangeTransform extends Transition {

    /** Applies animated matrix values to a view as its animation matrix. */
    public static class b {
        public final View view;
        public final Matrix matrix = new Matrix();

        public b(View view) {
            this.view = view;
        }

        public void a(float[] values) {
            matrix.setValues(values);
            view.setAnimationMatrix(matrix);
        }
    }
}
