/*
 * Abstract base for readers: subclasses supply readWithPolicy, getSource and toString, and
 * onProgress does nothing unless overridden.
 */
package unnamed;

import android.os.StrictMode;

import java.io.IOException;

public abstract class ThreadedReader {

    @Override
    public abstract String toString();

    public void onProgress(int n) throws IOException {

    }

    public abstract int readWithPolicy(String filename, int mode, StrictMode.ThreadPolicy policy);

    public abstract String getSource();

}
