package unnamed;

/** Another name of StringResources. */
public abstract class StringRes extends StringResources {
}
