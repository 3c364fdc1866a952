/*
 * Process-wide static WeakHashMap of objects, and a helper that removes one key.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class ObjectRegistry {
	public static WeakHashMap objects = new WeakHashMap<>();

	public static void remove (Object object) {
		objects.remove(object);
	}
}
