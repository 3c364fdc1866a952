package unnamed;

/** Another name of Intrinsics. */
public class RuntimeChecks extends Intrinsics {
}
