package unnamed;

/** Another name of Intrinsics; requireNonNull is RxJava's ObjectHelper check. */
public class NullChecks extends Intrinsics {
    public static <T> T requireNonNull(T value, String message) {
        return io.reactivex.internal.functions.ObjectHelper.requireNonNull(value, message);
    }
}
