package unnamed;

/** Another name of Intrinsics. */
public class ParameterChecks extends Intrinsics {
}
