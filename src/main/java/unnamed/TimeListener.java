package unnamed;

public interface TimeListener extends androidx.compose.ui.b.b_2 {
    /**
     * Takes a timestamp as a long. This interface fixes no unit.
     */
    void setTimestamp(long j);
}
