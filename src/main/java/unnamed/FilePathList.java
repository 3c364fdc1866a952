/*
 * Turns the paths supplied by a subclass into File objects, keeping only those that exist and can
 * be read.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class FilePathList implements FileSource {
    public abstract String[] getFilePaths();

    @Override
    public List listExistingFiles() {
        List arrayList = new ArrayList<>();
        String[] filePaths = getFilePaths();
        // A null path array gives an empty list rather than an error.
        if (filePaths != null) {
            for (String path : filePaths) {
                File file = new File(path);
                if (file.exists() && file.canRead()) {
                    arrayList.add(file);
                }
            }
        }
        return arrayList;
    }
}
