/*
 * Process-wide cache of GL resources for one context: it compiles shaders from "Shaders/" assets,
 * links and caches programs keyed by their shader names, keeps texture handles by name, and
 * decodes texture bitmaps from "OpenGLImages/" assets. It registers with EglCore for context and
 * display events. Reset and memory trimming delete or discard GL objects, switching to the saved
 * context state and back around the work. textureMap is the lock for texture state and
 * recycledBitmaps for the bitmap pool. The constructor starts a BitmapPreloader thread that
 * receives this instance.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// ResourceManager caches the shaders, programs and textures of the GL context
public class ResourceManager implements ContextLostListener, DisplayListener {
    /**
     * getInstance creates it on the first call using that call's Context, and later calls ignore
     * their argument; peekInstance returns null until then.
     */
    static public ResourceManager sInstance = null;
    /**
     * Every shader that compiled; releaseAllResources deletes them when a context is current.
     */
    public List<Integer> shaderIds = new ArrayList<>();
    /**
     * Keyed by texture asset name; code that reads or changes it synchronizes on the map itself.
     */
    public Map<String, TextureHandle2> textureMap = new HashMap<>();
    /**
     * Key is the vertex name followed directly by the fragment name, e.g. "v1" and "f" give "v1f".
     */
    public Map<String, ShaderLocations> programMap = new HashMap<>();
    public final EglCore memoryMonitor;
    public BitmapPreloader loaderThread;
    /**
     * Pool of decoded bitmaps whose memory loadTextureBitmap can reuse; a critical or background
     * trim recycles and empties it.
     */
    public ArrayList<Bitmap> recycledBitmaps = new ArrayList<>();
    /**
     * Decode divisor; at 1 textures load at full size, and only then is pool reuse tried.
     */
    public int sampleSize = 1;
    public Context context;
    /**
     * Compared with each texture's last-used frame when deciding what onTrimMemory may free.
     */
    public int currentFrame;


    static public ResourceManager peekInstance() {
        return sInstance;
    }

    static public ResourceManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ResourceManager(context);
        }
        return sInstance;
    }

    /**
     * Appends "\n" after every line, so "a\r\nb" becomes "a\nb\n"; it closes the stream and uses
     * the platform default charset.
     */
    static public String readStream(InputStream is) throws IOException {
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = br.readLine()) != null) {
            sb.append(line + "\n");
        }
        is.close();
        return sb.toString();
    }

    public ResourceManager(Context context) {
        memoryMonitor = EglCore.getInstance();
        // Registers this object for context and display events from EglCore, which drive the
        // overridden callbacks below.
        memoryMonitor.addContextListener(this);
        memoryMonitor.addDisplayListener(this);
        this.context = context;
        currentFrame = 0;
        // Building the manager starts the preloader thread at once.
        loaderThread = new BitmapPreloader(this);
        loaderThread.start();
    }

    // Return the frame counter
    public int getCurrentFrame() {
        return currentFrame;
    }

    public void logMessage(String message) {
    }

    public void releaseAllResources() {
        logMessage("clear all resources");
        synchronized (loaderThread) {
            loaderThread.release();
        }
        // Records the current context state so it can be put back after the work.
        EglCore.SavedState savedContext = memoryMonitor.saveCurrentState();
        synchronized (textureMap) {
        // GL delete calls run only when isCurrent is true; otherwise shaders and programs are not
        // deleted and textures are discarded with false.
        if (memoryMonitor.isCurrent()) {
            for (Integer id : shaderIds) {
                GLES20.glDeleteShader(id);
            }
            for (TextureHandle2 texture : textureMap.values()) {
                texture.discard(true);
            }
            for (ShaderLocations loc : programMap.values()) {
                GLES20.glDeleteProgram(loc.program);
            }
            memoryMonitor.clearCurrent();
        } else {
            for (TextureHandle2 texture : textureMap.values()) {
                texture.discard(false);
            }
        }
        savedContext.restore();
        // The caches are cleared in both branches, so later requests build new resources.
        shaderIds.clear();
        textureMap.clear();
        programMap.clear();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        logMessage("onTrimMemory " + level);
        boolean freeAllBitmaps = false;
        // Moderate and low levels free only stale textures. Critical, background, moderate and
        // complete also free textures in use and pooled bitmaps. Any other level returns at once.
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
                break;
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                freeAllBitmaps = true;
                break;
            default:
                return;
        }
        EglCore.SavedState savedContext = memoryMonitor.saveCurrentState();
        // Without a current context, no texture can be released one by one, so everything is
        // dropped.
        if (!memoryMonitor.isCurrent()) {
            releaseAllResources();
            savedContext.restore();
            return;
        }
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        logMessage("Pre system memory avail " + mi.availMem);
        synchronized (textureMap) {
            logMessage("Texture count " + textureMap.size());
            Iterator<Map.Entry<String, TextureHandle2>> iterator = textureMap.entrySet().iterator();
            while (iterator.hasNext()) {
                TextureHandle2 handle = iterator.next().getValue();
                int liveFrame = handle.getLastUsedFrame();
                // If we are not forcing a large release on texture memory and the handle
                // has shown up recently, do not release it
                if (!freeAllBitmaps && (liveFrame >= (currentFrame - 1))) {
                    logMessage("cannnot free texture " + handle.getName() + " it is in use");
                    continue;
                }
                logMessage("freeing texture " + handle.getName());
                handle.release();
                EglCheck.assertNoGlErrors();
                // Removing through the iterator keeps the loop over the map valid.
                iterator.remove();
            }
        }
        // Release all of our recycled bitmaps
        if (freeAllBitmaps) {
            synchronized (recycledBitmaps) {
                for (int i = 0; i < recycledBitmaps.size(); ++i) {
                    recycledBitmaps.get(i).recycle();
                }
                recycledBitmaps.clear();
            }
        }

        activityManager.getMemoryInfo(mi);
        logMessage("Pre system memory avail " + mi.availMem);

        // Clears the current context, then restores the state saved before trimming.
        memoryMonitor.clearCurrent();
        savedContext.restore();
    }


    @Override
    public void reset() {
        releaseAllResources();
    }

    @Override
    public void onPause()  {
    }

    @Override
    public void onResume()  {
    }

    public ShaderLocations getShaderProgram(String vertexShader, String fragmentShader) {
        final String key = vertexShader + fragmentShader;
        // A cached pair returns the same ShaderLocations without compiling again.
        ShaderLocations retLoc = programMap.get(key);
        if (retLoc != null) {
            return retLoc;
        }
        int vshader = compileShader(vertexShader, GLES20.GL_VERTEX_SHADER);
        int fshader = compileShader(fragmentShader, GLES20.GL_FRAGMENT_SHADER);

        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vshader);  // add the vertex shader to program
        EglCheck.assertNoGlErrors();
        GLES20.glAttachShader(program, fshader);   // add the fragment shader to program
        GLES20.glLinkProgram(program);                  // creates OpenGL ES program executables

        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        // On link failure the program is deleted, EglCheck is asked to assert, and the method
        // returns null; both shaders stay in shaderIds.
        if (linkStatus[0] != GLES20.GL_TRUE) {
            BabyPlusLogger.warnWithDetail("ResourceManager", "getShader", "Could not link program: ");
            BabyPlusLogger.warnWithDetail("ResourceManager", "getShader", GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            EglCheck.assertCondition(false, "");
            return null;
        }
        EglCheck.assertNoGlErrors();
        retLoc = new ShaderLocations(program);
        // Only linked programs are cached.
        programMap.put(key, retLoc);
        EglCheck.assertNoGlErrors();

        return retLoc;
    }

    // Get a texture handle, creating it if it is not cached yet
    public TextureHandle2 getTexture(String texture) {
        // A new handle has no GL texture yet; loadTextureSync fills in its id.
        synchronized (textureMap) {
            TextureHandle2 retHandle = textureMap.get(texture);
            if (retHandle == null) {
                retHandle = new TextureHandle2(texture);
                textureMap.put(texture, retHandle);
            }
            return retHandle;
        }
    }

    // Synchronous load of the bitmap, returns null if it cannot be loaded
    public Bitmap loadTextureBitmap(String texture) {
        AssetManager assetManager = context.getAssets();
        InputStream input = null;
        try {
            input = assetManager.open("OpenGLImages/" + texture);
            EglCheck.assertCondition(input != null, "Failed to load texture " + texture);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(input, null, options);
            // Example: a 512x256 asset with sampleSize 2 gives a target size of 256x128.
            final int height = options.outHeight / sampleSize;
            final int width = options.outWidth / sampleSize;

            // Reuse a recycled bitmap of the same size when the texture is not sampled down
            Bitmap reuseBitmap = null;
            if (sampleSize == 1) {
                synchronized (recycledBitmaps) {
                    // A pooled bitmap is used only if its width and height match exactly, and it
                    // is taken out of the pool so it is not handed out twice.
                    for (int r = 0; r < recycledBitmaps.size(); ++r) {
                        Bitmap b = recycledBitmaps.get(r);
                        if (b.getWidth() == width && b.getHeight() == height) {
                            reuseBitmap = b;
                            recycledBitmaps.remove(b);
                            break;
                        }
                    }
                }
            }
            BitmapFactory.Options sizeopt = new BitmapFactory.Options();
            sizeopt.inJustDecodeBounds = false;
            // BitmapFactory needs a mutable decode to reuse inBitmap memory.
            sizeopt.inMutable = true;
            sizeopt.inBitmap = reuseBitmap;
            sizeopt.inSampleSize = sampleSize;
            // The bounds pass read the stream, so it is rewound before the full decode.
            input.reset();
            Bitmap bitMap = BitmapFactory.decodeStream(input, null, sizeopt);
            input.close();
            EglCheck.assertCondition(bitMap != null, "Failed to decode texture " + texture);
            return bitMap;
        } catch (IOException e) {
            // Closes the stream on failure, then asserts and returns null.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            EglCheck.assertCondition(false, "Failed to load texture " + texture);
            return null;
        }
    }

    // Load this texture synchronously
    public void loadTextureSync(TextureHandle2 handle) {
        String textureName = handle.getName();
        logMessage("Syncronous Texture Load" + textureName);
        Bitmap bmp = loadTextureBitmap(textureName);
        // The GL id is stored in the handle, then the bitmap is recycled; the null check covers a
        // failed load.
        int glTexture = EglCheck.uploadBitmapTexture(bmp);
        handle.setTextureId(glTexture);
        if (bmp != null) {
            bmp.recycle();
        }
    }

    // Return an integer handle to this compiled shader
    public final int compileShader(String shader, int type) {
        AssetManager assetManager = context.getAssets();
        InputStream shaderStream = null;
        String shadertext;
        try {
            shaderStream = assetManager.open("Shaders/" + shader  + ".glsl");
            shadertext = readStream(shaderStream);
            shaderStream.close();
        } catch (IOException e) {
            if (shaderStream != null) {
                try {
                    shaderStream.close();
                } catch (IOException ignored) {
                }
            }
            BabyPlusLogger.warnWithDetail("ResourceManager", "ResourceManager", "Failed to load shader " + shader);
            e.printStackTrace();
            // Zero is never a valid GL shader name, so it signals both load and compile failure.
            return 0;
        }
        int retVal = GLES20.glCreateShader(type);
        GLES20.glShaderSource(retVal, shadertext);
        GLES20.glCompileShader(retVal);
        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(retVal, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
        if (compileStatus[0] == 0) {
            BabyPlusLogger.warnWithDetail("ResourceManager", "compileShader", "Failed to compile shader " + shader);
            BabyPlusLogger.warnWithDetail("ResourceManager", "compileShader", shadertext);
            GLES20.glDeleteShader(retVal);
            EglCheck.assertCondition(false, "");
            return 0;
        }
        // Only successfully compiled shaders are tracked for deletion.
        shaderIds.add(retVal);
        return retVal;
    }

}
