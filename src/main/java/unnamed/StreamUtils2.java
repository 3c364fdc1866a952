/*
 * Stream helpers: one reads a whole stream into a String in 1024-char chunks, the other closes a
 * stream and swallows any IOException.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public abstract class StreamUtils2 {
    public static String readStreamToString(InputStream stream) throws IOException {
        // A null stream is reported as an IOException rather than a NullPointerException.
        if (stream != null) {
            // InputStreamReader without a charset decodes with the platform default charset.
            Reader reader = new BufferedReader(new InputStreamReader(stream));
            char[] buffer = new char[1024];
            StringBuilder result = new StringBuilder();
            while (true) {
                int in = reader.read(buffer);
                // read returns -1 only at the end of the stream; otherwise only the chars filled
                // on this round are appended.
                if (in != -1) {
                    result.append(buffer, 0, in);
                } else {
                    return result.toString();
                }
            }
        } else {
            throw new IOException("Input stream must not be null");
        }
    }

    public static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
