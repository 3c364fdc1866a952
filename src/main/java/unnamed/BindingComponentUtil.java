package unnamed;

/** Another name of DataBindingUtil. */
public class BindingComponentUtil extends DataBindingUtil {
}
