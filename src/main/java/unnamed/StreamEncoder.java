/*
 * Writes to the given stream and returns an int result; any IOException propagates to the caller.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamEncoder {
   int encodeTo(OutputStream o) throws IOException;
}
