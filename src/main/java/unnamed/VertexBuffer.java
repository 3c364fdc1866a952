/*
 * Wraps one OpenGL ES vertex buffer object. Each constructor creates and fills it and leaves
 * GL_ARRAY_BUFFER unbound; upload re-sends the dynamic contents, and release frees it. Every
 * GLES20 call here needs a current GL context on the calling thread. finalize checks, through
 * GlUtils.assertCondition, that release reset bufferId to 0 before collection.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public class VertexBuffer {

    public final int componentCount;
    public final int stride;
    public int bufferId;
    public FloatBuffer floatBuffer;

    /**
     * Create a buffer for the given data.
     *
     * @param data - vertices in an explicit array.
     */
    public VertexBuffer(float[] data) {
        // The data is staged in a heap buffer rewound to 0 so that glBufferData reads from the
        // first float. This form keeps no client copy: floatBuffer is null, and componentCount and
        // stride are 0.
        FloatBuffer buffer = FloatBuffer.allocate(data.length);
        buffer.put(data);
        ((Buffer) buffer).position(0);
        componentCount = 0;
        stride = 0;
        floatBuffer = null;

        bufferId = GlUtils.genBuffer();
        GlUtils.assertCondition(bufferId > 0, "Cannot create buffer");
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);
        // The size is in bytes, 4 per float, so 10 floats upload 40 bytes as static data.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, data.length * 4, buffer, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * Create a dynamic buffer of componentCount * vertexes bytes.
     */
    public VertexBuffer(int componentCount, int vertexes) {
        this.componentCount = componentCount;
        // stride holds the vertex count, so componentCount * stride is the byte size: for example,
        // 8 and 3 give 24 bytes and a buffer of 6 floats.
        this.stride = vertexes;
        int size = (componentCount * this.stride);
        this.floatBuffer = FloatBuffer.allocate(size / 4);
        ((Buffer) this.floatBuffer).position(0);

        bufferId = GlUtils.genBuffer();
        GlUtils.assertCondition(bufferId > 0, "Cannot create buffer");
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);
        // The zero-filled floats are sent as dynamic storage so that upload can replace them
        // later.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, size, floatBuffer, GLES20.GL_DYNAMIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    public int getBufferId() {
        return bufferId;
    }

    public float[] getData() {
        return this.floatBuffer.array();
    }

    /**
     * Deletes the GL object only when runOnGLThread is true; otherwise it only forgets the id.
     * Either way bufferId becomes 0, so a second call does nothing to GL and finalize's check
     * passes.
     */
    public void release(boolean runOnGLThread) {
        int bufferId = this.bufferId;
        if (bufferId > 0) {
            if (runOnGLThread) {
                GlUtils.deleteBuffer(bufferId);
            }
            this.bufferId = 0;
        }
        floatBuffer = null;
    }

    public void upload() {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.bufferId);
        // Re-sends the whole client copy with the same byte count used at creation.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, componentCount * stride, floatBuffer, GLES20.GL_DYNAMIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        GlUtils.assertCondition(bufferId == 0, "index buffer not shutdown");
    }
}
