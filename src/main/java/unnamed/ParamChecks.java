package unnamed;

/** Another name of Intrinsics. */
public class ParamChecks extends Intrinsics {
}
