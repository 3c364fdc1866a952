/*
 * Mutable 2D float vector. plus, minus and times return new vectors, while normalize changes this
 * one in place.
 */
package unnamed;

public class Vector2 {

    public float x;
    public float y;

    public Vector2(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    public float length()
    {
        // For example, (3, 4) gives a length of 5.
        return (float)Math.sqrt(lengthSquared());
    }

    public double lengthSquared()
    {
        // The sum is computed in float and only then widened to double.
        return x * x + y * y;
    }

    public Vector2 minus(Vector2 vector2)
    {
        return new Vector2(x - vector2.x, y - vector2.y);
    }

    public void normalize()
    {
        // A zero vector gives an infinite scale, which leaves both components NaN.
        float scale = 1.0F / length();
        x *= scale;
        y *= scale;
    }

    public Vector2 plus(Vector2 vector2)
    {
        return new Vector2(x + vector2.x, y + vector2.y);
    }

    public Vector2 times(float factor)
    {
        return new Vector2(x * factor, y * factor);
    }
}
