package unnamed;

/** Another name of StringsKt. */
public class StringChecks extends StringsKt {
}
