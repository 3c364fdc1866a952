/*
 * Immutable pair in which NoValue.INSTANCE marks an empty side. The shorter constructors fill the
 * missing sides with it, and withFirst or withSecond return a new pair that keeps the other side.
 */
package unnamed;

public final class SentinelPair {
    public final Object first;
    public final Object second;

    public SentinelPair() {
        this(NoValue.INSTANCE, NoValue.INSTANCE);
    }

    public SentinelPair(Object first) {
        this(first, NoValue.INSTANCE);
    }

    /**
     * Identity check against the NoValue instance, so a null second still counts as present.
     */
    public final boolean hasSecond() {
        return (this.second != NoValue.INSTANCE);
    }

    public final boolean hasFirst() {
        return (this.first != NoValue.INSTANCE);
    }

    public final Object getFirst() {
        return first;
    }

    public final Object getSecond() {
        return second;
    }

    public final SentinelPair withSecond(Object obj) {
        return new SentinelPair(this.first, obj);
    }

    public final SentinelPair withFirst(Object obj) {
        return new SentinelPair(obj, this.second);
    }

    public SentinelPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
