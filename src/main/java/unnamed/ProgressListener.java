package unnamed;

/** Hears a yearbook generation: its progress in percent, then the finished file and its size. */
public interface ProgressListener {
    void onProgressChanged(float progress);

    void onYearbookFile(String yearbookFile, long yearbookFileSize);
}
