/*
 * Declares a float-array transform and forward and backward long conversions.
 */
package unnamed;

public interface ValueTransform {

    void transformFloats(float[] floats);

    long transformLongBackward(long value);

    long transformLongForward(long value);

}
