package unnamed;

import android.graphics.Matrix;

public abstract class MatrixUtils {
    /*
    Sets the Matrix from a 4x4 graphics transform array
    Throws IllegalArgumentException if the array is not a 2D transform
    @param matrix   The matrix to be set
    @param contentsArray  The graphics transform array
     */
    public static final void setMatrixFromGlArray(Matrix matrix, float contentsArray[]) {
        // The array is column-major, with index column*4 + row. Indices 0, 4 and 12 form the first
        // row: x scale, skew and translation.
        final float m00 = contentsArray[0];
        final float m01 = contentsArray[4];
        final float m02 = contentsArray[12];
        final float m10 = contentsArray[1];
        final float m11 = contentsArray[5];
        final float m12 = contentsArray[13];
        final float m20 = contentsArray[3];
        final float m21 = contentsArray[7];
        final float m22 = contentsArray[15];
        String message = "Android does not support arbitrary transforms";
        // Comparisons are exact. Any z coupling, or an element 10 other than 1, throws, even for a
        // rounding error such as 1e-7.
        if (contentsArray[2] != (float) 0 || contentsArray[6] != (float) 0 || contentsArray[10] != (float) 1 || contentsArray[14] != (float) 0 || contentsArray[8] != (float) 0 || contentsArray[9] != (float) 0 || contentsArray[11] != (float) 0) {
            throw new IllegalArgumentException(message.toString());
        } else {
            matrix.setValues(new float[]{m00, m01, m02, m10, m11, m12, m20, m21, m22});
        }
    }

    /*
    Converts the 2D matrix to graphics transform array
    @param contentsArray  graphics transform array
    @param matrix   The 2d matrix
    */
    public static final void getGlArrayFromMatrix(float contentsArray[], Matrix matrix) {
        // Needs at least 16 elements. matrixArray aliases contentsArray, so all nine values are
        // read into locals before any write.
        float matrixArray[] = contentsArray;
        matrix.getValues(contentsArray);
        final float m00 = matrixArray[0];
        final float m01 = matrixArray[1];
        final float m02 = matrixArray[2];
        final float m10 = matrixArray[3];
        final float m11 = matrixArray[4];
        final float m12 = matrixArray[5];
        final float m20 = matrixArray[6];
        final float m21 = matrixArray[7];
        final float m22 = matrixArray[8];
        matrixArray[0] = m00;
        matrixArray[1] = m10;
        // Example: translation (5, 7) lands at indices 12 and 13, and the z row and column become
        // identity.
        matrixArray[2] = 0;
        matrixArray[3] = m20;
        matrixArray[4] = m01;
        matrixArray[5] = m11;
        matrixArray[6] = 0;
        matrixArray[7] = m21;
        matrixArray[8] = 0;
        matrixArray[9] = 0;
        matrixArray[10] = 1;
        matrixArray[11] = 0;
        matrixArray[12] = m02;
        matrixArray[13] = m12;
        matrixArray[14] = 0;
        matrixArray[15] = m22;
    }
}
