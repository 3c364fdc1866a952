package unnamed;

/** Another name of AndroidSchedulers. */
public class MainThreadSchedulers extends AndroidSchedulers {
}
