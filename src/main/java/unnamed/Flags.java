/*
 * hasFlag tests bits 0 and 5 (mask 33), so 1 or 32 gives true and 2 gives false. The default is 0.
 */
package unnamed;

public abstract class Flags {
    public static final boolean hasFlag(int $this$hasFlag) {
        return ($this$hasFlag & ((1 << 5) | 1)) != 0;
    }

    public static final int getDefaultFlags() {
        return 0;
    }
}
