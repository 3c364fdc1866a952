package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Pool of reusable buffers.
 */
public class ReusablePool {

    public List pool = new ArrayList();
    public int width;
    public int height;
    public int nextIndex;
    public int activeCount;

    /**
     * create the pool
     *
     * @param width passed to each new buffer
     * @param height passed to each new buffer
     */
    public ReusablePool(int width, int height) {
        this.height = height;
        this.width = width;
        this.nextIndex = 0;
        this.activeCount = 0;
    }

    /**
     * Obtain a buffer. A new one is created while fewer than half of the pooled buffers
     * are in use; otherwise pooled buffers are handed out in rotation.
     *
     * @return a buffer
     */
    public VertexBuffer obtain() {
        // A new buffer is made while the next use would exceed half the pool; after reset with six
        // pooled buffers, three are reused before a new one is made.
        if ((activeCount + 1) * 2 > pool.size()) {
            VertexBuffer vb = new VertexBuffer(width, height);
            pool.add(vb);
            // Rotation restarts at the oldest buffer after each growth.
            nextIndex = 0;
            activeCount++;
            return vb;
        } else {
            VertexBuffer vb = (VertexBuffer) pool.get(nextIndex++);
            if (nextIndex == pool.size()) {
                nextIndex = 0;
            }
            activeCount++;
            return vb;
        }
    }

    /**
     * @param enabled flag passed to every pooled buffer.
     */
    public void setEnabledAll(boolean enabled) {
        for (int i = 0; i < pool.size(); i++) {
            VertexBuffer buffer = (VertexBuffer) pool.get(i);
            buffer.release(enabled);
        }
    }

    /**
     * Reset this pool.
     */
    public void reset() {
        // Only the count is zeroed; pooled buffers stay for reuse.
        activeCount = 0;
    }

}
