package unnamed;

/** Another name of AndroidSchedulers. */
public class me_2 extends AndroidSchedulers {
}
