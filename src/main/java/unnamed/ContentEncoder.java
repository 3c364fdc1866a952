/*
 * Contract for an encoding that reports its name and wraps an output stream with its encoder.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface ContentEncoder {
   String getEncodingName();

   OutputStream wrapStream(OutputStream out) throws IOException;
}
