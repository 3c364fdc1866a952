package unnamed;

public abstract class RangeConstants {

    /**
     * Built once with 1 and 50; getRange always returns this same instance.
     */
    public static final hz2 range = new hz2(1, 50);

    public static final hz2 getRange() {
        return range;
    }

}
