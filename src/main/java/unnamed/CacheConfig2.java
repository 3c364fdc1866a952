/*
 * Holds a size limit and two flags, exposed through q05's a, b and c, and compares by value over
 * all three fields.
 */
package unnamed;

public class CacheConfig2 implements q05
{
    public static final q05 UNLIMITED;
    public boolean allowNullable;
    public boolean allowOverlap;
    public int maxSize;
    
    static {
        UNLIMITED = create(Integer.MAX_VALUE, true, true);
    }
    
    public CacheConfig2(final int maxSize, final boolean allowOverlap, final boolean allowNullable) {
        this.maxSize = maxSize;
        this.allowOverlap = allowOverlap;
        this.allowNullable = allowNullable;
    }
    
    public static q05 create(final int maxSize, final boolean allowOverlap, final boolean allowNullable) {
        return new CacheConfig2(maxSize, allowOverlap, allowNullable);
    }
    
    /**
     * a reports allowNullable and b reports allowOverlap, the reverse of their constructor order.
     */
    @Override
    public boolean a() {
        return this.allowNullable;
    }
    
    @Override
    public boolean b() {
        return this.allowOverlap;
    }
    
    @Override
    public int c() {
        return this.maxSize;
    }
    
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CacheConfig2)) {
            return false;
        }
        final CacheConfig2 cacheConfig2 = (CacheConfig2)o;
        return this.maxSize == cacheConfig2.maxSize && this.allowOverlap == cacheConfig2.allowOverlap && this.allowNullable == cacheConfig2.allowNullable;
    }
    
    public int hashCode() {
        // Each flag sets its own high bit (64<<16 = 4194304, 128<<16 = 8388608), XORed with
        // maxSize; e.g. maxSize 10, allowOverlap true and allowNullable false give 4194314.
        return (this.allowOverlap ? 64 : '\0') << 16 ^ this.maxSize ^ ((this.allowNullable ? 128 : '\0') << 16);
    }
}
