/*
 * Decodes a File source by wrapping it in a wv1; a and b cast their Object argument to File and
 * delegate, ignoring width, height and options.
 */
package unnamed;

import java.io.File;

public class FileResourceDecoder implements fd5 {
    @Override
    public boolean a(Object source, lf4 options) {
        return canHandleFile((File) source, options);
    }

    @Override
    public ad5 b(Object model, int width, int height, lf4 options) {
        return decodeFile((File) model, width, height, options);
    }

    public ad5 decodeFile(File model, int width, int height, lf4 options) {
        return new wv1(model);
    }

    public boolean canHandleFile(File source, lf4 options) {
        // Accepts any File, so a decoder registered after this one never gets files.
        return true;
    }
}
