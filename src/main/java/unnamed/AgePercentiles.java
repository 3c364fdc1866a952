/*
 * Holds an age together with nine percentile values, from the 1st to the 99th. The age is fixed
 * when the object is built. The percentile fields start at 0.0f, and getValues hands them out in
 * ascending percentile order.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AgePercentiles {

    private final float age;

    private float p1;
    private float p5;
    private float p10;
    private float p25;
    private float p50;
    private float p75;
    private float p90;

    private float p95;
    private float p99;

    /**
     * Delegates with mask 1, which marks age as omitted, so the age becomes 0.0f.
     */
    public AgePercentiles() {
        this(0.0f, 1, null);
    }

    public AgePercentiles(float age) {
        this.age = age;
    }

    public final float getAge() {
        return this.age;
    }

    public final float getP1() {
        return this.p1;
    }

    public final float getP10() {
        return this.p10;
    }

    public final float getP25() {
        return this.p25;
    }

    public final float getP5() {
        return this.p5;
    }

    public final float getP50() {
        return this.p50;
    }

    public final float getP75() {
        return this.p75;
    }

    public final float getP90() {
        return this.p90;
    }

    public final float getP95() {
        return this.p95;
    }

    public final float getP99() {
        return this.p99;
    }

    /**
     * Builds a new boxed array on each call, ordered p1, p5, p10, p25, p50, p75, p90, p95, p99, so
     * index 4 holds p50; changing the returned array does not affect this object.
     */
    public final Float[] getValues() {
        return new Float[]{
                Float.valueOf(this.p1),
                Float.valueOf(this.p5),
                Float.valueOf(this.p10),
                Float.valueOf(this.p25),
                Float.valueOf(this.p50),
                Float.valueOf(this.p75),
                Float.valueOf(this.p90),
                Float.valueOf(this.p95),
                Float.valueOf(this.p99)};
    }

    /**
     * Bit 1 of mask replaces age with 0.0f; any mask without that bit keeps the given age.
     */
    public AgePercentiles(float age, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0f : age);
    }
}
