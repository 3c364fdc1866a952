/*
 * Abstract base type joining Closeable and Flushable, adding no members of its own.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public abstract class FlushableCloseable implements Closeable, Flushable {
}
