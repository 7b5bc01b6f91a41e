/*
 * Interpolates two matrices element by element for an animator, reusing its arrays and result
 * matrix across calls.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {

    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final Matrix resultMatrix = new Matrix();

    @Override
    public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
        startValue.getValues(startValues);
        endValue.getValues(endValues);
        for (int i = 0; i < 9; i++) {
            final float diff = endValues[i] - startValues[i];
            // Writes the result back into endValues. Example: start 2, end 10 and fraction 0.25
            // give 2 + 8 * 0.25 = 4.
            endValues[i] = startValues[i] + (diff * fraction);
        }
        resultMatrix.setValues(endValues);
        // The same Matrix instance is returned on every call, so a caller that keeps a value must
        // copy it.
        return resultMatrix;
    }
}
