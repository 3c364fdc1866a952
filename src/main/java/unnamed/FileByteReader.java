package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * Implements {@link RandomAccessSource} using a file.
 */
public class FileByteReader extends RandomAccessSource {

    public RandomAccessFile raf = null;
    public File file = null;

    /**
     * Creates a RandomAccessSource based on a file
     * @param file the file that is the source
     * @param mode the mode to open the file in
     * @throws FileNotFoundException if the file cannot be opened
     */
    public FileByteReader(File file, String mode) throws FileNotFoundException {
        // All reads go through a 16 KB (16*1024 byte) buffer.
        this.raf = new BufferedRandomAccessFile(file, mode, 16*1024);
        this.file = file;
    }

    @Override
    public int read() throws IOException {
        int ret = raf.read();
        return ret;
    }

    @Override
    public int read(byte[] bytes, int off, int len)
            throws IOException {
        int ret = 0;
        ret = raf.read(bytes, off, len);
        return ret;
    }
    
    @Override
    public void close() throws IOException {
        raf.close();
        // After close, any read, seek or getFilePointer on this instance throws
        // NullPointerException.
        raf = null;
    }

    @Override
    public InputStream openInputStream() throws FileNotFoundException {
        // Opens a separate stream from the start of the file. It does not share or move raf's
        // position, and the caller must close it.
        return new FileInputStream(file);
    }

    @Override
    public short readShort() throws IOException {
        return raf.readShort();
    }

    @Override
    public long readLong() throws IOException {
        return raf.readLong();
    }

    @Override
    public int readUnsignedShort() throws IOException {
        return raf.readUnsignedShort();
    }

    @Override
    public void seek(long position) throws IOException {
        raf.seek(position);
    }
    
    @Override
    public long getFilePointer() throws IOException {
        return raf.getFilePointer();
    }
    
}
