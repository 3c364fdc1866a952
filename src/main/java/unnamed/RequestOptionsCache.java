/*
 * Builds option objects. The class, decode type and key builders create a new instance on each
 * call. The boolean flag instead keeps at most two shared instances, one per value, each created
 * and locked on first use.
 */
package unnamed;

public class RequestOptionsCache extends BaseOptions {
    public static RequestOptionsCache cachedTrueOptions;
    public static RequestOptionsCache cachedFalseOptions;

    public static RequestOptionsCache fromClass(Class<?> classObj) {
        return (RequestOptionsCache) new RequestOptionsCache().withResourceClass(classObj);
    }

    public static RequestOptionsCache fromDecodeType(DecodeType decodeFormat) {
        return (RequestOptionsCache) new RequestOptionsCache().withDecodeType(decodeFormat);
    }

    public static RequestOptionsCache fromTransform(FileKey transformation) {
        return (RequestOptionsCache) new RequestOptionsCache().withKey(transformation);
    }

    public static RequestOptionsCache fromFlag(boolean flag) {
        if(flag){
            if (cachedTrueOptions == null) {
                // After the first call with true, this locked instance is stored in a static
                // field, and every later call with true returns this same object.
                cachedTrueOptions = (RequestOptionsCache) ((RequestOptionsCache) new RequestOptionsCache().withFlag(true)).lock();
            }
            return cachedTrueOptions;
        } else {
            if (cachedFalseOptions == null) {
                cachedFalseOptions = (RequestOptionsCache) ((RequestOptionsCache) new RequestOptionsCache().withFlag(false)).lock();
            }
            return cachedFalseOptions;
        }
    }
}
