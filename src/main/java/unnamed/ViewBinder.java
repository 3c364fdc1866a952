package unnamed;

/** Another name of DataBindingUtil. */
public class ViewBinder extends DataBindingUtil {
}
