/*
 * Holds a density converter and a constraints value packed into a long. getConstraints answers
 * from that long, and align calls are handed to a shared BoxScopeInstance. Equality, hash and text
 * form are built from the two constructor values alone, and the scope field takes no part in them.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BoxWithConstraintsScopeImpl implements BoxWithConstraintsScope, BoxScope {

    public final DensityConverter density;

    public final long constraints;

    public final BoxScopeInstance scope;

    public BoxWithConstraintsScopeImpl(DensityConverter density, long constraints) {
        this.density = density;
        this.constraints = constraints;
        this.scope = BoxScopeInstance.a;
    }

    /**
     * Takes an extra DefaultConstructorMarker, which is ignored, and goes straight to the
     * two-argument constructor.
     */
    public BoxWithConstraintsScopeImpl(DensityConverter density, long constraints, DefaultConstructorMarker defaultConstructorMarker) {
        this(density, constraints);
    }

    @Override
    public long getConstraints() {
        return this.constraints;
    }

    @Override
    public androidx.compose.ui.b align(androidx.compose.ui.b modifier, Alignment alignment) {
        return this.scope.b(modifier, alignment);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoxWithConstraintsScopeImpl)) {
            return false;
        }
        BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl = (BoxWithConstraintsScopeImpl) obj;
        if (!Intrinsics.areEqual(this.density, boxWithConstraintsScopeImpl.density)) {
            return false;
        }
        // Density must already match at this point, and the packed constraints are then compared
        // through Constraints.g rather than with ==.
        return Constraints.g(this.constraints, boxWithConstraintsScopeImpl.constraints);
    }

    @Override
    public int hashCode() {
        return (this.density.hashCode() * 31) + Constraints.q(this.constraints);
    }

    @Override
    public String toString() {
        return "BoxWithConstraintsScopeImpl(density=" + this.density + ", constraints=" + Constraints.r(this.constraints) + ')';
    }
}
