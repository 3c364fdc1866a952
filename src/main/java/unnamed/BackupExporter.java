/*
 * Bundles the media directory's files and a given JSON file into one zip in the app's private
 * files directory, then schedules the listed photos for deletion. exportData runs the steps in
 * order: it makes a directory, calls zipFiles (which streams each chosen file through
 * addFileToZip), then calls deletePhotoFiles; any IOException yields false.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.application.BabyPlusApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BackupExporter {

    public static final String mediaDir = BabyPlusApp.getExternalFilesDirectory().toString() + "/media/";

    public final void addFileToZip(ZipOutputStream zipStream, File fileToAdd) throws IOException {
        byte[] buffer = new byte[1024];
        try (FileInputStream fis = new FileInputStream(fileToAdd)) {
            // Entries are named by file name alone, so if the JSON shares a name with a media
            // file, ZipOutputStream throws a duplicate-entry ZipException.
            zipStream.putNextEntry(new ZipEntry(fileToAdd.getName()));
            int length = fis.read(buffer);
            while (length > 0) {
                zipStream.write(buffer, 0, length);
                length = fis.read(buffer);
            }

            zipStream.closeEntry();
        }
    }

    public boolean exportData(Context context, File jsonToAdd, List<BabyInfo> babylist) {
        try {
            String exportFilePath = context.getFilesDir().toString() + "/babyplus_data_export";
            File exportFile = new File(exportFilePath);
            exportFile.mkdir();
            // The archive is written to exportFilePath plus ".zip", beside the directory just
            // made, not inside it.
            zipFiles(mediaDir, exportFilePath, jsonToAdd);
            // Reached only after zipping succeeds, so photos are never scheduled for deletion when
            // the export failed.
            deletePhotoFiles(babylist);
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    public final void deletePhotoFiles(List<BabyInfo> babylist) {
        File f1 = new File(mediaDir + "profilephoto.jpeg");
        if (f1.exists()) {
            // deleteOnExit defers removal until the JVM exits, so the file still exists when this
            // returns.
            f1.deleteOnExit();
        }
        for (int i = 0; i < babylist.size(); i++) {
            // For example, a pid of 7 gives "babyphoto-7.jpeg".
            File f2 = new File(mediaDir + String.format("babyphoto-%d.jpeg", babylist.get(i).getPid()));
            if (f2.exists()) {
                f2.deleteOnExit();
            }
        }
    }

    public final void zipFiles(String photosDir, String exportFileName, File date_JSON) throws IOException {
        File outputFile = new File(exportFileName + ".zip");
        FileOutputStream outStream = new FileOutputStream(outputFile.getAbsolutePath());
        ZipOutputStream outZipStream = new ZipOutputStream(outStream);
        boolean done = false;
        try {
            File folder = new File(photosDir);

            File[] files = folder.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    // Only non-empty regular files with an extension, skipping ".0" files
                    if (files[i].isDirectory() || files[i].length() == 0) continue;
                    // For example, "a.jpeg" is added, while "a.0" and "notes" are skipped.
                    if (!files[i].getName().endsWith(".0") && files[i].getName().contains(".")) {
                        addFileToZip(outZipStream, files[i]);
                    }
                }
            }

            addFileToZip(outZipStream, date_JSON);

            outZipStream.close();
            done = true;
        } finally {
            // On failure, the stream is closed quietly and the partial zip deleted; the original
            // exception still propagates.
            if (!done) {
                try {
                    outZipStream.close();
                } catch (IOException ignored) {
                }
                outputFile.delete();
            }
        }
    }
}
