/*
 * A FileStore that keeps nothing: every load returns null, and saves are ignored without calling
 * the callback.
 */
package unnamed;

import java.io.File;

public class NoOpFileCache implements FileStore {
    @Override
    public File loadFile(FileKey key) {
        return null;
    }

    @Override
    public void saveFile(FileKey key, FileStore.FileStoreCallback callback) {
    }
}
