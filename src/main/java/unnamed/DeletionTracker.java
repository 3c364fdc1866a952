package unnamed;

/**
 * Carries the position of a face-a-day photo that the face editor deleted to the face-a-day list,
 * which drops that photo from its cached list the next time it hands the list out.
 */
public abstract class DeletionTracker {
    private static int deletedPosition = -1;

    public static synchronized void onDeleted(int position) {
        deletedPosition = position;
    }

    /** The position deleted since the last call, or -1; reading it clears it. */
    public static synchronized int takeDeleted() {
        int position = deletedPosition;
        deletedPosition = -1;
        return position;
    }
}
