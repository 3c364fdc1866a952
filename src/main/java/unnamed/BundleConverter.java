/*
 * Turns a JSONObject into an Android Bundle, key by key, through toBundle. A JSON null is dropped,
 * a nested object is converted by a recursive call and stored as a child Bundle, and any other
 * value goes to the BundlePutter registered for its exact runtime class in the static handlers
 * map, which the static initializer fills before toBundle can run. Booleans, ints, longs, doubles
 * and strings map to the matching typed Bundle entry, and an array must hold only strings. A value
 * with no handler, or an array element that is not a string, ends the whole conversion with
 * IllegalArgumentException, so no partial Bundle is returned.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BundleConverter {

    public static final BundleConverter INSTANCE = new BundleConverter();

    /**
     * Keyed by exact class, because toBundle looks up value.getClass(), so a subclass of a
     * registered type finds no entry. The map is public, static and mutable, so an entry put here
     * from elsewhere changes how every later conversion treats that class.
     */
    public static final Map<Class<?>, BundlePutter> handlers = new HashMap<>();

    static {
        handlers.put(Boolean.class, new BundlePutter() {
            @Override
            public void putValue(Bundle bundle, String key, Object value) {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                bundle.putBoolean(key, ((Boolean) value).booleanValue());
            }
        });
        handlers.put(Integer.class, new BundlePutter() {
            @Override
            public void putValue(Bundle bundle, String key, Object value) {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                bundle.putInt(key, ((Integer) value).intValue());
            }
        });
        handlers.put(Long.class, new BundlePutter() {
            @Override
            public void putValue(Bundle bundle, String key, Object value) {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                bundle.putLong(key, ((Long) value).longValue());
            }
        });
        handlers.put(Double.class, new BundlePutter() {
            @Override
            public void putValue(Bundle bundle, String key, Object value) {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                bundle.putDouble(key, ((Double) value).doubleValue());
            }
        });
        handlers.put(String.class, new BundlePutter() {
            @Override
            public void putValue(Bundle bundle, String key, Object value) {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                bundle.putString(key, (String) value);
            }
        });
        // A String[] value is rejected here with its own message rather than the generic
        // unsupported-type error.
        handlers.put(String[].class, new BundlePutter() {
            @Override
            public void putValue(Bundle bundle, String key, Object value) {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                throw new IllegalArgumentException("Unexpected type from JSON");
            }
        });
        handlers.put(JSONArray.class, new BundlePutter() {
            @Override
            public void putValue(Bundle bundle, String key, Object value) throws JSONException {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                JSONArray array = (JSONArray) value;
                ArrayList list = new ArrayList();
                // An empty array still stores an empty string list under its key rather than being
                // skipped.
                if (array.length() == 0) {
                    bundle.putStringArrayList(key, list);
                    return;
                }
                int i = 0;
                int length = array.length();
                if (length > 0) {
                    // Walks indexes 0 to length-1 and stops after the last element, so ["a","b"]
                    // becomes the list [a, b], stored once the loop ends.
                    do {
                        int i2 = i + 1;
                        Object obj = array.get(i);
                        if (obj instanceof String) {
                            list.add(obj);
                            if (i2 < length) {
                                i = i2;
                            } else {
                                break;
                            }
                        } else {
                            // The first non-string element, such as the 2 in ["a", 2], ends the
                            // conversion with that element's class in the message; a JSON null
                            // inside an array is JSONObject.NULL and also ends up here.
                            throw new IllegalArgumentException(Intrinsics.stringPlus("Unexpected type in an array: ", obj.getClass()));
                        }
                    } while (true);
                }
                bundle.putStringArrayList(key, list);
            }
        });
    }

    public static final Bundle toBundle(JSONObject jsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Bundle bundle = new Bundle();
        Iterator<String> it = jsonObject.keys();
        while (it.hasNext()) {
            String key = it.next();
            Object value = jsonObject.get(key);
            // JSONObject.NULL is the sentinel org.json uses for a JSON null, so such keys are left
            // out of the Bundle instead of stored.
            if (value != JSONObject.NULL) {
                if (value instanceof JSONObject) {
                    // Recursion depth follows the nesting of the JSON; {"b":{"c":"x"}} yields a
                    // child Bundle under b that holds the string c.
                    Bundle valueBundle = toBundle((JSONObject) value);
                    bundle.putBundle(key, valueBundle);
                } else {
                    // The lookup matches the exact runtime class, so any class with no entry in
                    // handlers, for example Float, throws with its class named.
                    BundlePutter putter = handlers.get(value.getClass());
                    if (putter == null) {
                        throw new IllegalArgumentException(Intrinsics.stringPlus("Unsupported type: ", value.getClass()));
                    }
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    Intrinsics.checkNotNullExpressionValue(value, "value");
                    putter.putValue(bundle, key, value);
                }
            }
        }
        return bundle;
    }

    public interface BundlePutter {
        void putValue(Bundle bundle, String str, Object obj) throws JSONException;
    }
}
