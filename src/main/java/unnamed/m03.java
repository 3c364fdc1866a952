package unnamed;

/** Minified name of Kotlin's Intrinsics (see Intrinsics). */
public class m03 extends Intrinsics {
}
