/*
 * Implements every listener callback with an empty body. One shared instance is exposed through
 * INSTANCE and getInstance.
 */
package unnamed;

import android.graphics.drawable.Animatable;

public class NoOpImageListener implements ImageListener
{
    /**
     * The class holds no state, so any number of callers can share this single instance.
     */
    public static final ImageListener INSTANCE = new NoOpImageListener();

    public NoOpImageListener()
    {
    }

    public static ImageListener getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void a(String id, Object callerContext)
    {
    }

    @Override
    public void b(String id, Throwable throwable)
    {
    }

    @Override
    public void c(final String id)
    {
    }

    @Override
    public void d(final String id, final Object info, final Animatable animatable)
    {
    }

    @Override
    public void e(final String id, final Object callerContext)
    {
    }

    @Override
    public void f(final String id, final Throwable throwable)
    {
    }
}
