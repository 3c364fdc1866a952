/*
 * Callback for a file being created, modified or deleted.
 */
package unnamed;

import java.io.File;

public interface FileEventListener {
  public void onCreated(File file); public void onModified(File file); public void onDeleted(File file);
}
