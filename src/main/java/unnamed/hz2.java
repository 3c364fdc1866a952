package unnamed;

/** Minified name of IntRange (see IntRange). */
public class hz2 extends IntRange {
    public hz2(int first, int last) {
        super(first, last);
    }
}
