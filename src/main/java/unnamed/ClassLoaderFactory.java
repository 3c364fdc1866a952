/*
 * Builds a DelegateLastClassLoader for a path, which searches that path before asking the parent
 * loader.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderFactory {
    public static DelegateLastClassLoader createLoader(String path, ClassLoader parent) {
        return new DelegateLastClassLoader(path, parent);
    }
}
