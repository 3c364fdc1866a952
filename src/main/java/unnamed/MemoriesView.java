package unnamed;

/**
 * View side of MemoriesPresenter; the grid is filled by MemoriesFragment itself, so it declares
 * no members.
 */
public interface MemoriesView extends ChartBase {
}
