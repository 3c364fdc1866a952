/*
 * Turns fling progress into distance and velocity coefficients using spline tables filled once
 * when the class loads. The shared instance and the static tables hold no per-fling state.
 * lookupFling interpolates linearly between adjacent distance entries and returns an immutable
 * FlingResult, while computeDecayRate gives the log term from the start velocity.
 */
package unnamed;

public final class FlingPhysics {
    public static final FlingPhysics instance = new FlingPhysics();
    /**
     * The 101 entries cover progress 0 to 1 in 100 steps, including both endpoints.
     */
    public static final float[] distanceTable = new float[101];
    public static final float[] velocityTable = new float[101];
    public static final int cacheSize;

    static {
        SplineTables.compute(distanceTable, velocityTable, 100);
        cacheSize = 8;
    }

    public final double computeDecayRate(float velocity, float decelerationRate) {
        // The sign of the velocity is dropped, so flings in either direction give the same rate.
        return Math.log((double) (Math.abs(velocity) * 0.35f) / decelerationRate);
    }

    public final FlingResult lookupFling(float progress) {
        float steps = 100;
        // Truncation picks the start of the segment; for example, progress 0.255 gives index 25,
        // the segment from 0.25 to 0.26.
        int index = (int) (steps * progress);
        float velocityCoefficient;
        float distanceCoefficient;
        if (index < 100) {
            float startProgress = index / steps;
            int nextIndex = index + 1;
            float[] table = distanceTable;
            float startDistance = table[index];
            // The slope of the distance curve over the segment is returned as the velocity
            // coefficient: (table[26]−table[25])/0.01 in the example, where the distance adds
            // 0.005 times that slope to table[25].
            velocityCoefficient = (table[nextIndex] - startDistance) / (nextIndex / steps - startProgress);
            distanceCoefficient = startDistance + (progress - startProgress) * velocityCoefficient;
        } else {
            // At progress 1 or beyond, the full distance has been covered and no velocity remains.
            distanceCoefficient = 1.0f;
            velocityCoefficient = 0.0f;
        }
        return new FlingResult(distanceCoefficient, velocityCoefficient);
    }

    /**
     * Value type compared field by field with Float.compare, so NaN equals NaN and 0.0 differs
     * from −0.0.
     */
    public static final class FlingResult {
        public final float distanceCoefficient;
        public final float velocityCoefficient;

        public FlingResult(float distanceCoefficient, float velocityCoefficient) {
            this.distanceCoefficient = distanceCoefficient;
            this.velocityCoefficient = velocityCoefficient;
        }

        public final float getDistanceCoefficient() {
            return this.distanceCoefficient;
        }

        public final float getVelocityCoefficient() {
            return this.velocityCoefficient;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FlingResult)) {
                return false;
            }
            FlingResult flingResult = (FlingResult) other;
            return Float.compare(this.distanceCoefficient, flingResult.distanceCoefficient) == 0 && Float.compare(this.velocityCoefficient, flingResult.velocityCoefficient) == 0;
        }

        @Override
        public int hashCode() {
            return (Float.hashCode(this.distanceCoefficient) * 31) + Float.hashCode(this.velocityCoefficient);
        }

        @Override
        public String toString() {
            return "FlingResult(distanceCoefficient=" + this.distanceCoefficient + ", velocityCoefficient=" + this.velocityCoefficient + ")";
        }
    }
}
