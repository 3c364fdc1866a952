package unnamed;

/** Another name of StringsKt. */
public class StringHelpers extends StringsKt {
}
