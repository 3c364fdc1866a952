/*
 * Two float-to-float mappings, one per direction, left to implementers.
 */
package unnamed;

public interface EasingCurve {
    float easeIn(float f);

    float easeOut(float f);
}
