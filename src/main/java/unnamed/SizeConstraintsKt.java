/*
 * Size helpers built on Constraints: bitmapConstraintSize caps a width and a width-dependent
 * height before passing them to builder.c, createConstraints builds a constraints copy around
 * heightConstraint's result, and minLinesFor and heightConstraint pick bounds from the soft-wrap
 * flag and whether overflow matches the default.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public abstract class SizeConstraintsKt {
    public static final long bitmapConstraintSize(Constraints.a builder, int width, int height) {
        // Wider widths allow less height: below 8191 the height cap is 262142, below 32767 it is
        // 65534, below 65535 it is 32766, otherwise 8190; width 10000 with height 100000 gives
        // height 65534.
        int clampedWidth = Math.min(width, 262142);
        return builder.c(clampedWidth, clampedWidth < 8191 ? Math.min(height, 262142)
                : clampedWidth < 32767 ? Math.min(height, 65534)
                : clampedWidth < 65535 ? Math.min(height, 32766)
                : Math.min(height, 8190));
    }

    public static final long createConstraints(long constraints, boolean softWrap, int overflow, float density) {
        return ConstraintsCopier.copy$default(0,
                heightConstraint(constraints, softWrap, overflow, density),
                0, Constraints.m(constraints), 5, null);
    }

    public static final int minLinesFor(boolean softWrap, int overflow, int maxLines) {
        // With soft wrap or a non-default overflow, maxLines is raised to at least 1, so 0 becomes
        // 1 and 3 stays 3; default overflow without wrap always gives 1.
        if (softWrap || !TextOverflowChecks.matches(overflow, TextOverflowChecks.Companion.defaultOverflow())) {
            return RangesKt.coerceAtLeast(maxLines, 1);
        }
        return 1;
    }

    public static final int heightConstraint(long constraints, boolean softWrap, int overflow, float density) {
        int maxLines = (softWrap || TextOverflowChecks.matches(overflow, TextOverflowChecks.Companion.defaultOverflow()))
                && Constraints.j(constraints) ?
                Constraints.n(constraints) :
                Integer.MAX_VALUE;
        // When Constraints.p differs from the chosen bound, the density-derived value is clamped
        // between Constraints.p and that bound; coerceIn throws if the lower end exceeds the
        // upper.
        return Constraints.p(constraints) != maxLines ?
                RangesKt.coerceIn(TextStyleUtils.ceilToInt(density),
                        Constraints.p(constraints), maxLines) : maxLines;
    }
}
