/*
 * Opens an HttpURLConnection for a Uri, surfacing failures as IOException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface UrlConnectionOpener {
  HttpURLConnection openConnection(Uri uri)
      throws IOException;
}
