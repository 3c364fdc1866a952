/*
 * Holds a mutable snapshot of nine graphics-layer values: alpha, scaleX, two translations, shadow
 * elevation, two rotations, camera distance and ambient colour. A snapshot can be filled from
 * another instance or from a scope of type c. isSameAs compares the same nine values, so the copy
 * and compare methods must change together when a field is added.
 */
package unnamed;

import androidx.compose.ui.graphics.c;
import androidx.compose.ui.graphics.e;

public final class LayerProperties {
    public float alpha = 1.0f;
    public float translationX;
    public float translationY;
    public float shadowElevation;
    public float rotationX;
    public float rotationY;
    public float scaleX = 1.0f;
    public float cameraDistance = 8.0f;
    /**
     * The default colour comes from e.a.a() and is compared with e.c, not ==.
     */
    public long ambientColor = e.a.a();

    public final void copyFrom(LayerProperties other) {
        this.alpha = other.alpha;
        this.scaleX = other.scaleX;
        this.translationX = other.translationX;
        this.translationY = other.translationY;
        this.shadowElevation = other.shadowElevation;
        this.rotationX = other.rotationX;
        this.rotationY = other.rotationY;
        this.cameraDistance = other.cameraDistance;
        this.ambientColor = other.ambientColor;
    }

    public final void copyFromScope(c scope) {
        // Each field reads a different scope getter, so the pairing on each line is the only link
        // between a getter and the field it fills.
        this.alpha = scope.y0();
        this.scaleX = scope.r1();
        this.translationX = scope.f1();
        this.translationY = scope.Y0();
        this.shadowElevation = scope.h1();
        this.rotationX = scope.L();
        this.rotationY = scope.Q();
        this.cameraDistance = scope.d0();
        this.ambientColor = scope.h0();
    }

    public final boolean isSameAs(LayerProperties other) {
        // Floats are compared with ==, so 0.0f equals -0.0f, and a NaN in any field makes an
        // instance differ even from itself.
        return this.alpha == other.alpha && this.scaleX == other.scaleX && this.translationX == other.translationX && this.translationY == other.translationY && this.shadowElevation == other.shadowElevation && this.rotationX == other.rotationX && this.rotationY == other.rotationY && this.cameraDistance == other.cameraDistance && e.c(this.ambientColor, other.ambientColor);
    }
}
