package unnamed;

/**
 * Data-binding variable and property ids, read by the binding classes in this package. _all (and its
 * alias all) is 0, the id ObservableField and BaseObservable send for a whole-object change. Names that
 * the hand-written app bindings also use as literals keep those numbers (items 24, state 62, text 94,
 * presenter 72, subtitle 23, viewModel 108); the rest take free numbers from 112 in name order.
 */
public final class BR {
    public static final int _all = 0;
    public static final int all = 0;
    public static final int subtitle = 23;
    public static final int items = 24;
    public static final int state = 62;
    public static final int presenter = 72;
    public static final int text = 94;
    public static final int viewModel = 108;
    public static final int album = 112;
    public static final int anyProperty = 113;
    public static final int chartData = 114;
    public static final int chipCardModel = 115;
    public static final int chipItem = 116;
    public static final int chips = 117;
    public static final int data = 118;
    public static final int defaultBase = 119;
    public static final int gamAd = 120;
    public static final int header = 121;
    public static final int hint = 122;
    public static final int item = 123;
    public static final int itemViewModel = 124;
    public static final int listCardItemModel = 125;
    public static final int maxCount = 126;
    public static final int minCount = 127;
    public static final int primaryText = 128;
    public static final int secondaryText = 129;
    public static final int textContent = 130;
    public static final int title = 131;
    public static final int view = 132;

    private BR() {
    }
}
