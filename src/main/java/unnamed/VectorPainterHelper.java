/*
 * Builds a Compose VectorPainter from a vector description. rememberPainter reads the current
 * density. When the vector's key or the density changed, or nothing is held yet, it mirrors the
 * node tree into component objects with addChildren. createPainter then sizes the painter and
 * applies the tint and auto-mirror flag. Otherwise rememberPainter returns the painter held by the
 * composer. addChildren recurses through nested groups: it copies each node's properties onto a
 * new component and inserts it at the node's own child index. Sizes travel as packed longs made by
 * SizeFactory.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.GroupComponent;
import androidx.compose.ui.graphics.vector.PathComponent;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.platform.CompositionLocalsKt;

public abstract class VectorPainterHelper {
    /**
     * Returns the group it was given, after adding components for its children.
     */
    public static final GroupComponent addChildren(GroupComponent $this$addChildren, GroupNode group) {
        int count = group.getChildCount();
        for (int index = 0; index < count; index++) {
            VectorNode child = group.getChild(index);
            // A label child becomes a PathComponent, and a group child becomes a GroupComponent.
            // Any other kind of child adds nothing.
            if (child instanceof LabelParams) {
                PathComponent path = new PathComponent();
                path.k(((LabelParams) child).getSpans());
                path.l(((LabelParams) child).getMaxLines());
                path.j(((LabelParams) child).getText());
                path.h(((LabelParams) child).getStartIcon());
                path.i(((LabelParams) child).getStartIconSize());
                path.m(((LabelParams) child).getEndIcon());
                path.n(((LabelParams) child).getStartPadding());
                path.r(((LabelParams) child).getEndPadding());
                path.o(((LabelParams) child).getStartAlign());
                path.p(((LabelParams) child).getEndAlign());
                path.q(((LabelParams) child).getTopPadding());
                path.u(((LabelParams) child).getBottomPadding());
                path.s(((LabelParams) child).getLineSpacing());
                path.t(((LabelParams) child).getLetterSpacing());
                $this$addChildren.i(index, path);
            } else if (child instanceof GroupNode) {
                GroupComponent group2 = new GroupComponent();
                group2.p(((GroupNode) child).getRotation());
                group2.s(((GroupNode) child).getPivotX());
                group2.t(((GroupNode) child).getPivotY());
                group2.u(((GroupNode) child).getScaleX());
                group2.v(((GroupNode) child).getScaleY());
                group2.w(((GroupNode) child).getTranslationX());
                group2.q(((GroupNode) child).getTranslationY());
                group2.r(((GroupNode) child).getClipPathData());
                group2.o(((GroupNode) child).getName());
                // The nested group is filled before it is attached to its parent, so recursion
                // depth follows the nesting depth of the node tree.
                addChildren(group2, (GroupNode) child);
                $this$addChildren.i(index, group2);
            }
        }
        return $this$addChildren;
    }

    /**
     * Hands each argument to the painter and returns the same painter it was given.
     */
    public static final VectorPainter applyProperties(VectorPainter rootPainter, long size, long viewportSize, String name, ColorBase tintColor, boolean autoMirror) {
        rootPainter.o(size);
        rootPainter.k(autoMirror);
        rootPainter.l(tintColor);
        rootPainter.p(viewportSize);
        rootPainter.n(name);
        return rootPainter;
    }

    public static final VectorPainter createPainter(DensityConverter density, VectorSpec vector, GroupComponent rootGroup) {
        // The vector's width and height go through density.dpToPx. The viewport uses the default
        // dimensions, falling back to this size where a default is NaN.
        long size = toSize(density, vector.getWidth(), vector.getHeight());
        long resolveSize = resolveSize(size, vector.getDefaultWidth(), vector.getDefaultHeight());
        VectorPainter rootPainter = new VectorPainter(rootGroup);
        return applyProperties(rootPainter, size, resolveSize, vector.getName(), colorToBrush(vector.getTintColor(), vector.getTintBlendMode()), vector.getAutoMirror());
    }

    /**
     * An unspecified tint gives null. Any other colour is combined with the blend mode by
     * ColorBase.fromValue.
     */
    public static final ColorBase colorToBrush(long tintColor, int tintBlendMode) {
        if (tintColor == ColorValues.Companion.getUnspecified()) {
            return null;
        }
        return ColorBase.Companion.fromValue(tintColor, tintBlendMode);
    }

    public static final VectorPainter rememberPainter(VectorSpec vector, androidx.compose.runtime.a composer, int changed) {
        composer.x(1413834416);
        if (androidx.compose.runtime.b.G()) {
            androidx.compose.runtime.b.S(1413834416, changed, -1, "androidx.compose.ui.graphics.vector.rememberVectorPainter (VectorPainter.kt:168)");
        }
        Object obj = composer.k(CompositionLocalsKt.e());
        DensityConverter density = (DensityConverter) obj;
        Integer key = vector.getKey();
        composer.x(511388516);
        // The non-short-circuit | makes both change checks run on every pass, even when the first
        // already reports a change.
        boolean keysChanged = composer.P(key) | composer.P(density);
        Object cached = composer.y();
        // Rebuilds the component tree and painter when either key changed or nothing usable is
        // held. Otherwise the held object is cast and returned unchanged.
        if (keysChanged || cached == androidx.compose.runtime.a.a_4.a()) {
            GroupComponent group = new GroupComponent();
            addChildren(group, vector.getRoot());
            UnitValue unit = UnitValue.INSTANCE;
            cached = createPainter(density, vector, group);
            composer.o(cached);
        }
        composer.O();
        VectorPainter vectorPainter = (VectorPainter) cached;
        if (androidx.compose.runtime.b.G()) {
            androidx.compose.runtime.b.R();
        }
        composer.O();
        return vectorPainter;
    }

    /**
     * A NaN default dimension takes the matching dimension of size. For example, defaults (NaN,
     * 24) with a size of 48x48 give 48x24.
     */
    public static final long resolveSize(long size, float defaultWidth, float defaultHeight) {
        long j;
        Float f = Float.valueOf(defaultWidth);
        boolean isNaN = Float.isNaN(defaultWidth);
        Object obj = f;
        if (isNaN) {
            obj = Float.valueOf(PackedSize.getWidth(size));
        }
        float width = ((Number) obj).floatValue();
        float height = Float.isNaN(defaultHeight) ? PackedSize.getHeight(size) : defaultHeight;
        j = SizeFactory.create(width, height);
        return j;
    }

    /**
     * Converts both dimensions with dpToPx on the given density before packing them into one long.
     */
    public static final long toSize(DensityConverter $this$toSize, float width, float height) {
        long j;
        j = SizeFactory.create($this$toSize.dpToPx(width), $this$toSize.dpToPx(height));
        return j;
    }
}
