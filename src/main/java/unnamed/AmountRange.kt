package unnamed

/** The range an amount field accepts until its screen sets one: any amount that is not negative. */
fun defaultAmountRange(): ClosedFloatingPointRange<Double> = 0.0..Double.MAX_VALUE
