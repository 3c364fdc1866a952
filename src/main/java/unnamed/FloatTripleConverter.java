/*
 * Float animation spec whose convert packs three floats into a long with pack and reads the result
 * back with unpack; vectorize ignores the converter and wraps this spec in a
 * VectorizedFloatAnimationSpec.
 */
package unnamed;

public interface FloatTripleConverter extends AnimationSpec {
    @Override
    default VectorizedFloatAnimationSpec vectorize(final TwoWayConverter converter) {
        return new VectorizedFloatAnimationSpec(this);
    }

    default float convert(float v1, float v2, float v3) {
        long packed = pack(v1, v2, v3);
        return unpack(packed, v1, v2, v3);
    }

    float unpackFallback(long packedValue, float value1, float value2, float value3);
    float unpack(long packedValue, float value1, float value2, float value3);
    long pack(float value1, float value2, float value3);
}
