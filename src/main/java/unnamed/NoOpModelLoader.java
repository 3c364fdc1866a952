/*
 * Singleton whose a method returns false for every model and options; the nested factory's a
 * method returns that same INSTANCE whatever source and flag it gets.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public class NoOpModelLoader implements oi6 {
    public static final NoOpModelLoader INSTANCE = new NoOpModelLoader();
    public static ti6 getFactory() {
        return FACTORY;
    }
    public static final ti6 FACTORY = new NoOpModelLoaderFactory();

    @Override
    public boolean a(Object model, oi6.a options) {
        return false;
    }

    public static class NoOpModelLoaderFactory implements ti6 {
        @Override
        public oi6 a(DataSource source, boolean isImage) {
            return INSTANCE;
        }
    }
}
