/*
 * Parses path-data text into an android Path, and gives an empty Path when the parser returns
 * null.
 */
package unnamed;

import android.graphics.Path;

public abstract class PathHelper {
    public static Path parseSafely(String str) {
        Path pathParse = androidx.core.graphics.PathParser.createPathFromPathData(str);
        return pathParse == null ? new Path() : pathParse;
    }
}
