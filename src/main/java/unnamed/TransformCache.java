/*
 * Lazily computes a transform matrix as a float array, together with its inverse, for a given
 * receiver, and caches both. matrixUpdater fills a Matrix for the receiver. getMatrixValues runs
 * it again only while matrixDirty is set, and getInverseMatrixValues inverts those values only
 * while inverseDirty is set. invalidate marks both stale, so it has to be called whenever the
 * receiver's transform changes, or old arrays come back. Both arrays are allocated once and
 * reused, so callers get the same array object on every call.
 */
package unnamed;

import android.graphics.Matrix;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TransformCache {
    public final Function2<Object, Matrix, Unit> matrixUpdater;
    /**
     * matrix and lastMatrix trade places after each changed update, so two Matrix objects
     * alternate between scratch and last-seen.
     */
    public Matrix matrix;
    public float[] matrixValues;
    public Matrix lastMatrix;
    public float[] inverseMatrixValues;
    public boolean matrixDirty;
    public boolean inverseDirty;
    public boolean inverseValid;

    public TransformCache(Function2<Object, Matrix, Unit> matrixUpdater) {
        this.matrixUpdater = matrixUpdater;
        matrixDirty = true;
        inverseDirty = true;
        inverseValid = true;
    }

    public final void invalidate() {
        matrixDirty = true;
        inverseDirty = true;
    }

    public final float[] getMatrixValues(Object receiver) {
        float[] values = matrixValues;
        if (values == null) {
            values = MatrixValues.create$default(null, 1, null);
            matrixValues = values;
        }
        if (!matrixDirty) {
            return values;
        }
        Matrix matrix = this.matrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.matrix = matrix;
        }
        matrixUpdater.invoke(receiver, matrix);
        Matrix lastMatrix = this.lastMatrix;
        // When the freshly filled matrix equals the previous one, the values array stays as it is
        // and no swap happens. On the first pass lastMatrix is null, so matrix becomes null here
        // and is created again next time.
        if (lastMatrix == null || !Intrinsics.areEqual(matrix, lastMatrix)) {
            MatrixUtils.getGlArrayFromMatrix(values, matrix);
            this.matrix = lastMatrix;
            this.lastMatrix = matrix;
        }
        matrixDirty = false;
        return values;
    }

    public final float[] getInverseMatrixValues(Object receiver) {
        float[] inverseValues = inverseMatrixValues;
        if (inverseValues == null) {
            inverseValues = MatrixValues.create$default(null, 1, null);
            inverseMatrixValues = inverseValues;
        }
        if (inverseDirty) {
            inverseValid = MatrixInverter.invertTo(getMatrixValues(receiver), inverseValues);
            inverseDirty = false;
        }
        // Returns null when invertTo reported failure; that outcome stays cached until invalidate
        // is called.
        return inverseValid
                ? inverseValues
                : null;
    }
}
