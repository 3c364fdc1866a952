/*
 * Wraps a ready Shader as a ShaderSource that returns that same instance for every size, ignoring
 * the size argument.
 */
package unnamed;

import android.graphics.Shader;

public abstract class ShaderBrushes {
    public static final ShaderSource toBrush(final Shader shader) {
        return new ShaderSource() {
            @Override
            public Shader createShader(long size) {
                return shader;
            }
        };
    }
}
