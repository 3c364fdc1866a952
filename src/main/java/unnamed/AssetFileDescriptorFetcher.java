/*
 * Adapts AssetFetcher to yield a ParcelFileDescriptor for an asset path. open gets it through
 * AssetManager.openFd, getDataClass reports that type, and close closes what open returned.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class AssetFileDescriptorFetcher extends AssetFetcher
{
    public AssetFileDescriptorFetcher(AssetManager assetManager, String path) {
        super(assetManager, path);
    }
    
    @Override
    public Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public void close(Object data) throws IOException {
        // The cast expects the object open produced; any other type throws ClassCastException.
        closeDescriptor((ParcelFileDescriptor) data);
    }
    
    public void closeDescriptor(ParcelFileDescriptor descriptor) throws IOException {
        descriptor.close();
    }
    
    @Override
    public ParcelFileDescriptor open(AssetManager assetManager, String path) throws IOException {
        return assetManager.openFd(path).getParcelFileDescriptor();
    }
}
