/*
 * Creates FileTreeWalk traversals from a root File: walkBottomUp fixes the direction to BOTTOM_UP
 * and defers to walkTree, which null-checks both arguments and builds the walk.
 */
package unnamed;

import java.io.File;

import kotlin.io.FileWalkDirection;
import kotlin.jvm.internal.Intrinsics;

public abstract class FileWalkUtilsKt extends FileUtilsBase {
    public static final FileTreeWalk walkBottomUp(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        return walkTree(file, FileWalkDirection.BOTTOM_UP);
    }

    public static final FileTreeWalk walkTree(File file, FileWalkDirection fileWalkDirection) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(fileWalkDirection, "direction");
        return new FileTreeWalk(file, fileWalkDirection);
    }
}
