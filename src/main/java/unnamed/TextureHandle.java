package unnamed;

/**
 * Generic keeper of a texture handle.
 */
public class TextureHandle {

    public int textureId = 0;

    /**
     * Constructs a TextureHandle with handle = 0 (no texture).
     */
    public TextureHandle() {}

    /**
     * Constructs a TextureHandle to encapsulate the given handle.
     */
    public TextureHandle(int textureId) {
        this.textureId = textureId;
    }

    /**
     * Frees the contents of this object.
     * <p>
     * After calling this method, the memory object must not be used.
     * <p>
     * Call this method when you finish working over this TextureHandle and need to
     * delete the associated texture from GL memory.
     */
    public void delete() {
        // Ids of zero or below count as no texture; resetting to 0 makes a second call do nothing.
        if (textureId > 0) {
            GlUtils.deleteTexture(textureId);
            textureId = 0;
        }
    }

    /**
     * Retrieves the texture handle.
     * @return Integer identifying GL texture, or zero if not yet established.
     */
    public int getTextureId() {
        return textureId;
    }

    /**
     * Frees the contents of this object. This is an overload of the `delete`
     * method intended to be used when the GL context is destroyed and all delete
     * calls will be ineffective.
     *
     * @param context true: Signifies that the GL context is still present.
     * Delete the texture from GL memory.
     * <p>false: The GL Context has been destroyed. Do not attempt to use
     * GL functions to delete the texture.
     */
    public void delete(boolean context){
        // The id is cleared even without a GL context, so the finalize check still passes.
        if (textureId > 0) {
            if (context) {
                GlUtils.deleteTexture(textureId);
            }
            textureId = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // Fails for a handle collected while it still holds a positive id, meaning neither delete
        // overload ran.
        GlUtils.assertCondition(textureId == 0, "Texture not freed");
    }
}
