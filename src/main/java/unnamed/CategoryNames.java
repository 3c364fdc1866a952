/*
 * Holds a fixed list of five category name strings, built once in the static initializer and
 * returned by getNames.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CategoryNames {
    public static final List NAMES;

    public static final List getNames() {
        return NAMES;
    }

    static {
        NAMES = CollectionsKt.listOf(new String[]{"PhotoBooth", "Blog", "Development", "Guide", "Activities"});
    }
}
