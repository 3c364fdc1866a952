package unnamed;

/** Another name of Intrinsics. */
public class DebugChecks extends Intrinsics {
}
