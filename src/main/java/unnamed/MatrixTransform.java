/*
 * Single-method callback that receives an android.graphics.Matrix to transform and returns
 * nothing.
 */
package unnamed;

import android.graphics.Matrix;

public interface MatrixTransform {

    void transform(Matrix src);
}
