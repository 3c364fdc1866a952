package unnamed;

/**
 * The view side of a screen's presenter/view pair (MvpFragment's contract view). Screens and views
 * implement it as a marker; it declares no members.
 */
public interface ChartBase {
}
