package unnamed;

import com.facebook.soloader.SoLoader;

/** Implementation of InputValidator that loads native libraries through SoLoader. */
public class NativeLibraryValidator implements InputValidator {

    @Override
    public boolean validate(String librarySoName, int flags) {
        // Only bit 1 of flags is used, mapped to SoLoader flag 16; all other bits are dropped.
        boolean loadedLibrary = SoLoader.s(librarySoName, (flags & 1) != 0 ? 16 : 0);
        return loadedLibrary;
    }
}
