package unnamed;

/** Another name of DataBindingUtil. */
public class BindViewHolder extends DataBindingUtil {
}
