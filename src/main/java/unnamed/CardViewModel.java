package unnamed;

/**
 * The chart card layout's viewModel variable (CombinedChartBinding.bindViewModel); the card reads
 * nothing from it, its content comes through the chart data.
 */
public class CardViewModel {
}
