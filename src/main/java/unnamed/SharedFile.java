package unnamed;

import android.content.Context;

import java.io.File;

/** The name ShareIntents uses for ShareFileUri. */
public class SharedFile extends ShareFileUri {

    public SharedFile(Context context, File file) {
        super(context, file);
    }
}
