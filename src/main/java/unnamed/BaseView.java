package unnamed;

/** The view side of a screen's presenter/view pair, under the name the feed and its screens use. */
public interface BaseView extends ChartBase {
}
