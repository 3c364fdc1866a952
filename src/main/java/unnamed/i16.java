package unnamed;

/** Minified name of StringsKt. */
public class i16 extends StringsKt {
}
