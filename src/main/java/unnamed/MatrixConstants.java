/*
 * Shared identity matrix, held as one static ImmutableMatrix instance.
 */
package unnamed;

import android.graphics.Matrix;

public class MatrixConstants {
    public static final Matrix IDENTITY = new ImmutableMatrix();
}
