package unnamed;

/** Another name of StringsKt. */
public class StringUtils extends StringsKt {
}
