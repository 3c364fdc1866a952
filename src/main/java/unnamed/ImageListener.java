package unnamed;

import android.graphics.drawable.Animatable;

/**
 * Follows the loading of a card image (Fresco's controller callbacks under their short names):
 * a submitted, b failed, c released, d final image set, e intermediate image set, f intermediate
 * image failed.
 */
public interface ImageListener {
    void a(String id, Object callerContext);

    void b(String id, Throwable throwable);

    void c(String id);

    void d(String id, Object info, Animatable animatable);

    void e(String id, Object callerContext);

    void f(String id, Throwable throwable);
}
