package com.hp.babyplus.baby20.memories;

import android.graphics.Matrix;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLegacyMatrix;

/**
 * Robolectric's legacy Matrix clears itself before copying, so matrix.set(matrix) resets it to
 * identity, where a device leaves it as it is. uCrop's image view copies its current matrix into
 * itself on every change, so without this the crop screen crops from an unscaled image.
 */
@Implements(Matrix.class)
public class SelfCopyMatrixShadow extends ShadowLegacyMatrix {
    @RealObject
    private Matrix self;

    @Implementation
    @Override
    protected void set(Matrix src) {
        if (src != self) {
            super.set(src);
        }
    }
}
